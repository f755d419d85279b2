package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DesignPanelBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * headerLayout ← topHalf, bodyLayout ← midHalf, footerLayout ← bottomHalf. rootView, both
     * icons and bottomLabel are accepted but not stored.
     */
    public DesignPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topHalf,
                               @NonNull ImageView topIcon, @NonNull LinearLayout midHalf,
                               @NonNull ImageView bottomIcon, @NonNull TextView bottomLabel,
                               @NonNull LinearLayout bottomHalf) {
        this.headerLayout = topHalf;
        this.bodyLayout = midHalf;
        this.footerLayout = bottomHalf;
    }

    @NonNull
    public static DesignPanelBinding bind(@NonNull View rootView) {
        return new DesignPanelBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.change_photo_button), Views.find(rootView, R.id.change_photo_icon),
                Views.find(rootView, R.id.edit_background_button), Views.find(rootView, R.id.edit_background_icon),
                Views.find(rootView, R.id.hide_watermark_label), Views.find(rootView, R.id.hide_watermark_layout));
    }
}

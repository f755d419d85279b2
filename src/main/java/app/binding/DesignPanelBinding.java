/*
 * Keeps three clickable layouts of the design panel. bind() casts the root to LinearLayout and
 * looks up six more views by id, and the constructor keeps only the three row layouts.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DesignPanelBinding {
    @NonNull
    public final LinearLayout changePhotoButton;

    @NonNull
    public final LinearLayout editBackgroundButton;

    @NonNull
    public final LinearLayout hideWatermarkLayout;

    /**
     * The fields hold topHalf, midHalf and bottomHalf, in that order. rootView, both
     * icons and bottomLabel are accepted but not stored.
     */
    public DesignPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topHalf,
                               @NonNull ImageView topIcon, @NonNull LinearLayout midHalf,
                               @NonNull ImageView bottomIcon, @NonNull TextView bottomLabel,
                               @NonNull LinearLayout bottomHalf) {
        this.changePhotoButton = topHalf;
        this.editBackgroundButton = midHalf;
        this.hideWatermarkLayout = bottomHalf;
    }

    @NonNull
    public static DesignPanelBinding bind(@NonNull View rootView) {
        // Ids map to fields as change_photo_button to changePhotoButton, edit_background_button to
        // editBackgroundButton and hide_watermark_layout to hideWatermarkLayout. The two icons and
        // hide_watermark_label are looked up but dropped. A root that is not a LinearLayout throws
        // ClassCastException.
        return new DesignPanelBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.change_photo_button), Views.find(rootView, R.id.change_photo_icon),
                Views.find(rootView, R.id.edit_background_button), Views.find(rootView, R.id.edit_background_icon),
                Views.find(rootView, R.id.hide_watermark_label), Views.find(rootView, R.id.hide_watermark_layout));
    }
}

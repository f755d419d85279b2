/*
 * Binds the main screen's layout to typed fields. bind looks up eight views under the given root
 * and hands them to the constructor, which keeps only the two RelativeLayout panels as final
 * fields. Every lookup goes through Views.find, so one missing id fails the whole bind.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Keeps only the two panels. Both images, both labels, midGuide and rootView are dropped. Panel
 * arguments come left then right, unlike the images.
 */
public final class MainBinding {
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline midGuide,
                                      @NonNull ImageView rightImage, @NonNull ImageView leftImage,
                                      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
                                      @NonNull TextView rightLabel, @NonNull TextView leftLabel) {
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // layout_choose_from_library becomes leftPanel and layout_take_photo becomes rightPanel.
        // The root must itself be a ConstraintLayout, or this cast throws.
        return new MainBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.guideline),
                Views.find(rootView, R.id.image_camera), Views.find(rootView, R.id.image_gallery),
                Views.find(rootView, R.id.layout_choose_from_library), Views.find(rootView, R.id.layout_take_photo),
                Views.find(rootView, R.id.text_camera), Views.find(rootView, R.id.text_gallery));
    }
}

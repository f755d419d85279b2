package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Only actionButton is kept. The guideline, image, both texts and rootView are accepted but not
 * stored.
 */
public final class ImageTextBinding {
    @NonNull
    public final Button actionButton;

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                             @NonNull Guideline midGuideline, @NonNull ImageView mainImage,
                             @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.actionButton = actionButton;
    }
}

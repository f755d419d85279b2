/*
 * Holds the loading screen's cancel button and image preview. bind() casts the root to
 * ConstraintLayout, which throws ClassCastException for any other root type, and looks up five
 * views by id.
 */
package app.binding;

import android.view.View;
import com.valtelor.eraser.photo.cut.remove.bg.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * actionButton (the cancel button) is kept, and the image as selectedImageView. The guideline,
 * both texts and rootView are accepted but not stored.
 */
public final class LoadingBinding {
    @NonNull
    public final Button actionButton;

    /** The preview of the picked image (mainImage). */
    @NonNull
    public final ImageView selectedImageView;

    public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                             @NonNull Guideline midGuideline, @NonNull ImageView mainImage,
                             @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.actionButton = actionButton;
        this.selectedImageView = mainImage;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // The button comes from cancel_button and the image from selected_image_view; guideline,
        // status_text and title_text are found but dropped, with status_text passed as titleText
        // and title_text as subtitleText.
        return new LoadingBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.cancel_button),
                Views.find(rootView, R.id.guideline), Views.find(rootView, R.id.selected_image_view),
                Views.find(rootView, R.id.status_text), Views.find(rootView, R.id.title_text));
    }
}

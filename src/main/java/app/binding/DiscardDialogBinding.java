/*
 * Holds the discard dialog's two buttons and is built only through its constructor, where
 * primaryButton becomes cancelButton and secondaryButton becomes discardButton.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the two buttons. rootView and titleText are accepted but not stored.
 */
public final class DiscardDialogBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button discardButton;

    /**
     * Both buttons share the Button type, so only the argument order decides which one is the
     * discard action.
     */
    public DiscardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
                              @NonNull Button secondaryButton, @NonNull TextView titleText) {
        this.cancelButton = primaryButton;
        this.discardButton = secondaryButton;
    }
}

/*
 * Holds the feedback dialog's back button, option group and send button, set only through the
 * constructor, where backButton becomes cancelButton and continueButton becomes sendButton.
 */
package app.binding;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores the back, option and continue controls. rootView and the statusText argument are accepted
 * but not kept.
 */
public final class FeedbackDialogBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final Button sendButton;

    /**
     * Both buttons share the Button type, so swapping the second and fourth arguments compiles but
     * exchanges the two fields.
     */
    public FeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
                              @NonNull RadioGroup optionGroup, @NonNull Button continueButton, @NonNull TextView statusText) {
        this.cancelButton = backButton;
        this.optionGroup = optionGroup;
        this.sendButton = continueButton;
    }
}

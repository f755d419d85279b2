package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores actionButton, also as yesButton. rootView, closeButton and headerText are accepted but not
 * kept, and actionButton comes last in the argument list.
 */
public final class ResultsDialogBinding {
    @NonNull
    public final Button actionButton;

    /** The yes button (actionButton). */
    @NonNull
    public final Button yesButton;

    public ResultsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
                                @NonNull TextView headerText, @NonNull Button actionButton) {
        this.actionButton = actionButton;
        this.yesButton = actionButton;
    }
}

/*
 * Keeps only the results dialog's action button. No bind method is declared, so the constructor is
 * the only way to fill it.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores only actionButton. rootView, closeButton and headerText are accepted but not kept, and
 * actionButton comes last in the argument list.
 */
public final class ResultsDialogBinding {
    /**
     * Holds actionButton, the fourth and last argument.
     */
    @NonNull
    public final Button yesButton;

    public ResultsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
                                @NonNull TextView headerText, @NonNull Button actionButton) {
        this.yesButton = actionButton;
    }
}

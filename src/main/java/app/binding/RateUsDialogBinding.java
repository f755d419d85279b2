/*
 * Holds the three views of the rating dialog that callers use. No bind method is declared, so
 * whoever builds it passes the ten views in constructor order.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only contentLayout and the two buttons. rootView, the five ImageViews and sectionButton, a
 * TextView despite its name, are dropped.
 */
public final class RateUsDialogBinding {
    /**
     * The same ConstraintLayout object passed as contentLayout, the ninth argument.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Takes secondButton, which comes before firstButton in the argument list.
     */
    @NonNull
    public final Button laterButton;

    /**
     * Takes firstButton, the eighth argument.
     */
    @NonNull
    public final Button rateButton;

    public RateUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageSix,
                             @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageThree,
                             @NonNull ImageView imageTwo, @NonNull Button secondButton,
                             @NonNull Button firstButton, @NonNull ConstraintLayout contentLayout,
                             @NonNull TextView sectionButton) {
        this.contentLayout = contentLayout;
        this.laterButton = secondButton;
        this.rateButton = firstButton;
    }
}

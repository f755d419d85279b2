/*
 * Holds the views of one recent-color item, set only through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Keeps the FrameLayout root and both child views passed in.
 */
public final class RecentColorItemBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Takes bottomView, the last argument, while colorButton takes the topView before it.
     */
    @NonNull public final View selectedCircle;

    @NonNull
    public final View colorButton;

    public RecentColorItemBinding(@NonNull FrameLayout rootView, @NonNull View topView,
                            @NonNull View bottomView) {
        this.root = rootView;
        this.selectedCircle = bottomView;
        this.colorButton = topView;
    }
}

package app.background;

import android.view.View;

/**
 * A secondary action implementation for Android's View click listener.
 */
public final class ColorClickListener implements View.OnClickListener {

    /**
     * The type of click.
     */
    public final int variant;

    /**
     * The listener target.
     */
    public final ChangeBackgroundSheet target;

    /**
     * target is typed as ChangeBackgroundSheet, so unlike the Object-typed listeners no cast can
     * fail on click.
     */
    public ColorClickListener(ChangeBackgroundSheet target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Variant 0 selects COLOR mode. Every other value switches to the photo layout.
        switch (variant) {
            case 0: {
                target.getSelectionViewModel().select(SelectionViewModel.Mode.COLOR);
                break;
            }
            default: {
                target.switchToPhotoLayout();
                break;
            }
        }
    }
}

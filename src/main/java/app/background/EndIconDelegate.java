/*
 * Declares the single click hook that each end-icon subclass implements.
 */
package app.background;

/**
 * A text field end icon (library code merged into DialogClickListener's default branch).
 */
public abstract class EndIconDelegate {
    public abstract void onEndIconClick();
}

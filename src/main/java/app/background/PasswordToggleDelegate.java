/*
 * Pairs the password field with an abstract hook that subclasses implement to refresh the toggle
 * icon.
 */
package app.background;

import android.widget.EditText;

/**
 * The text field's password-toggle end icon (library code merged into MixedClickListener's default
 * branch).
 */
public abstract class PasswordToggleDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}

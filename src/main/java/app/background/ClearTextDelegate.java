/*
 * Gives a clear-text handler the edited field plus an abstract hook that subclasses implement.
 */
package app.background;

import android.widget.EditText;

/**
 * The text field's clear-text end icon (library code merged into ClickHandler's default branch).
 */
public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void onTextCleared();
}

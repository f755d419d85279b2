/*
 * Holds a single name string, set once when constructed.
 */
package app.tasks;

public final class NamedValue {
    public NamedValue(String name) {
        // The name is stored as given, with no null check.
        this.name = name;
    }

    public final String name;
}

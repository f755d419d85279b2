/*
 * Wraps one name, which is fixed at construction in a final field.
 */
package app.tasks;

/**
 * Names a slot a value is kept under.
 */
public final class Handle {
    public final String name;

    public Handle(String name) {
        this.name = name;
    }
}

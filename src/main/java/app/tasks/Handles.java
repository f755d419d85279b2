/*
 * Holds the shared default Handle named "default"; the class cannot be instantiated.
 */
package app.tasks;

public final class Handles {
    public static final Handle DEFAULT = new Handle("default");

    private Handles() {}
}

/*
 * Each thread lazily gets its own instance holding null; instances are immutable, so set swaps the
 * thread's instance rather than changing a shared one.
 */
package core;

/**
 * The value in force on the current thread; set() replaces it for that thread only.
 */
public final class Registry {
    public static final ThreadLocal<Registry> current = ThreadLocal.withInitial(() -> new Registry(null));

    private final Object value;

    public Registry(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public static void set(Object value) {
        current.set(new Registry(value));
    }
}

/*
 * Declares only key lookup and size; subclasses supply both.
 */
package app.core;

/**
 * Base of the read-only maps.
 */
public abstract class ImmutableMapBase {
    public abstract Object get(Object key);

    public abstract int size();
}

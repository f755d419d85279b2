/*
 * A single-method supplier whose resolve() returns an untyped value on demand.
 */
package app.tasks;

/**
 * Hands out a value when asked.
 */
public interface ValueSource {
    Object resolve();
}

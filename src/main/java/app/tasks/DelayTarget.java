/*
 * A single callback through which a delay in milliseconds is delivered.
 */
package app.tasks;

/**
 * Receives the delay a DelayedCall carries.
 */
public interface DelayTarget {
    void onDelay(long delayMillis);
}

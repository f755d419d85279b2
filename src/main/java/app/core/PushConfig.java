/*
 * Holds one static value shared across the process; the private constructor blocks instances.
 */
package app.core;

/**
 * The push sender id the token is asked for; null when none is set.
 */
public final class PushConfig {
    /**
     * volatile makes a write from one thread visible to later reads on other threads.
     */
    public static volatile String senderId;

    private PushConfig() {}
}

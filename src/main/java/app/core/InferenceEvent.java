/*
 * A plain mutable holder; all fields are reference types, so unset ones stay null.
 */
package app.core;

/**
 * Log event of one inference: what ran, how often, and its duration stats.
 */
public final class InferenceEvent {
    public Object logEventKey;
    public Long eventCount;
    public Object inferenceDurationStats;
}

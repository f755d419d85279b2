/*
 * A value object naming a logging library, its Firelog flag and its event type. equals and
 * hashCode cover all three fields, so options built from equal values are interchangeable as map
 * keys.
 */
package app.core;

import java.util.Objects;

/**
 * Which library logs, whether its events go to Firelog, and their event type; one EventLogger is
 * kept per distinct options.
 */
public final class LoggerOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LoggerOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    public String getName() {
        return libraryName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoggerOptions)) {
            return false;
        }
        LoggerOptions options = (LoggerOptions) other;
        // A null libraryName on this object throws NullPointerException here; a null name on the
        // other object just makes the result false.
        return libraryName.equals(options.libraryName) && enableFirelog == options.enableFirelog
                && firelogEventType == options.firelogEventType;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three fields and accepts a null name, so hashing never throws.
        return Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}

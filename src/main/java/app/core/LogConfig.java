package app.core;

import java.util.logging.Logger;

public final class LogConfig {
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        // The logger is looked up but not kept.
        Logger.getLogger(LogConfig.class.getName());
    }
}

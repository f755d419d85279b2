/*
 * Pairs an Android context with logger options; both are final public fields that only the
 * constructor sets.
 */
package app.core;

import android.content.Context;

/**
 * The context and options a library's logging session runs with.
 */
public final class SessionAccessor {
    public final Context context;
    public final LoggerOptions options;

    public SessionAccessor(Context context, LoggerOptions options) {
        this.context = context;
        this.options = options;
    }
}

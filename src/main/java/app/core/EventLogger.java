/*
 * A plain holder of what one library's logger needs: the application context, the preference
 * manager, a SessionAccessor and the library name. All four are fixed at construction, and
 * EventLoggerFactory fills them in.
 */
package app.core;

import android.content.Context;
import components.SharedPreferenceManager;

/**
 * The per-library event logger that CommonUtils.getEventLogger hands out.
 */
public final class EventLogger {
    /**
     * One object shared by every EventLogger instance; the factory reads it before building a
     * logger.
     */
    public static final Object LOCK = new Object();

    public final Context context;
    public final SharedPreferenceManager preferences;
    public final SessionAccessor session;
    public final String libraryName;

    public EventLogger(Context context, SharedPreferenceManager preferences, SessionAccessor session, String libraryName) {
        this.context = context;
        this.preferences = preferences;
        this.session = session;
        this.libraryName = libraryName;
    }
}

/*
 * Builds an EventLogger from a LoggerOptions that arrives as the component container. It wires in
 * the application context and SharedPreferenceManager held by AppContext, plus a SessionAccessor
 * made for those options.
 */
package app.core;

import android.content.Context;
import components.AppContext;
import components.LazyInstanceFactory;
import components.SharedPreferenceManager;

public final class EventLoggerFactory extends LazyInstanceFactory {
    @Override
    public final Object create(Object componentContainer) {
        // Each call builds new SessionAccessor and EventLogger objects for this session,
        // named by session.getName().
        LoggerOptions session = (LoggerOptions) componentContainer;
        // Read for its side effect of initializing the options class.
        Object lock = EventLogger.LOCK;
        // The application context and SharedPreferenceManager both come from
        // AppContext.getInstance().
        AppContext appContext = AppContext.getInstance();
        // getApplicationContext is called twice: once here for the accessor, and again for the
        // logger's own context.
        Context applicationContext = AppContext.getInstance().getApplicationContext();
        SessionAccessor sessionAccessor = new SessionAccessor(applicationContext, session);
        // getName returns libraryName, so the logger carries the options' library name; a
        // container of another type has already failed at the cast.
        String sessionName = session.getName();
        return new EventLogger(
                appContext.getApplicationContext(),
                appContext.get(SharedPreferenceManager.class),
                sessionAccessor,
                sessionName);
    }
}

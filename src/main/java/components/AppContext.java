/*
 * Process-wide singleton. initialize builds it once from the application context and registers a
 * SharedPreferenceManager, getInstance returns it afterwards, and get looks components up by
 * class.
 */
package components;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * The application context the logging components are built on, and the components kept for it.
 * initialize() must run first.
 */
public final class AppContext {
    private static AppContext instance;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        components.put(SharedPreferenceManager.class, new SharedPreferenceManager(applicationContext));
    }

    public static synchronized AppContext initialize(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's avoids holding an activity;
            // later calls return the first instance and ignore their context.
            instance = new AppContext(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public <T> T get(Class<T> type) {
        // A type that was never registered gives null, since cast passes null through.
        return type.cast(components.get(type));
    }
}

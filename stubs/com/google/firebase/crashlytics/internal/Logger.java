// Stand-in for Crashlytics' internal logger (firebase-crashlytics, Google Maven only).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    /**
     * Logs unconditionally here; Crashlytics' logger first checks Log.isLoggable for its tag.
     */
    public void d(String text) {
        Log.d(TAG, text);
    }

    public void w(String text) {
        Log.w(TAG, text);
    }
}

// Stand-in for the push SDK (not served): the SDK's log.
package logging;

import android.util.Log;

public final class PushLog {
    public static final String TAG = "Push";

    private PushLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag == null ? TAG : tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag == null ? TAG : tag, message, t);
    }
}

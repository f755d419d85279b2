// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): its log.
package logging;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void verbose(String tag, String format, Object arg) {
        Log.v(tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}

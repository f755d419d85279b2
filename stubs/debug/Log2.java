// Stand-in for the push SDK (not served; its classes as ActionHandler names them): its debug log.
package debug;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

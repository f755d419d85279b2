// Stand-in for the vector-animation renderer's logger (not served): warnings go to logcat.
package logging;

import android.util.Log;

public final class Logger {
    public static final String TAG = "AnimatedDrawable";

    private Logger() {
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}

/*
 * Opens one fixed-name private preferences file for the logging components; AppContext builds it
 * once with the application context.
 */
package components;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences the logging components keep their state in.
 */
public final class SharedPreferenceManager {
    public final SharedPreferences preferences;

    public SharedPreferenceManager(Context context) {
        this.preferences = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
    }
}

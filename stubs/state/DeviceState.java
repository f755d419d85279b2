// Stand-in for the push SDK (not served): the device state the SDK reads: system services and whether the app
// is in the foreground.
package state;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceState {
    public static DeviceState instance;

    public static class SystemServices {
        private final Context context;

        SystemServices(Context context) {
            this.context = context;
        }

        public KeyguardManager getKeyguardManager() {
            return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }

        public PowerManager getPowerManager() {
            return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
    }

    public static class AppState {
        /** Whether the app is in the foreground. */
        public final AtomicBoolean flag = new AtomicBoolean(false);
    }

    public final SystemServices systemServices;
    public final AppState state = new AppState();

    public DeviceState(Context context) {
        this.systemServices = new SystemServices(context.getApplicationContext());
    }
}

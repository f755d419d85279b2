// Stand-in for the push SDK (not served): the device state the SDK reads: the app context and components it was
// started with, system services and whether the app is in the foreground.
package device;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

import appinfo.PackageNameProvider;

public class DeviceState {
    public static DeviceState instance;

    public static class Components {
        public Object packageSource;
    }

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

    public static final Components components = new Components();
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        components.packageSource = (PackageNameProvider) context::getPackageName;
    }

    public static Context getContext() {
        return context;
    }

    public final SystemServices systemServices;
    public final AppState state = new AppState();

    public DeviceState(Context context) {
        this.systemServices = new SystemServices(context.getApplicationContext());
    }
}

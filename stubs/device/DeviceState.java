// Stand-in for the push SDK (not served): the app context and components the SDK was started with.
package device;

import android.content.Context;

import appinfo.PackageNameProvider;

public final class DeviceState {
    public static class Components {
        public Object packageSource;
    }

    public static final Components components = new Components();
    private static Context context;

    private DeviceState() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        components.packageSource = (PackageNameProvider) context::getPackageName;
    }

    public static Context getContext() {
        return context;
    }
}

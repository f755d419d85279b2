// Stand-in for the push SDK (not served; its classes as ActionHandler names them): registers the device.
package sync;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceRegistrar {
    public final AtomicBoolean deviceMissing = new AtomicBoolean(false);
}

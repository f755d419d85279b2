// Stand-in for the push SDK (not served; its classes as ActionHandler names them): loads the device's tags and finishes once they are there.
package sync;

import java.util.concurrent.atomic.AtomicBoolean;

import api.Response;

public abstract class TagsLoader {
    public Response tags;
    public final AtomicBoolean deviceMissing = new AtomicBoolean(false);
    public boolean tagsLoaded;
    public boolean pending;

    public abstract void finish();
}

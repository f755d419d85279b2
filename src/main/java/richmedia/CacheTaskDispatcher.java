package richmedia;

import android.os.AsyncTask;

import event.EventHandler;
import event.Task;
import state.EventTypes;

/**
 * The {@link EventHandler} implementation that pops a cached rich media resource
 * on {@link EventTypes.RichMediaEvent}.
 */
public final class CacheTaskDispatcher implements EventHandler {
    /**
     * Shared instance of the class
     */
    public static final CacheTaskDispatcher INSTANCE = new CacheTaskDispatcher();

    /**
     * The cast throws ClassCastException for any other Task; the event's contents are unused.
     */
    @Override
    public final void dispatch(final Task event) {
        //noinspection unused
        final EventTypes.RichMediaEvent r = (EventTypes.RichMediaEvent) event;
        // Each event starts its own pop task on the shared pool; concurrent pops serialize on the
        // database lock.
        final AsyncTask<Void, Void, Void> task = new RichMediaListener.PopCachedResourceTask();
        //noinspection deprecation
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

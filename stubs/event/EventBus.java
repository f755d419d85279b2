// Stand-in for the push SDK (not served): the SDK's one event bus: handlers subscribe to an event class and get
// every posted event of that class, on the posting thread.
package event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tasks.Subscription;

public final class EventBus {
    private static final Map<Class<?>, List<EventHandler>> HANDLERS = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static Subscription subscribe(Class<? extends Task> type, EventHandler handler) {
        final List<EventHandler> handlers =
                HANDLERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
        handlers.add(handler);
        return () -> handlers.remove(handler);
    }

    public static void post(Task event) {
        List<EventHandler> handlers = HANDLERS.get(event.getClass());
        if (handlers != null) {
            for (EventHandler handler : handlers) {
                handler.dispatch(event);
            }
        }
    }
}

package richmedia;

import notification.Event;

/**
 * Handles incoming notification events.
 */
@FunctionalInterface
public interface Listener {
    /**
     * There is only one abstract method, so a lambda can serve as a Listener.
     */
    void onEvent(final Event event);
}

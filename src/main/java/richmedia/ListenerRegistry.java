/*
 * Shared singleton holder whose mutable listener collection is assigned from outside this class.
 */
package richmedia;

import observer.Listeners;

/**
 * Holds the registered listeners.
 */
public class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    /**
     * Starts as null until some caller assigns it.
     */
    public Listeners<Listener> listeners;
}

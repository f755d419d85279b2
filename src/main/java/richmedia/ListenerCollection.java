package richmedia;

import java.util.Collection;
import java.util.Iterator;

import observer.Listeners;

/**
 * {@link Listeners} implementation backed by a collection.
 */
public class ListenerCollection implements Listeners<Listener> {
    /**
     * Internal collection that contains all listeners.
     */
    public final Collection<Listener> listeners;

    /**
     * Creates this {@link Listeners} instance.
     *
     * @param items A list of all listeners.
     */
    public ListenerCollection(final Collection<Listener> items) {
        // Keeps the caller's collection itself, so later changes to it show up when iterating.
        this.listeners = items;
    }

    @Override
    public Iterator<Listener> iterator() {
        // Iteration order and behavior under concurrent modification follow the backing
        // collection.
        return this.listeners.iterator();
    }
}

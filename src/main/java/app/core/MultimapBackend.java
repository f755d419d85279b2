/*
 * Counts the values across all keys of a multimap while the per-key collections change through the
 * views that wrapCollection returns. Each successful add and each iterator removal adjusts the
 * shared totalSize. decrementTotalSize subtracts any count from it directly.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Storage of a multimap: map from each key to its value collection, and totalSize, the number of
 * values over all keys.
 */
public class MultimapBackend {
    public final Map map;
    public int totalSize;

    public MultimapBackend(Map map) {
        this.map = map;
    }

    public static void decrementTotalSize(MultimapBackend backend, int count) {
        // The count is subtracted as given, with no check; for example, totalSize 5 and count 2
        // leave 3.
        backend.totalSize -= count;
    }

    /** A view of key's values whose additions and removals keep totalSize in step. */
    public Collection wrapCollection(Object key, Collection values) {
        // AbstractCollection's remove(Object), removeAll and clear all go through
        // iterator().remove(), and addAll calls add, so those keep totalSize in step too.
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                Iterator delegate = values.iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return delegate.hasNext();
                    }

                    @Override
                    public Object next() {
                        return delegate.next();
                    }

                    @Override
                    public void remove() {
                        delegate.remove();
                        // The decrement runs only after delegate.remove() returns, so a removal
                        // that throws leaves the count unchanged.
                        totalSize--;
                    }
                };
            }

            @Override
            public int size() {
                return values.size();
            }

            @Override
            public boolean add(Object value) {
                // A rejected add, such as a duplicate in a set, returns false. For example, adding
                // x to a set that already holds x keeps a totalSize of 5 at 5.
                boolean added = values.add(value);
                if (added) {
                    totalSize++;
                }
                return added;
            }
        };
    }
}

/*
 * Key-set view of a CompactHashMap. contains, clear and size go straight to the map, while
 * iterator and remove use the key set of the map returned by backingMap() when there is one, and
 * the compact storage otherwise.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {
    public final CompactHashMap map;

    public KeySetView(CompactHashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap hashMap = this.map;
        Map delegate = hashMap.backingMap();
        return delegate != null ? delegate.keySet().iterator() : new ElementIterator(hashMap);
    }

    @Override
    public final boolean remove(Object obj) {
        Map delegate = this.map.backingMap();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        Object removed = this.map.removeAndGet(obj);
        // The result is compared by identity with the NOT_FOUND marker, so a null return value
        // still reports that a key was removed.
        if (removed == CompactHashMap.NOT_FOUND) {
            return false;
        }
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}

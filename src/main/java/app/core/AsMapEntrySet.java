/*
 * Entry-set view over a KeyedMultimap's map from keys to value collections. Membership tests go to
 * that map's entry set, iteration goes through MultimapEntryIterator, and removal drops a whole
 * key while keeping the backend's total value count in step.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapEntrySet extends AbstractMapView {
    public final KeyedMultimap owner;

    public AsMapEntrySet(KeyedMultimap keyedMultimap) {
        this.owner = keyedMultimap;
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entries = this.owner.map.entrySet();
        // getClass() only forces a null check, so a null entry set throws NullPointerException
        // before the try block.
        entries.getClass();
        try {
            // If the backing entry set rejects a lookup with ClassCastException or
            // NullPointerException, the object is reported as absent.
            return entries.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new MultimapEntryIterator(this.owner);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only an object that the entry set reports as present gets past this point, and a
        // successful removal returns true.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        MultimapBackend multimapBackend = this.owner.backend;
        Object key = entry.getKey();
        Map map = multimapBackend.map;
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // The removed collection's size is read before it is cleared, so totalSize drops by
        // exactly the values removed; a key holding 3 values lowers it by 3.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            multimapBackend.totalSize -= size;
        }
        return true;
    }
}

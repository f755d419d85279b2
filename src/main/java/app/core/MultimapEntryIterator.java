/*
 * Iterator over a KeyedMultimap's key-to-collection entries, used by AsMapEntrySet. Each next
 * wraps the key's collection through the backend's wrapCollection, returns it in a new MapEntry,
 * and keeps the raw collection. remove drops the key through the underlying iterator, lowers the
 * backend's total size by that collection's size, and clears it.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapEntryIterator implements Iterator {
    public Collection currentValues;
    public final KeyedMultimap owner;
    public final Iterator backingIterator;

    public MultimapEntryIterator(KeyedMultimap keyedMultimap) {
        this.owner = keyedMultimap;
        this.backingIterator = keyedMultimap.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.backingIterator.next();
        // A non-null currentValues is what allows remove. It goes back to null after each removal,
        // so a second remove without a next fails checkState.
        this.currentValues = (Collection) entry.getValue();
        KeyedMultimap keyedMultimap = this.owner;
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        MultimapBackend multimapBackend = keyedMultimap.backend;
        MapEntry mapEntry = new MapEntry(key, multimapBackend.wrapCollection(key, collection));
        return mapEntry;
    }

    @Override
    public final void remove() {
        boolean canRemove = true;
        if (this.currentValues == null) {
            canRemove = false;
        }
        CommonUtils.checkState(canRemove, "no calls to next() since the last call to remove()");
        this.backingIterator.remove();
        // The size is read before the clear; otherwise zero would be subtracted. A key with 4
        // values lowers the total by 4.
        MultimapBackend.decrementTotalSize(this.owner.backend, this.currentValues.size());
        this.currentValues.clear();
        this.currentValues = null;
    }
}

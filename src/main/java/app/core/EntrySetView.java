/*
 * Entry-set view of a CompactHashMap. Each lookup, iteration and removal first asks the map for
 * backingMap(). When that returns a map, the call goes to that map's entry set. Otherwise it works
 * on the compact arrays directly: lookup by indexOf plus a value comparison, iteration through
 * ElementViewIterator, and removal by unlinking the slot. clear and size go straight to the map.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet {
    public final CompactHashMap backingMap;

    public EntrySetView(CompactHashMap hashMap) {
        this.backingMap = hashMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map delegate = this.backingMap.backingMap();
        if (delegate != null) {
            return delegate.entrySet().contains(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            int index = this.backingMap.indexOf(entry.getKey());
            // An entry is contained only if its key is found and the value stored at that index
            // matches under CommonUtils.areEqualNullSafe. A present key with a different value
            // counts as absent.
            if (index != -1 && CommonUtils.areEqualNullSafe(CompactHashMap.valueAt(this.backingMap, index), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap hashMap = this.backingMap;
        Map delegate = hashMap.backingMap();
        return delegate != null ? delegate.entrySet().iterator() : new ElementViewIterator(hashMap);
    }

    @Override
    public final boolean remove(Object obj) {
        Map delegate = this.backingMap.backingMap();
        if (delegate != null) {
            return delegate.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // The method returns false before touching the table or arrays when the map is
            // uninitialized; past this point each of them must be non-null.
            if (this.backingMap.isUninitialized()) {
                return false;
            }
            int mask = this.backingMap.tableMask();
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = this.backingMap.table;
            Objects.requireNonNull(table);
            int[] entries = this.backingMap.entries;
            Objects.requireNonNull(entries);
            Object[] keys = this.backingMap.keys;
            Objects.requireNonNull(keys);
            Object[] values = this.backingMap.values;
            Objects.requireNonNull(values);
            // unlinkEntry gets both key and value and returns -1 when no slot was unlinked.
            // Otherwise the index goes to removeEntry with the same mask, and entryCount and
            // modCount are then updated.
            int index = CommonUtils.unlinkEntry(key, value, mask, table, entries, keys, values);
            if (index != -1) {
                this.backingMap.removeEntry(index, mask);
                this.backingMap.entryCount--;
                this.backingMap.incrementModCount();
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}

/*
 * A hash map kept in parallel arrays instead of entry objects. put creates a four-bucket table on
 * first use, chains colliding entries through the low bits of their entries word, and grows the
 * table before an index would no longer fit in those bits. removeAndGet unlinks through
 * CommonUtils.unlinkEntry, and removeEntry then fills the hole. keySet and entrySet wrap this map
 * in new views on each call.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Hash map kept in flat arrays: keys and values by entry index, a bucket table of entry index plus
 * one, and per entry the hash bits above the table mask with the link to the next entry under it
 * (see CommonUtils.unlinkEntry). Entries stay packed in 0..entryCount-1: a removal moves the last
 * entry into the freed slot.
 */
public class CompactHashMap extends AbstractMap {
    /** Returned by removeAndGet when the key is absent, since null may be a stored value. */
    public static final Object NOT_FOUND = new Object();

    /**
     * The bucket table, null until the first put. When it holds a Map, backingMap returns that
     * Map.
     */
    public Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    /** Low 5 bits: log2 of the table size; each change adds 32. */
    public int modCount;
    public int entryCount;

    public static Object elementAt(CompactHashMap map, int index) {
        return map.keys[index];
    }

    public static Object valueAt(CompactHashMap map, int index) {
        return map.values[index];
    }

    /** The map every call goes to once the table has been replaced by one; null otherwise. */
    public Map backingMap() {
        return table instanceof Map ? (Map) table : null;
    }

    public boolean isUninitialized() {
        return table == null;
    }

    public int tableMask() {
        // With low bits 2 the table has 4 buckets and the mask is 3.
        return (1 << (modCount & 31)) - 1;
    }

    public void incrementModCount() {
        modCount += 32;
    }

    private void setTableMask(int mask) {
        // Stores the mask's bit count and keeps the change counter above bit 4. 32 -
        // numberOfLeadingZeros(3) is 2, and for 15 it is 4, so tableMask gives the mask back.
        modCount = (modCount & ~31) | (32 - Integer.numberOfLeadingZeros(mask));
    }

    public int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = CommonUtils.smearedHash(key);
        int mask = tableMask();
        // A bucket holds an entry index plus one, so 0 marks an empty bucket and also ends a
        // chain.
        int next = CommonUtils.readUnsignedEntry(table, hash & mask);
        while (next != 0) {
            int index = next - 1;
            int entry = entries[index];
            // The stored upper hash bits are compared first, which skips the equals call for most
            // keys that merely share a bucket.
            if ((entry & ~mask) == (hash & ~mask) && CommonUtils.areEqualNullSafe(key, keys[index])) {
                return index;
            }
            next = entry & mask;
        }
        return -1;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        // Null is returned both for a missing key and for a stored null; containsKey tells them
        // apart.
        return index == -1 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        if (isUninitialized()) {
            // Nothing is allocated before the first put, which is why every read checks
            // isUninitialized.
            table = CommonUtils.createTable(4);
            setTableMask(3);
            entries = new int[4];
            keys = new Object[4];
            values = new Object[4];
        }
        int hash = CommonUtils.smearedHash(key);
        int mask = tableMask();
        int tableIndex = hash & mask;
        int newIndex = entryCount;
        int next = CommonUtils.readUnsignedEntry(table, tableIndex);
        if (next == 0) {
            // A link must fit in the bits under the mask, so the table grows before index plus one
            // exceeds it. With mask 3, the fourth new key has newIndex 3, and 4 > 3 grows the
            // table to 16 buckets.
            if (newIndex + 1 > mask) {
                mask = resizeTable(mask, hash, newIndex);
            } else {
                CommonUtils.writeEntry(table, tableIndex, newIndex + 1);
            }
        } else {
            int index;
            int entry;
            do {
                index = next - 1;
                entry = entries[index];
                if ((entry & ~mask) == (hash & ~mask) && CommonUtils.areEqualNullSafe(key, keys[index])) {
                    Object old = values[index];
                    values[index] = value;
                    return old;
                }
                next = entry & mask;
            } while (next != 0);
            if (newIndex + 1 > mask) {
                mask = resizeTable(mask, hash, newIndex);
            } else {
                // Appends the new entry at the chain's tail by pointing the last entry's link at
                // it.
                entries[index] = (entry & ~mask) | ((newIndex + 1) & mask);
            }
        }
        if (newIndex == entries.length) {
            // Grows by half, at least one, and keeps the length odd, so 4 becomes 7 and then 11.
            int capacity = (newIndex + Math.max(1, newIndex >>> 1)) | 1;
            entries = Arrays.copyOf(entries, capacity);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        // The new entry ends its chain, so only its hash bits go in, with link 0. After a resize,
        // mask is already the new one.
        entries[newIndex] = hash & ~mask;
        keys[newIndex] = key;
        values[newIndex] = value;
        entryCount = newIndex + 1;
        incrementModCount();
        return null;
    }

    // Rehashes every chain into a table (4x while small, then 2x) and links the new entry's
    // bucket; returns the new mask.
    private int resizeTable(int oldMask, int hash, int newIndex) {
        // Mask 3 gives 16 buckets and mask 15 gives 64; from mask 63 on, the table doubles.
        int newCapacity = (oldMask < 32 ? 4 : 2) * (oldMask + 1);
        Object newTable = CommonUtils.createTable(newCapacity);
        int newMask = newCapacity - 1;
        // The new entry goes into its bucket first. Rehashed entries are then pushed in front of
        // it, so it stays at that chain's tail.
        CommonUtils.writeEntry(newTable, hash & newMask, newIndex + 1);
        for (int bucket = 0; bucket <= oldMask; bucket++) {
            int next = CommonUtils.readUnsignedEntry(table, bucket);
            while (next != 0) {
                int index = next - 1;
                int entry = entries[index];
                // The bucket number restores the low hash bits the old mask hid, so the hash bits
                // under the new mask are known without hashing the key again.
                int entryHash = (entry & ~oldMask) | bucket;
                int newBucket = entryHash & newMask;
                int newNext = CommonUtils.readUnsignedEntry(newTable, newBucket);
                CommonUtils.writeEntry(newTable, newBucket, next);
                entries[index] = (entryHash & ~newMask) | (newNext & newMask);
                next = entry & oldMask;
            }
        }
        table = newTable;
        setTableMask(newMask);
        return newMask;
    }

    /** Removes key's entry and returns its value, or NOT_FOUND. */
    public Object removeAndGet(Object key) {
        if (isUninitialized()) {
            return NOT_FOUND;
        }
        int mask = tableMask();
        // The index of the unlinked entry comes back, or -1 when the key is absent.
        int index = CommonUtils.unlinkEntry(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = values[index];
        removeEntry(index, mask);
        entryCount--;
        incrementModCount();
        return old;
    }

    @Override
    public Object remove(Object key) {
        Object old = removeAndGet(key);
        // NOT_FOUND becomes null here, as Map.remove returns for an absent key.
        return old == NOT_FOUND ? null : old;
    }

    /** Moves the last entry into the unlinked slot index; call before entryCount is decremented. */
    public void removeEntry(int index, int mask) {
        // For example, with three entries, removing index 0 moves entry 2 into slot 0, and
        // whatever linked to 3 now links to 1.
        int last = entryCount - 1;
        if (index < last) {
            Object key = keys[last];
            keys[index] = key;
            values[index] = values[last];
            keys[last] = null;
            values[last] = null;
            entries[index] = entries[last];
            entries[last] = 0;
            int tableIndex = CommonUtils.smearedHash(key) & mask;
            int next = CommonUtils.readUnsignedEntry(table, tableIndex);
            // The moved entry's predecessor is either its bucket head or an earlier entry in its
            // chain. Whichever one holds last + 1 is redirected to index + 1.
            if (next == last + 1) {
                CommonUtils.writeEntry(table, tableIndex, index + 1);
            } else {
                int entryIndex;
                int entry;
                do {
                    entryIndex = next - 1;
                    entry = entries[entryIndex];
                    next = entry & mask;
                } while (next != last + 1);
                entries[entryIndex] = (entry & ~mask) | ((index + 1) & mask);
            }
        } else {
            keys[index] = null;
            values[index] = null;
            entries[index] = 0;
        }
    }

    @Override
    public void clear() {
        if (isUninitialized()) {
            return;
        }
        incrementModCount();
        Arrays.fill(keys, 0, entryCount, null);
        Arrays.fill(values, 0, entryCount, null);
        Arrays.fill(entries, 0, entryCount, 0);
        // The table keeps its size and the arrays keep their length, so a cleared map does not
        // shrink.
        table = CommonUtils.createTable(tableMask() + 1);
        entryCount = 0;
    }

    @Override
    public int size() {
        return entryCount;
    }

    @Override
    public boolean isEmpty() {
        return entryCount == 0;
    }

    @Override
    public Set keySet() {
        return new KeySetView(this);
    }

    @Override
    public Set entrySet() {
        return new EntrySetView(this);
    }
}

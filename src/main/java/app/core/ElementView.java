/*
 * A Map.Entry view onto one key of a CompactHashMap. The key is captured once at construction.
 * Value reads and writes go through lastKnownIndex, which updateLastKnownIndex checks, and finds
 * again if needed, before each use. equals and hashCode follow the Map.Entry contract, so a view
 * equals any entry with the same key and current value.
 */
package app.core;

import java.util.Map;

/**
 * Entry of a CompactHashMap at an index; the value is found again by key when entries have moved.
 */
public final class ElementView implements Map.Entry {
    public final CompactHashMap map;
    public final Object key;
    public int lastKnownIndex;

    public ElementView(CompactHashMap map, int index) {
        this.map = map;
        this.key = CompactHashMap.elementAt(map, index);
        this.lastKnownIndex = index;
    }

    private void updateLastKnownIndex() {
        // The cached index is reused only when it is in range and elementAt still returns this
        // key. For example, if the key moved from index 4 to 2, elementAt(4) no longer matches and
        // indexOf(key) is asked again.
        if (lastKnownIndex == -1 || lastKnownIndex >= map.size()
                || !CommonUtils.areEqualNullSafe(key, CompactHashMap.elementAt(map, lastKnownIndex))) {
            lastKnownIndex = map.indexOf(key);
        }
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        updateLastKnownIndex();
        return lastKnownIndex == -1 ? null : CompactHashMap.valueAt(map, lastKnownIndex);
    }

    @Override
    public Object setValue(Object value) {
        updateLastKnownIndex();
        if (lastKnownIndex == -1) {
            // When the lookup gives -1, the key is put back through map.put and null is reported
            // as the old value.
            map.put(key, value);
            return null;
        }
        // The value is written straight into the values array at the checked index; the key slot
        // is left untouched.
        Object old = map.values[lastKnownIndex];
        map.values[lastKnownIndex] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return CommonUtils.areEqualNullSafe(key, entry.getKey()) && CommonUtils.areEqualNullSafe(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        Object value = getValue();
        // For example, a null key with a null value hashes to 0 ^ 0 = 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + getValue();
    }
}

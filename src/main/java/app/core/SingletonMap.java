/*
 * Immutable map with one entry, whose key sits at index 0 and value at index 1 of keysAndValues;
 * size returns 1.
 */
package app.core;

public final class SingletonMap extends ImmutableMapBase {
    public final transient Object[] keysAndValues;

    @Override
    public final Object get(Object obj) {
        Object[] array = this.keysAndValues;
        Object value;
        // A null lookup key returns null without reading the array. A non-null key matches only if
        // array[0] equals it, and the getClass calls make a null stored key or value throw
        // NullPointerException.
        if (obj != null) {
            Object key = array[0];
            key.getClass();
            if (key.equals(obj)) {
                value = array[1];
                value.getClass();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        return value == null ? null : value;
    }

    public SingletonMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public final int size() {
        return 1;
    }
}

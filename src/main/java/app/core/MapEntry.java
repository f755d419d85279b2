/*
 * Key and value are fixed at construction; setValue throws UnsupportedOperationException, as
 * SimpleImmutableEntry defines.
 */
package app.core;

import java.util.AbstractMap;

/**
 * An immutable key/value pair.
 */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}

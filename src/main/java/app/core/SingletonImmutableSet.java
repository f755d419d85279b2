/*
 * Presents a one-element set over a backing map and list: iteration and array copying go to the
 * list, and membership asks the map for a non-null value.
 */
package app.core;

import java.util.Iterator;
import java.util.Objects;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient ImmutableListBase list;

    public SingletonImmutableSet(ImmutableMapBase map, ImmutableListBase list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // The cast throws unless the map is a SingletonMap, and a null map fails before the fixed
        // size returns.
        Objects.requireNonNull((SingletonMap) map);
        // The backing map holds a single entry.
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public final int copyInto(Object[] dest, int offset) {
        return list.copyInto(dest, offset);
    }
}

/*
 * A HashIterator over a CompactHashMap whose elements are the map's keys; source is kept so that
 * elementAt can read from it.
 */
package app.core;

public final class KeyIterator extends HashIterator {

    public final CompactHashMap source;

    public KeyIterator(CompactHashMap compactHashMap) {
        super(compactHashMap);
        this.source = compactHashMap;
    }

    @Override
    public final Object elementAt(int i) {
        // Element i is resolved through CompactHashMap.elementAt on the backing map.
        return CompactHashMap.elementAt(this.source, i);
    }
}

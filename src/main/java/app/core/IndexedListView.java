package app.core;

public final class IndexedListView extends HashIterator {

    public final CompactHashMap source;

    public IndexedListView(CompactHashMap compactHashMap) {
        super(compactHashMap);
        this.source = compactHashMap;
    }

    @Override
    public final Object elementAt(int i) {
        // Element i is resolved through CompactHashMap.elementAt on the backing map.
        return CompactHashMap.elementAt(this.source, i);
    }
}

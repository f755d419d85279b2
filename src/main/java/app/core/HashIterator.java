/*
 * Base iterator over a CompactHashMap's dense entry indices, from 0 up to entryCount minus 1;
 * subclasses decide what an index yields through elementAt. It copies modCount at creation and
 * checks it in next and remove, throwing ConcurrentModificationException when the two differ.
 * currentIndex is -1 once the iterator is exhausted, and lastReturned is -1 whenever remove is not
 * allowed.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
    public final CompactHashMap map;
    public int expectedModCount;
    public int currentIndex;
    public int lastReturned;

    public HashIterator(CompactHashMap hashMap) {
        this.map = hashMap;
        this.expectedModCount = hashMap.modCount;
        this.currentIndex = hashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    public abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.currentIndex;
        this.lastReturned = i;
        Object element = elementAt(i);
        int nextIndex = this.currentIndex + 1;
        CompactHashMap hashMap = this.map;
        // The index becomes -1 when the next one reaches entryCount. With 3 entries, returning
        // index 2 makes nextIndex 3, so hasNext turns false.
        this.currentIndex = nextIndex >= hashMap.entryCount ? -1 : nextIndex;
        return element;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        boolean canRemove = true;
        if (this.lastReturned < 0) {
            canRemove = false;
        }
        CommonUtils.checkState(canRemove, "no calls to next() since the last call to remove()");
        // The copy moves by 32 before the map's remove runs, and later calls compare it with
        // map.modCount, so this step has to match what that removal adds.
        this.expectedModCount += 32;
        CompactHashMap hashMap = this.map;
        hashMap.remove(CompactHashMap.elementAt(hashMap, this.lastReturned));
        // After index 2 of 5 is returned, currentIndex goes from 3 back to 2, so the next call
        // reads index 2 again. An exhausted iterator goes from -1 to -2, and hasNext stays false.
        this.currentIndex--;
        this.lastReturned = -1;
    }
}

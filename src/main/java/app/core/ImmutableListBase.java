/*
 * Adds bulk copying to AbstractList, using only size() and get(i).
 */
package app.core;

import java.util.AbstractList;

/**
 * Base of the read-only lists; copyInto writes the elements into an array.
 */
public abstract class ImmutableListBase extends AbstractList {
    /** Copies the elements to dest from offset on and returns the index after the last one. */
    public int copyInto(Object[] dest, int offset) {
        // For example, a list of 3 copied at offset 2 fills dest[2] to dest[4] and returns 5; dest
        // needs room for offset plus size.
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[offset + i] = get(i);
        }
        return offset + size;
    }
}

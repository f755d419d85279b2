/*
 * Static checks and a bulk-removal routine; the class cannot be instantiated.
 */
package collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Argument checks and bulk-set helpers for the app.core collections.
 */
public final class Preconditions {
    private Preconditions() {}

    /** Removes every element of c from set; walks the set instead when c is the larger set. */
    public static boolean removeAllImpl(Set set, Collection c) {
        // Throws NullPointerException at once for a null c, even when set is empty.
        c.getClass();
        boolean changed = false;
        // With a set of 3 and a Set c of 100, it tests the 3 elements against c rather than
        // attempting 100 removals.
        if (c instanceof Set && c.size() > set.size()) {
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (c.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object o : c) {
                changed |= set.remove(o);
            }
        }
        return changed;
    }

    public static int checkElementIndex(int index, int size, String desc) {
        // Accepts 0 to size - 1, so with size 0 every index throws; index 5 with size 5 gets the
        // less-than-size message.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? desc + " (" + index + ") must not be negative"
                    : desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}

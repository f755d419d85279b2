/*
 * Gives entry-set views a size counted by walking their own iterator, so each call costs one full
 * pass.
 */
package app.core;

import java.util.Iterator;

/**
 * Base of the entry-set views over a map; the size is the number of entries the view iterates.
 */
public abstract class AbstractMapView extends BulkRemoveSet {
    @Override
    public int size() {
        int size = 0;
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            size++;
        }
        return size;
    }
}

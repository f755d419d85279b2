/*
 * Abstract set base that hands removeAll to Preconditions.removeAllImpl and null-checks the
 * argument to retainAll before deferring to AbstractSet.
 */
package app.core;

import collect.Preconditions;
import java.util.AbstractSet;
import java.util.Collection;

public abstract class BulkRemoveSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection c) {
        return Preconditions.removeAllImpl(this, c);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}

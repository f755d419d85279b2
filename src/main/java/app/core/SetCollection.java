package app.core;

import java.util.Collection;
import java.util.Set;

/**
 * A {@link Collection} whose elements can also be obtained as a {@link Set}.
 */
public interface SetCollection<E> extends Collection<E> {

    /**
     * Returns the elements of this collection as a {@link Set} object.
     *
     * @return the elements as a {@link Set} object.
     */
    Set<E> toSet();
}

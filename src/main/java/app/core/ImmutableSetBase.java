/*
 * Subclasses must supply copyInto themselves, unlike ImmutableListBase, which loops over get.
 */
package app.core;

import java.util.AbstractSet;

/**
 * Base of the read-only sets; copyInto writes the elements into an array.
 */
public abstract class ImmutableSetBase extends AbstractSet {
    public abstract int copyInto(Object[] dest, int offset);
}

/*
 * Presents a window of a backing array as an immutable list; elements, offset and length are fixed
 * at construction, the array is held by reference, and get checks the index against length and
 * rejects null elements.
 */
package app.core;

import java.util.Objects;

public final class ImmutableSubList extends ImmutableListBase {

    public final transient Object[] elements;

    public final transient int offset;

    public final transient int length;

    public ImmutableSubList(Object[] objects, int offset, int length) {
        this.elements = objects;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        collect.Preconditions.checkElementIndex(index, this.length, "index");
        Object element = this.elements[index + index + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

}

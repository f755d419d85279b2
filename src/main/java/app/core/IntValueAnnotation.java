/*
 * A hand-built Annotation carrying a tag and an EncodingMode. annotationType returns this class,
 * which is why the encoders use it as the map key. Two instances are equal when both the tag and
 * the mode match.
 */
package app.core;

import java.lang.annotation.Annotation;

/**
 * An encoded field's tag number and integer encoding, as the annotation value kept in a
 * FieldDescriptor's properties (keyed by this type).
 */
public final class IntValueAnnotation implements Annotation {
    public final int tag;
    public final EncodingMode intEncoding;

    public IntValueAnnotation(int tag, EncodingMode intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return IntValueAnnotation.class;
    }

    @Override
    public boolean equals(Object other) {
        // Modes are compared with ==, which suits enum constants; two null modes count as equal.
        return other instanceof IntValueAnnotation && ((IntValueAnnotation) other).tag == tag
                && ((IntValueAnnotation) other).intEncoding == intEncoding;
    }

    @Override
    public int hashCode() {
        // Each part XORs a fixed constant with one field, and the two parts are added. For tag 1
        // the left part is 14552422 ^ 1 = 14552423. A null intEncoding throws NullPointerException
        // here.
        return (14552422 ^ tag) + (2041407134 ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@IntValueAnnotation(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}

/*
 * Encoder for RecordO7 values. The static initializer assigns INSTANCE, then builds four property
 * maps, one for each tag from 1 to 4. Every map sends IntValueAnnotation.class to a DEFAULT-mode
 * annotation for its tag. encode takes its input as a RecordO7 and its output as an
 * EncodingContext.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Encoder;
import encoding.EncodingContext;

/**
 * Stateless encoder for RecordO7, shared through INSTANCE and created once when the
 * class loads.
 */
public final class RecordO7Encoder implements Encoder {

    public static final RecordO7Encoder INSTANCE;

    // The field metadata is built and then discarded.
    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new RecordO7Encoder();
        // Tags 1 to 4 number the fields in order; each property map is keyed by annotation type,
        // so it holds one entry.
        Annotation tag1 = new IntValueAnnotation(1, mode);
        Map properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        // The copy follows the put, so the read-only map contains tag1 and does not track later
        // edits to properties1.
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation tag2 = new IntValueAnnotation(2, mode);
        Map properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        Annotation tag3 = new IntValueAnnotation(3, mode);
        Map properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        IntValueAnnotation tag4 = new IntValueAnnotation(4, mode);
        HashMap properties4 = new HashMap<>();
        // Passing properties4 as both arguments means the returned copy already holds tag4; tag4
        // is read only through annotationType() when used as the key.
        FieldProperties.putAndCopy(tag4, properties4, tag4, properties4);
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        // A record or context of any other type fails here with a ClassCastException.
        RecordO7 record = (RecordO7) o;
        // A null record or context slips through both casts, since casting null never throws.
        EncodingContext context = (EncodingContext) dataEncoder;
        throw null;
    }
}

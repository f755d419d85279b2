/*
 * Encoder for RecordI1 values. The static initializer assigns INSTANCE first, then builds a
 * property map for each of tags 1 to 3, each mapping IntValueAnnotation.class to a DEFAULT-mode
 * annotation. encode takes its input as a RecordI1 and its output as an EncodingContext.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Encoder;
import encoding.EncodingContext;

/**
 * Stateless encoder for RecordI1, shared through INSTANCE and created once when the
 * class loads.
 */
public final class RecordI1Encoder implements Encoder {

    public static final RecordI1Encoder INSTANCE;

    // The field metadata is built and then discarded.
    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new RecordI1Encoder();
        // Tags 1 to 3 number the fields in order; each property map holds one entry.
        Annotation tag1 = new IntValueAnnotation(1, mode);
        Map properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        // Copied after the put, so the read-only map holds tag1; as a fresh HashMap, it does not
        // see later edits to properties1.
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation tag2 = new IntValueAnnotation(2, mode);
        Map properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        IntValueAnnotation tag3 = new IntValueAnnotation(3, mode);
        HashMap properties3 = new HashMap<>();
        // tag3 is both key and value: only its annotationType() is read as the key, and
        // properties3 doubles as the source, so the copy maps IntValueAnnotation.class to tag3.
        FieldProperties.putAndCopy(tag3, properties3, tag3, properties3);
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        // A record or context of any other type fails here with a ClassCastException.
        RecordI1 record = (RecordI1) o;
        EncodingContext context = (EncodingContext) dataEncoder;
        throw null;
    }
}

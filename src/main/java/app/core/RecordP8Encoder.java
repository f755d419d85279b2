/*
 * Encoder for RecordP8 values, the widest here with five tagged fields. The static initializer
 * assigns INSTANCE first, then builds a property map for each of tags 1 to 5. Each map holds
 * IntValueAnnotation.class mapped to that tag's DEFAULT-mode annotation. encode takes its input as
 * a RecordP8 and its output as an EncodingContext.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Encoder;
import encoding.EncodingContext;

/**
 * Stateless encoder for RecordP8, shared through INSTANCE and created once when the
 * class loads.
 */
public final class RecordP8Encoder implements Encoder {

    public static final RecordP8Encoder INSTANCE;

    // The field metadata is built and then discarded.
    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new RecordP8Encoder();
        // Tags 1 to 5 number the fields in order; each property map is keyed by annotation type,
        // so it holds one entry per tag.
        Annotation tag1 = new IntValueAnnotation(1, mode);
        Map properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        // The copy is made after the put, so it holds tag1, and as a fresh HashMap it does not
        // follow later edits to properties1.
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation tag2 = new IntValueAnnotation(2, mode);
        Map properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        Annotation tag3 = new IntValueAnnotation(3, mode);
        Map properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        Annotation tag4 = new IntValueAnnotation(4, mode);
        Map properties4 = new HashMap<>();
        properties4.put(tag4.annotationType(), tag4);
        // Tag 4 repeats the same put-then-copy step as tags 1 to 3.
        Collections.unmodifiableMap(new HashMap<>(properties4));
        IntValueAnnotation tag5 = new IntValueAnnotation(5, mode);
        HashMap properties5 = new HashMap<>();
        // properties5 is passed as both target and source, so putAndCopy copies the map after
        // adding tag5. tag5 equals any IntValueAnnotation(5, DEFAULT), since only the tag and the
        // mode are compared.
        FieldProperties.putAndCopy(tag5, properties5, tag5, properties5);
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        // A record or context of any other type fails here with a ClassCastException before
        // anything is written.
        RecordP8 record = (RecordP8) o;
        // A null record or context passes both casts, since casting null never throws.
        EncodingContext context = (EncodingContext) dataEncoder;
        throw null;
    }
}

/*
 * Encoder for Payload values through the static instance. Class initialization stores the
 * instance, then builds three property maps, one per tag 1 to 3. Each map sends
 * IntValueAnnotation.class to that tag's annotation. encode takes its value as a Payload and its
 * output as an EncodingContext.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An encoder for {@link Payload} objects.
 */
public final class PayloadEncoder implements Encoder {

    /** The shared instance of this encoder. */
    public static final PayloadEncoder instance;

    static {
        // All three field tags share the DEFAULT encoding mode.
        EncodingMode encoding = EncodingMode.DEFAULT;
        instance = new PayloadEncoder();
        // Annotation maps for fields 1, 2 and 3.
        Annotation firstTag = new IntValueAnnotation(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        // Copying after the put keeps firstTag in the read-only map; being a new HashMap, it does
        // not follow later edits to firstMap.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new IntValueAnnotation(2, encoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        IntValueAnnotation thirdTag = new IntValueAnnotation(3, encoding);
        HashMap thirdMap = new HashMap<>();
        // Because the same thirdMap is written and copied, the returned copy already holds the
        // tag-3 entry.
        FieldProperties.putAndCopy(thirdTag, thirdMap, thirdTag, thirdMap);
    }

    /**
     * Every call ends in an exception, and nothing is written to the output context.
     */
    @Override
    public final void encode(Object value, Object output) {
        // A value that is not a Payload, or an output that is not an EncodingContext, fails with
        // ClassCastException before the throw.
        Payload payload = (Payload) value;
        // A null value or output gets through both casts, since casting null never throws.
        EncodingContext context = (EncodingContext) output;
        // Always throws a NullPointerException.
        throw null;
    }
}

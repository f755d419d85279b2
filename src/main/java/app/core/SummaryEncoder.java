package app.core;

import encoding.Encoder;
import encoding.EncodingContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes SummaryEvent. Its properties carry tags 3 to 5, so tags 1 and 2 are not used here.
 */
public final class SummaryEncoder implements Encoder {
    public static final SummaryEncoder INSTANCE = new SummaryEncoder();

    // Builds the field properties; the resulting maps are not kept.
    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Annotation annotation1 = new IntValueAnnotation(3, encodingMode);
        // Each property map is keyed by its annotation's type and copied before wrapping.
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new IntValueAnnotation(4, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // The last tag, 5, goes to FieldProperties.putAndCopy with a fresh map instead.
        IntValueAnnotation last = new IntValueAnnotation(5, encodingMode);
        HashMap lastMap = new HashMap<>();
        FieldProperties.putAndCopy(last, lastMap, last, lastMap);
    }

    // Always fails after the type checks.
    @Override
    public final void encode(Object value, Object context) {
        // Any other value type fails here with ClassCastException.
        SummaryEvent event = (SummaryEvent) value;
        EncodingContext ctx = (EncodingContext) context;
        throw null;
    }
}

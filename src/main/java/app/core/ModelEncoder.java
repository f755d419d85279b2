/*
 * Singleton encoder for ModelEvent values. The static initializer creates IntValueAnnotation tags
 * 1 to 4 in EncodingMode.DEFAULT. Tags 1 to 3 each go into their own map keyed by annotation type,
 * which is then copied into an unmodifiable map. encode casts value to ModelEvent and context to
 * EncodingContext, so an argument of another type ends in ClassCastException.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder implements Encoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    // Builds the field properties; the resulting maps are not kept.
    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Annotation annotation1 = new IntValueAnnotation(1, encodingMode);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new IntValueAnnotation(2, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new IntValueAnnotation(3, encodingMode);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        // The last tag, 4, goes to FieldProperties.putAndCopy with a fresh map instead of being wrapped.
        IntValueAnnotation last = new IntValueAnnotation(4, encodingMode);
        HashMap lastMap = new HashMap<>();
        // The same annotation and map fill both argument pairs of putAndCopy.
        FieldProperties.putAndCopy(last, lastMap, last, lastMap);
    }

    // Always fails after the type checks.
    @Override
    public final void encode(Object value, Object context) {
        ModelEvent event = (ModelEvent) value;
        EncodingContext ctx = (EncodingContext) context;
        throw null;
    }
}

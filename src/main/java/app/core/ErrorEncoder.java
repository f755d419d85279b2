/*
 * Singleton encoder for ErrorEvent values. The static initializer creates IntValueAnnotation tags
 * 1 and 2 in EncodingMode.DEFAULT, puts tag 1 in a map under its annotation type, and passes tag 2
 * to FieldProperties.putAndCopy. encode casts the value to ErrorEvent and the context to
 * EncodingContext, so an argument of another type throws ClassCastException.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorEncoder implements Encoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    // Builds the field properties; the resulting maps are not kept.
    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Annotation annotation1 = new IntValueAnnotation(1, encodingMode);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        IntValueAnnotation last = new IntValueAnnotation(2, encodingMode);
        HashMap lastMap = new HashMap<>();
        FieldProperties.putAndCopy(last, lastMap, last, lastMap);
    }

    // Always fails after the type checks.
    @Override
    public final void encode(Object value, Object context) {
        ErrorEvent event = (ErrorEvent) value;
        EncodingContext ctx = (EncodingContext) context;
        throw null;
    }
}

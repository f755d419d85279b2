/*
 * Singleton encoder for ReportEvent values. For tags 1 to 7, the static initializer puts an
 * IntValueAnnotation into a map keyed by its annotation type and then makes an unmodifiable copy
 * of that map. encode casts both arguments to ReportEvent and EncodingContext, so an argument of
 * the wrong type gives ClassCastException first.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes ReportEvent. Its eight properties carry consecutive tags 1 to 8, all in the default
 * encoding mode.
 */
public final class ReportEncoder implements Encoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    // Builds the field properties; the resulting maps are not kept.
    static {
        // One mode value is shared by all eight annotations, so changing it here changes every
        // tag.
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // Each of the seven blocks from here repeats the same steps with the next tag: create the
        // annotation, put it in a fresh map under annotationType(), then copy that map into an
        // unmodifiable wrapper.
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
        Annotation annotation4 = new IntValueAnnotation(4, encodingMode);
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new IntValueAnnotation(5, encodingMode);
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation annotation6 = new IntValueAnnotation(6, encodingMode);
        Map map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation7 = new IntValueAnnotation(7, encodingMode);
        Map map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        // The last tag, 8, goes to FieldProperties.putAndCopy with a fresh map instead of being wrapped like tags 1 to
        // 7.
        IntValueAnnotation last = new IntValueAnnotation(8, encodingMode);
        HashMap lastMap = new HashMap<>();
        // The same annotation and map are passed twice, filling both argument pairs of putAndCopy.
        FieldProperties.putAndCopy(last, lastMap, last, lastMap);
    }

    // Always fails after the type checks.
    @Override
    public final void encode(Object value, Object context) {
        ReportEvent event = (ReportEvent) value;
        EncodingContext ctx = (EncodingContext) context;
        throw null;
    }
}

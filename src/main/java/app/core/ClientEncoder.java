/*
 * Encoder for ClientEvent values, reached through the single INSTANCE. Loading the class runs a
 * static block that builds tag annotations 1 to 3 and their property maps. encode then casts its
 * value and context to ClientEvent and EncodingContext.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes ClientEvent. Its three properties carry tags 1 to 3, all in the default encoding mode.
 */
public final class ClientEncoder implements Encoder {
    /**
     * The class has no instance state, so this one instance serves every caller.
     */
    public static final ClientEncoder INSTANCE = new ClientEncoder();

    // Builds the field properties; the resulting maps are not kept.
    static {
        // All three tags share this mode.
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Annotation annotation1 = new IntValueAnnotation(1, encodingMode);
        // Each property map is keyed by its annotation's type and copied before it is wrapped.
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new IntValueAnnotation(2, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // The last tag, 3, goes to FieldProperties.putAndCopy with a fresh map instead.
        IntValueAnnotation last = new IntValueAnnotation(3, encodingMode);
        HashMap lastMap = new HashMap<>();
        FieldProperties.putAndCopy(last, lastMap, last, lastMap);
    }

    // Always fails after the type checks.
    @Override
    public final void encode(Object value, Object context) {
        // Any other value type fails here with ClassCastException.
        ClientEvent event = (ClientEvent) value;
        // The context must be an EncodingContext, or this cast throws ClassCastException.
        EncodingContext ctx = (EncodingContext) context;
        // throw null raises a NullPointerException, so a call that passes both casts ends here.
        throw null;
    }
}

/*
 * Singleton Encoder for ProtoMessageThree values. The static initializer sets INSTANCE first, then
 * builds field tags 1 and 2 with the default integer encoding. encode casts its arguments to
 * ProtoMessageThree and EncodingContext, so any other types fail with ClassCastException.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderThree implements Encoder {

    public static final ProtoEncoderThree INSTANCE;

    // The field tag maps are built but not kept.
    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoderThree();
        Annotation tag1 = new IntValueAnnotation(1, encoding);
        Map map1 = new HashMap<>();
        // Keyed by annotation type, so each map holds exactly one entry.
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        IntValueAnnotation tag2 = new IntValueAnnotation(2, encoding);
        HashMap map2 = new HashMap<>();
        // Tag 2 goes through FieldProperties.putAndCopy rather than the inline wrapping used for tag 1.
        FieldProperties.putAndCopy(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageThree message = (ProtoMessageThree) value;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}

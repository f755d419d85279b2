package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for ProtoMessageThree values; its fields use tags 1 and 2 with the default
 * integer encoding.
 */
public final class ProtoEncoderThree implements oa.e_2 {

    public static final ProtoEncoderThree INSTANCE;

    // The field tag maps are built but not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoEncoderThree();
        Annotation tag1 = new IntValueAnnotation(1, encoding);
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        IntValueAnnotation tag2 = new IntValueAnnotation(2, encoding);
        HashMap map2 = new HashMap<>();
        // Tag 2 goes through b_2.d rather than the inline wrapping used for tag 1.
        androidx.appcompat.widget.b_2.d(tag2, map2, tag2, map2);
    }

    @Override
    public final void a(Object value, Object context) {
        ProtoMessageThree message = (ProtoMessageThree) value;
        oa.f_2 encodingContext = (oa.f_2) context;
        throw null;
    }
}

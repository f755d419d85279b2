package app.core;

import java.util.HashMap;

/**
 * Singleton encoder for ProtoMessageFour values, with one field at tag 1 using the default integer
 * encoding.
 */
public final class ProtoEncoderFour implements oa.e_2 {

    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    // The field tag map is built but not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        IntValueAnnotation tag1 = new IntValueAnnotation(1, encoding);
        HashMap map1 = new HashMap<>();
        androidx.appcompat.widget.b_2.d(tag1, map1, tag1, map1);
    }

    @Override
    public final void a(Object value, Object context) {
        ProtoMessageFour message = (ProtoMessageFour) value;
        oa.f_2 encodingContext = (oa.f_2) context;
        throw null;
    }
}

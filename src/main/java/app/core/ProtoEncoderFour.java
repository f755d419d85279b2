/*
 * Singleton Encoder for ProtoMessageFour values; its static block passes field tag 1 with the
 * default integer encoding to FieldProperties.putAndCopy, and encode casts its two arguments to
 * the message and EncodingContext types.
 */
package app.core;

import encoding.Encoder;
import encoding.EncodingContext;

import java.util.HashMap;

public final class ProtoEncoderFour implements Encoder {

    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    // The field tag map is built but not kept.
    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        IntValueAnnotation tag1 = new IntValueAnnotation(1, encoding);
        HashMap map1 = new HashMap<>();
        FieldProperties.putAndCopy(tag1, map1, tag1, map1);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageFour message = (ProtoMessageFour) value;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}

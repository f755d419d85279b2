package app.core;

import encoding.Encoder;
import encoding.EncodingContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for ProtoMessageOne values, with field tags 1 through 5, all using the
 * default integer encoding.
 */
public final class ProtoEncoderOne implements Encoder {

    public static final ProtoEncoderOne INSTANCE;

    // The field tag maps are built but not kept.
    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoderOne();
        Annotation tag1 = new IntValueAnnotation(1, encoding);
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = new IntValueAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation tag3 = new IntValueAnnotation(3, encoding);
        Map map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation tag4 = new IntValueAnnotation(4, encoding);
        Map map4 = new HashMap<>();
        map4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        IntValueAnnotation tag5 = new IntValueAnnotation(5, encoding);
        HashMap map5 = new HashMap<>();
        // Tag 5 is passed with its map to FieldProperties.putAndCopy instead of being wrapped
        // inline like tags 1 to 4.
        FieldProperties.putAndCopy(tag5, map5, tag5, map5);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageOne message = (ProtoMessageOne) value;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}

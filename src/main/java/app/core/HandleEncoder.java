package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An encoder for {@link Frame} objects.
 */
public final class HandleEncoder implements oa.e_2 {

    /** The shared instance of this encoder. */
    public static final HandleEncoder instance;

    static {
        // All three field tags share the DEFAULT encoding mode.
        EncodingMode encoding = EncodingMode.DEFAULT;
        instance = new HandleEncoder();
        // Annotation maps for fields 1, 2 and 3.
        Annotation firstTag = new FieldTag(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new FieldTag(2, encoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        FieldTag thirdTag = new FieldTag(3, encoding);
        HashMap thirdMap = new HashMap<>();
        androidx.appcompat.widget.b_2.d(thirdTag, thirdMap, thirdTag, thirdMap);
    }

    /**
     * Every call ends in an exception, and nothing is written to the output context.
     */
    @Override
    public final void a(Object value, Object output) {
        // A value that is not a Frame, or an output that is not an oa.f_2, fails with
        // ClassCastException first.
        Frame frame = (Frame) value;
        oa.f_2 context = (oa.f_2) output;
        // Always throws a NullPointerException.
        throw null;
    }
}

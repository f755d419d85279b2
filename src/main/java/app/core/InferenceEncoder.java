/*
 * Encoder for InferenceEvent that writes three fields: logEventKey under tag 1, eventCount under
 * tag 2 and inferenceDurationStats under tag 3, all in EncodingMode.DEFAULT. The static
 * initializer builds one FieldDescriptor per field, each holding a copy of a map from the
 * IntValueAnnotation type to that annotation. encode casts its arguments and hands each event
 * field to EncodingContext.add with the matching descriptor.
 */
package app.core;

import common.MapUtils;
import encoding.Encoder;
import encoding.EncodingContext;
import encoding.FieldDescriptor;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class InferenceEncoder implements Encoder {
    public static final InferenceEncoder INSTANCE = new InferenceEncoder();
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Annotation annotation1 = new IntValueAnnotation(1, encodingMode);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", MapUtils.copyOf(map1), null);
        Annotation annotation2 = new IntValueAnnotation(2, encodingMode);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        eventCountDescriptor = new FieldDescriptor("eventCount", MapUtils.copyOf(map2), null);
        Annotation annotation3 = new IntValueAnnotation(3, encodingMode);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", MapUtils.copyOf(map3), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        InferenceEvent event = (InferenceEvent) value;
        EncodingContext ctx = (EncodingContext) context;
        // Fields are added in tag order 1, 2, 3, and any IOException from the context propagates
        // out of encode.
        ctx.add(logEventKeyDescriptor, event.logEventKey);
        ctx.add(eventCountDescriptor, event.eventCount);
        ctx.add(inferenceDurationStatsDescriptor, event.inferenceDurationStats);
    }
}

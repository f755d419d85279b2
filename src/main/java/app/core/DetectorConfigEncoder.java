/*
 * Serializes an ImageOptions object into an EncodingContext as three fields, each described by a
 * FieldDescriptor built once in the static initializer. Each descriptor pairs a field name with a
 * property map holding one IntValueAnnotation, whose integer tag (1, 2 or 3) numbers the field;
 * encode adds the options' values in that same tag order.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import common.MapUtils;
import encoding.Encoder;
import encoding.EncodingContext;
import encoding.FieldDescriptor;

public final class DetectorConfigEncoder implements Encoder {

    public static final DetectorConfigEncoder INSTANCE;
    public static final FieldDescriptor DETECTOR_MODE;
    public static final FieldDescriptor STREAM_MODE_SMOOTHING_RATIO;
    public static final FieldDescriptor RAW_SIZE_MASK_ENABLED;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new DetectorConfigEncoder();
        // The map is keyed by the annotation's own type, so each descriptor's properties hold a
        // single entry.
        Annotation tag1 = new IntValueAnnotation(1, mode);
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        DETECTOR_MODE = new FieldDescriptor("detectorMode", MapUtils.copyOf(properties1), null);
        Annotation tag2 = new IntValueAnnotation(2, mode);
        HashMap properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        STREAM_MODE_SMOOTHING_RATIO = new FieldDescriptor("streamModeSmoothingRatio", MapUtils.copyOf(properties2), null);
        Annotation tag3 = new IntValueAnnotation(3, mode);
        HashMap properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        RAW_SIZE_MASK_ENABLED = new FieldDescriptor("rawSizeMaskEnabled", MapUtils.copyOf(properties3), null);
    }

    @Override
    public final void encode(Object o, Object dataEncoder) throws IOException {
        // Callers must pass an ImageOptions and an EncodingContext, or these casts throw
        // ClassCastException.
        ImageOptions options = (ImageOptions) o;
        EncodingContext context = (EncodingContext) dataEncoder;
        context.add(DETECTOR_MODE, options.detectorMode);
        context.add(STREAM_MODE_SMOOTHING_RATIO, options.streamModeSmoothingRatio);
        context.add(RAW_SIZE_MASK_ENABLED, options.rawSizeMaskEnabled);
    }
}

/*
 * Float keyframe animation; getFloatValue unboxes getValue for callers that want a primitive.
 */
package app.transform;

import java.util.List;

import value.Keyframe;

/**
 * The float keyframe animation: the value moves linearly from the keyframe's start value to its
 * end value.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValueAtKeyframe(Keyframe<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        // A null end value holds the start value, so the keyframe stays flat.
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        // With start 10, end 30 and progress 0.25 this gives 15; getValue passes in progress that
        // is already eased.
        return start + keyframeProgress * (end - start);
    }

    public float getFloatValue() {
        return getValue();
    }
}

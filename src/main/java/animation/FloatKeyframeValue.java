/*
 * Wraps float keyframes and, on every createAnimation() call, hands them to a new
 * FloatKeyframeAnimation, which does the interpolation between them.
 */
package animation;

import java.util.List;

import app.transform.FloatKeyframeAnimation;
import value.Keyframe;

/** An animated float (width, opacity, rotation, skew, ...). */
public class FloatKeyframeValue extends BaseKeyframeValue<Float, Float> {
    public FloatKeyframeValue(float value) {
        super(value);
    }

    public FloatKeyframeValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}

/*
 * Interpolates int keyframes linearly and rounds each result to the nearest int.
 */
package animation;

import java.util.List;

import app.transform.KeyframeAnimation;
import value.Keyframe;

/** An animated int (opacity 0..100, ...), rounded between keyframes. */
public class IntegerKeyframeValue extends BaseKeyframeValue<Integer, Integer> {
    public IntegerKeyframeValue(int value) {
        super(value);
    }

    public IntegerKeyframeValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new KeyframeAnimation<Integer, Integer>(keyframes) {
            @Override
            public Integer getValueAtKeyframe(Keyframe<Integer> keyframe, float keyframeProgress) {
                int start = keyframe.startValue;
                int end = keyframe.endValue == null ? start : keyframe.endValue;
                return Math.round(start + keyframeProgress * (end - start));
            }
        };
    }
}

/*
 * Only forwards its constructors to IntegerKeyframeValue, so interpolation and rounding come from
 * that class unchanged.
 */
package animation;

import java.util.List;

import value.Keyframe;

/** An animated int choice (colour, shape or mask path index), played as an IntegerKeyframeValue. */
public class IntegerChoiceKeyframeValue extends IntegerKeyframeValue {
    public IntegerChoiceKeyframeValue(int value) {
        super(value);
    }

    public IntegerChoiceKeyframeValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}

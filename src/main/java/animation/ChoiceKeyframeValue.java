/*
 * Adds no behaviour of its own: both constructors forward to IntegerKeyframeValue, so values are
 * played rounded like any int.
 */
package animation;

import java.util.List;

import value.Keyframe;

/** An animated choice among ints (gradient type, colour), played as an IntegerKeyframeValue. */
public class ChoiceKeyframeValue extends IntegerKeyframeValue {
    public ChoiceKeyframeValue(int value) {
        super(value);
    }

    public ChoiceKeyframeValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}

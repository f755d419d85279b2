package animation;

import java.util.List;

import app.transform.SortLogger;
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
    public SortLogger createAnimation() {
        return new SortLogger(keyframes);
    }
}

/*
 * Interpolates scale keyframes one axis at a time and returns a new ScaleXY for every evaluation.
 */
package animation;

import java.util.List;

import app.transform.KeyframeAnimation;
import value.Keyframe;
import value.ScaleXY;

/** An animated scale, interpolated per axis. */
public class ScaleKeyframeValue extends BaseKeyframeValue<ScaleXY, ScaleXY> {
    public ScaleKeyframeValue(ScaleXY value) {
        super(value);
    }

    public ScaleKeyframeValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new KeyframeAnimation<ScaleXY, ScaleXY>(keyframes) {
            @Override
            public ScaleXY getValueAtKeyframe(Keyframe<ScaleXY> keyframe, float p) {
                ScaleXY start = keyframe.startValue;
                ScaleXY end = keyframe.endValue == null ? start : keyframe.endValue;
                return new ScaleXY(start.scaleX + p * (end.scaleX - start.scaleX),
                        start.scaleY + p * (end.scaleY - start.scaleY));
            }
        };
    }
}

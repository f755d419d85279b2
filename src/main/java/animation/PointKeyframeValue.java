/*
 * Splits point keyframes into an x and a y float animation, which PathKeyframeAnimation combines;
 * each axis keyframe keeps the original interpolator and progress range, so both axes stay in
 * step.
 */
package animation;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.transform.PathKeyframeAnimation;
import app.transform.FloatKeyframeAnimation;
import value.Keyframe;

/** An animated point; it plays as one float animation per axis. */
public class PointKeyframeValue extends BaseKeyframeValue<PointF, PointF> {
    public PointKeyframeValue(PointF value) {
        super(value);
    }

    public PointKeyframeValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PathKeyframeAnimation createAnimation() {
        List<Keyframe<Float>> xs = new ArrayList<>(keyframes.size());
        List<Keyframe<Float>> ys = new ArrayList<>(keyframes.size());
        for (Keyframe<PointF> k : keyframes) {
            // A null endValue holds the point still. Example: start (0, 10) and end (4, 30) give x
            // 0 to 4 and y 10 to 30, while a null end gives x 0 to 0 and y 10 to 10.
            PointF end = k.endValue == null ? k.startValue : k.endValue;
            xs.add(new Keyframe<>(k.startValue.x, end.x, k.interpolator, k.startProgress, k.endProgress));
            ys.add(new Keyframe<>(k.startValue.y, end.y, k.interpolator, k.startProgress, k.endProgress));
        }
        return new PathKeyframeAnimation(new FloatKeyframeAnimation(xs), new FloatKeyframeAnimation(ys));
    }
}

/*
 * Builds a point from two float animations instead of point keyframes, so its own keyframe list is
 * empty and getValue never consults it. setProgress drives both axes and then itself. getValue
 * reads each axis and lets that axis's callback replace it, then lets the whole-point callback
 * replace the result.
 */
package app.transform;

import android.graphics.PointF;

import java.util.Collections;

import callback.ValueCallback;
import value.Keyframe;

/**
 * A point animated per axis: x and y are separate float animations, each of which may have its
 * own value callback; a callback on the whole point takes precedence.
 */
public class PathKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public final KeyframeAnimation<Float, Float> xAnimation;
    public final KeyframeAnimation<Float, Float> yAnimation;
    public ValueCallback xValueCallback;
    public ValueCallback yValueCallback;

    public PathKeyframeAnimation(KeyframeAnimation<Float, Float> xAnimation,
            KeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        // The axes are updated first, so listeners notified by super.setProgress already read the
        // new x and y.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        super.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        // Skips the base keyframe lookup, which needs keyframes; null and progress only satisfy
        // the signature.
        return getValueAtKeyframe(null, progress);
    }

    @Override
    public PointF getValueAtKeyframe(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF point = new PointF(axisValue(xAnimation, xValueCallback), axisValue(yAnimation, yValueCallback));
        if (valueCallback != null) {
            // The frames are 0, and the same point object is passed as both start and end value.
            Object value = valueCallback.getValue(0, 0, point, point, progress, progress, progress);
            if (value != null) {
                return (PointF) value;
            }
        }
        return point;
    }

    private float axisValue(KeyframeAnimation<Float, Float> animation, ValueCallback callback) {
        Float value = animation.getValue();
        if (callback != null) {
            // Passes the axis animation's whole progress range and its current value as both start
            // and end.
            Object override = callback.getValue(animation.getStartProgress(), animation.getEndProgress(),
                    value, value, progress, progress, progress);
            if (override != null) {
                return (Float) override;
            }
        }
        return value;
    }
}

/*
 * Groups the animatable parts of a layer's transform in one immutable holder. Anchor point,
 * position and scale accept any AnimatableValue, while rotation, skew and the opacities use the
 * concrete keyframe types. The constructor only stores references, so the keyframe lists stay
 * shared with whoever built them.
 */
package animation;

import android.graphics.PointF;

import value.ScaleXY;

/**
 * A layer's animated transform: each part may be null when the layer does not animate it.
 * app.transform.AnimatableTransform plays it.
 */
public class TransformModel {
    public final AnimatableValue<PointF, PointF> anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<ScaleXY, ScaleXY> scale;
    public final FloatKeyframeValue rotation;
    /**
     * Opacity is an int animation, whereas startOpacity and endOpacity are float animations.
     */
    public final IntegerKeyframeValue opacity;
    public final FloatKeyframeValue startOpacity;
    public final FloatKeyframeValue endOpacity;
    public final FloatKeyframeValue skew;
    public final FloatKeyframeValue skewAngle;

    public TransformModel(AnimatableValue<PointF, PointF> anchorPoint, AnimatableValue<PointF, PointF> position,
            AnimatableValue<ScaleXY, ScaleXY> scale, FloatKeyframeValue rotation, IntegerKeyframeValue opacity,
            FloatKeyframeValue startOpacity, FloatKeyframeValue endOpacity, FloatKeyframeValue skew,
            FloatKeyframeValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}

/*
 * Describes an animated gradient stroke. It holds keyframed gradient and opacity values, a list of
 * keyframed dash lengths with a dash offset, and fixed line cap, line join and miter values.
 * toContent wraps the model in a GradientStrokeContent, which reads these fields during drawing.
 */
package app.shape;

import java.util.List;

import animation.ChoiceKeyframeValue;
import animation.FloatKeyframeValue;
import animation.IntegerKeyframeValue;
import animation.PointKeyframeValue;

import content.Content;
import content.GradientStrokeContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class GradientStroke implements ContentModel {

    public final ChoiceKeyframeValue color;
    public final IntegerKeyframeValue startPoint;
    public final PointKeyframeValue endPoint;
    public final PointKeyframeValue gradientColor;
    public final FloatKeyframeValue opacity;
    /**
     * Each entry is its own keyframed value. The list is stored by reference, not copied, so the
     * caller's later changes to it show up here.
     */
    public final List<FloatKeyframeValue> dashPattern;
    public final FloatKeyframeValue dashOffset;
    /**
     * Unlike the keyframed values, the miter limit is a plain float set once in the constructor,
     * so it stays constant over the animation.
     */
    public final float miterLimit;

    public final String name;
    public final int fillType;
    /**
     * lineCap and lineJoin are int codes passed through unchanged. Their meaning is left to the
     * content that draws the stroke.
     */
    public final int lineCap;
    public final int lineJoin;
    public final boolean hidden;

    public GradientStroke(String name, int fillType, ChoiceKeyframeValue color, IntegerKeyframeValue startPoint,
            PointKeyframeValue endPoint, PointKeyframeValue gradientColor, FloatKeyframeValue opacity, int lineCap,
            int lineJoin, float miterLimit, List<FloatKeyframeValue> dashPattern, FloatKeyframeValue dashOffset,
            boolean hidden) {
        this.name = name;
        this.fillType = fillType;
        this.color = color;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // A new GradientStrokeContent is built on each call around this same model.
        return new GradientStrokeContent(drawable, animationHost, this);
    }
}

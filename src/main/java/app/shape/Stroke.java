/*
 * Describes an animated solid stroke. It holds a line-cap code, a point-valued offset, keyframed
 * color, opacity, width and miter limit, two further keyframed values, a name and a hidden flag.
 * toContent wraps the model in a StrokeContent.
 */
package app.shape;

import android.graphics.PointF;

import animation.AnimatableValue;
import animation.FloatKeyframeValue;

import content.Content;
import content.StrokeContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class Stroke implements ContentModel {

    /**
     * The line cap is an int code fixed at construction. Every other visual value except hidden is
     * keyframed.
     */
    public final int lineCap;

    public final String name;
    public final AnimatableValue<PointF, PointF> offset;
    public final FloatKeyframeValue color;
    public final FloatKeyframeValue startPoint;
    public final FloatKeyframeValue endPoint;
    public final FloatKeyframeValue opacity;
    public final FloatKeyframeValue width;
    public final FloatKeyframeValue miterLimit;
    public final boolean hidden;

    public Stroke(String name, int lineCap, FloatKeyframeValue color, AnimatableValue<PointF, PointF> offset,
            FloatKeyframeValue opacity, FloatKeyframeValue width, FloatKeyframeValue highlightLength,
            FloatKeyframeValue highlightAngle, FloatKeyframeValue miterLimit,
            boolean hidden) {
        this.name = name;
        this.lineCap = lineCap;
        this.color = color;
        this.offset = offset;
        // The highlightLength argument is stored in startPoint and highlightAngle in endPoint.
        // Code reading those fields therefore gets the highlight values.
        this.startPoint = highlightLength;
        this.endPoint = highlightAngle;
        this.opacity = opacity;
        this.width = width;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // Each call builds a new StrokeContent that reads its values from this model.
        return new StrokeContent(drawable, animationHost, this);
    }
}

/*
 * Describes an animated rectangle: a keyframed position and size as points, a keyframed corner
 * radius, a name and a hidden flag. toContent wraps it in a RectangleContent for drawing.
 */
package app.shape;

import android.graphics.PointF;

import animation.AnimatableValue;
import animation.FloatKeyframeValue;

import content.Content;
import content.RectangleContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class RectangleShape implements ContentModel {

    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    /**
     * Corner radius is a float keyframed value of its own, so it can animate apart from position
     * and size.
     */
    public final FloatKeyframeValue cornerRadius;
    public final String name;
    public final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
            FloatKeyframeValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // Each call returns a new RectangleContent that reads its geometry from this model.
        return new RectangleContent(drawable, animationHost, this);
    }

    @Override
    public String toString() {
        // Only position and size are printed, through their own toString. Name, corner radius and
        // hidden are left out.
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}

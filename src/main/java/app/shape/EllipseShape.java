/*
 * Holds an animated ellipse description in final fields: a keyframed centre position, a keyframed
 * size, a name and reversed and hidden flags. The renderer turns it into drawable content through
 * toContent.
 */
package app.shape;

import android.graphics.PointF;

import animation.AnimatableValue;
import animation.PointKeyframeValue;

import content.Content;
import content.EllipseContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class EllipseShape implements ContentModel {

    public final AnimatableValue<PointF, PointF> position;
    public final PointKeyframeValue size;

    public final String name;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, AnimatableValue<PointF, PointF> position, PointKeyframeValue size,
            boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // Each call builds a separate EllipseContent, which reads position and size from this
        // model.
        return new EllipseContent(drawable, animationHost, this);
    }
}

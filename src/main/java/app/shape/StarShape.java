/*
 * Describes a star with a keyframed position, a keyframed outer radius, a name and a hidden flag.
 */
package app.shape;

import animation.TransformModel;
import animation.FloatKeyframeValue;

import content.Content;
import content.StarContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

/**
 * Immutable star model. starType is held as a TransformModel. Each toContent call builds a
 * new StarContent around this model.
 */
public class StarShape implements ContentModel {

    public final TransformModel starType;

    public final FloatKeyframeValue position;
    public final FloatKeyframeValue outerRadius;

    public final String name;
    public final boolean hidden;

    /**
     * The constructor takes outerRadius before position, the reverse of the field order, so
     * callers must pass arguments in this order.
     */
    public StarShape(String name, FloatKeyframeValue outerRadius, FloatKeyframeValue position,
            TransformModel starType, boolean hidden) {
        this.name = name;
        this.position = position;
        this.outerRadius = outerRadius;
        this.starType = starType;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        return new StarContent(drawable, animationHost, this);
    }
}

/*
 * Describes one named path with an int index and a keyframed shape value. toContent wraps it in a
 * ShapeContent for drawing.
 */
package app.shape;

import content.Content;
import content.ShapeContent;

import animation.IntegerChoiceKeyframeValue;

import host.AnimationHost;
import renderer.AnimatedDrawable;

public class ShapePath implements ContentModel {

    /**
     * A plain int fixed at construction. It is included in toString next to the name.
     */
    public final int index;

    public final String name;

    public final boolean hidden;
    public final IntegerChoiceKeyframeValue shape;

    public ShapePath(String name, int index, IntegerChoiceKeyframeValue shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // A new ShapeContent is built on each call around the drawable, the host and this model.
        return new ShapeContent(drawable, animationHost, this);
    }

    @Override
    public String toString() {
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }
}

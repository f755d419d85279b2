/*
 * Describes a rounded-corners step as a mix of keyframed values and fixed numbers. The keyframed
 * values are copies, a list of transforms, an offset, a position and a size. The fixed numbers are
 * start and end indexes and a radius. toContent passes the whole model to a RoundedCornersContent.
 */
package app.shape;

import content.Content;
import content.RoundedCornersContent;

import java.util.List;

import animation.FloatKeyframeValue;
import animation.IntegerChoiceKeyframeValue;
import animation.IntegerKeyframeValue;

import host.AnimationHost;
import renderer.AnimatedDrawable;

public class RoundedCorners implements ContentModel {

    public final FloatKeyframeValue copies;
    /**
     * The list is stored by reference rather than copied, so changes the caller makes to it later
     * are seen through this field.
     */
    public final List<FloatKeyframeValue> transforms;
    public final IntegerChoiceKeyframeValue offset;
    public final IntegerKeyframeValue position;
    public final FloatKeyframeValue size;

    public final String name;
    /**
     * startIndex, endIndex and radius are plain values fixed at construction. Unlike the fields
     * above, they cannot animate.
     */
    public final int startIndex;
    public final int endIndex;
    public final float radius;
    public final boolean hidden;

    public RoundedCorners(String name, FloatKeyframeValue copies, List<FloatKeyframeValue> transforms,
            IntegerChoiceKeyframeValue offset, IntegerKeyframeValue position, FloatKeyframeValue size, int startIndex,
            int endIndex, float radius, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.transforms = transforms;
        this.offset = offset;
        this.position = position;
        this.size = size;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.radius = radius;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // The content gets the drawable, the host and this model, and reads every field from the
        // model.
        return new RoundedCornersContent(drawable, animationHost, this);
    }
}

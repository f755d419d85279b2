/*
 * Describes a trim-path step: an int type code, keyframed start, end and offset values, a name and
 * a hidden flag. toContent turns it into a TrimPathContent.
 */
package app.shape;

import content.Content;
import content.TrimPathContent;

import animation.FloatKeyframeValue;

import host.AnimationHost;
import renderer.AnimatedDrawable;

public class TrimPath implements ContentModel {

    /**
     * A plain int fixed at construction. Only start, end and offset can animate.
     */
    public final int type;
    public final FloatKeyframeValue start;
    public final FloatKeyframeValue end;
    public final FloatKeyframeValue offset;

    public final String name;
    public final boolean hidden;

    public TrimPath(String name, int type, FloatKeyframeValue start, FloatKeyframeValue end,
            FloatKeyframeValue offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // Only the host and this model reach the content. The drawable argument is not used here.
        return new TrimPathContent(animationHost, this);
    }

    @Override
    public String toString() {
        // Each keyframed value is printed through its own toString. Name, type and hidden are left
        // out.
        return "Trim Path: {start: " + start +
                ", end: " + end +
                ", offset: " + offset +
                "}";
    }
}

/*
 * Describes a solid shape fill. It holds the fill rule, a keyframed color, a keyframed opacity, an
 * enabled flag, a name and a hidden flag. toContent wraps it in a FillContent, which reads these
 * fields during drawing.
 */
package app.shape;

import android.graphics.Path;

import animation.IntegerChoiceKeyframeValue;
import animation.IntegerKeyframeValue;

import content.Content;
import content.FillContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class ShapeFill implements ContentModel {

    /**
     * Android fill rule, such as winding or even-odd, that decides which areas of a self-crossing
     * path are filled.
     */
    public final Path.FillType fillType;

    public final String name;
    /**
     * A plain flag fixed at construction, kept apart from hidden. FillContent receives both.
     */
    public final boolean fillEnabled;
    public final IntegerChoiceKeyframeValue color;
    public final IntegerKeyframeValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, IntegerChoiceKeyframeValue color,
            IntegerKeyframeValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // Each call builds a new FillContent holding the drawable, the host and this model.
        return new FillContent(drawable, animationHost, this);
    }


    @Override
    public String toString() {
        return "ShapeFill{" + "color=" + ", fillEnabled=" + fillEnabled + '}';
    }
}

/*
 * Describes an animated gradient fill in final fields: the fill rule, keyframed gradient values,
 * opacity, a gradient type code, a name and a hidden flag. toContent hands the whole model to a
 * GradientFillContent, which reads these fields when it draws.
 */
package app.shape;

import android.graphics.Path;

import animation.ChoiceKeyframeValue;
import animation.FloatKeyframeValue;
import animation.IntegerKeyframeValue;
import animation.PointKeyframeValue;

import content.Content;
import content.GradientFillContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class GradientFill implements ContentModel {

    /**
     * Android fill rule, such as winding or even-odd, that decides which areas of a self-crossing
     * path count as inside.
     */
    public final Path.FillType fillType;
    public final ChoiceKeyframeValue startPoint;
    public final IntegerKeyframeValue endPoint;
    public final PointKeyframeValue gradientColor;
    public final PointKeyframeValue opacity;

    public final String name;
    /**
     * A plain int, fixed at construction, so the gradient type cannot change during the animation.
     */
    public final int gradientType;
    public final boolean hidden;

    public GradientFill(String name, int gradientType, Path.FillType fillType, ChoiceKeyframeValue startPoint,
            IntegerKeyframeValue endPoint, PointKeyframeValue gradientColor, PointKeyframeValue opacity,
            FloatKeyframeValue highlightLength, FloatKeyframeValue highlightAngle, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // The content receives the drawable, the host and this model, so it can reach every
        // keyframed field above.
        return new GradientFillContent(drawable, animationHost, this);
    }
}

// Stand-in for the vector-animation renderer's GradientFillContent (not served): holds its GradientFill model.
package content;

import app.shape.GradientFill;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class GradientFillContent extends ModelContent<GradientFill> {
    public GradientFillContent(AnimatedDrawable drawable, AnimationHost host, GradientFill model) {
        super(drawable, host, model, model.name);
    }
}

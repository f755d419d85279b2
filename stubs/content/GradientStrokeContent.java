// Stand-in for the vector-animation renderer's GradientStrokeContent (not served): holds its GradientStroke model.
package content;

import app.shape.GradientStroke;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class GradientStrokeContent extends ModelContent<GradientStroke> {
    public GradientStrokeContent(AnimatedDrawable drawable, AnimationHost host, GradientStroke model) {
        super(drawable, host, model, model.name);
    }
}

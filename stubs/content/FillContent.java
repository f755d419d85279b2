// Stand-in for the vector-animation renderer's FillContent (not served): holds its ShapeFill model.
package content;

import app.shape.ShapeFill;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class FillContent extends ModelContent<ShapeFill> {
    public FillContent(AnimatedDrawable drawable, AnimationHost host, ShapeFill model) {
        super(drawable, host, model, model.name);
    }
}

// Stand-in for the vector-animation renderer's EllipseContent (not served): holds its EllipseShape model.
package content;

import app.shape.EllipseShape;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class EllipseContent extends ModelContent<EllipseShape> {
    public EllipseContent(AnimatedDrawable drawable, AnimationHost host, EllipseShape model) {
        super(drawable, host, model, model.name);
    }
}

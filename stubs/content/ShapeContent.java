// Stand-in for the vector-animation renderer's ShapeContent (not served): holds its ShapePath model.
package content;

import app.shape.ShapePath;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class ShapeContent extends ModelContent<ShapePath> {
    public ShapeContent(AnimatedDrawable drawable, AnimationHost host, ShapePath model) {
        super(drawable, host, model, model.name);
    }
}

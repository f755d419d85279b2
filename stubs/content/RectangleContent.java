// Stand-in for the vector-animation renderer's RectangleContent (not served): holds its RectangleShape model.
package content;

import app.shape.RectangleShape;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class RectangleContent extends ModelContent<RectangleShape> {
    public RectangleContent(AnimatedDrawable drawable, AnimationHost host, RectangleShape model) {
        super(drawable, host, model, model.name);
    }
}

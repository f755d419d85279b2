// Stand-in for the vector-animation renderer's StarContent (not served): holds its StarShape model.
package content;

import app.shape.StarShape;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class StarContent extends ModelContent<StarShape> {
    public StarContent(AnimatedDrawable drawable, AnimationHost host, StarShape model) {
        super(drawable, host, model, model.name);
    }
}

// Stand-in for the vector-animation renderer's StrokeContent (not served): holds its Stroke model.
package content;

import app.shape.Stroke;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class StrokeContent extends ModelContent<Stroke> {
    public StrokeContent(AnimatedDrawable drawable, AnimationHost host, Stroke model) {
        super(drawable, host, model, model.name);
    }
}

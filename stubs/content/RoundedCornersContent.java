// Stand-in for the vector-animation renderer's RoundedCornersContent (not served): holds its RoundedCorners model.
package content;

import app.shape.RoundedCorners;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class RoundedCornersContent extends ModelContent<RoundedCorners> {
    public RoundedCornersContent(AnimatedDrawable drawable, AnimationHost host, RoundedCorners model) {
        super(drawable, host, model, model.name);
    }
}

// Stand-in for the vector-animation renderer's content (not served): the base of the content
// objects, holding the drawable, the host layer and the model they were built from.
package content;

import host.AnimationHost;
import renderer.AnimatedDrawable;

public abstract class ModelContent<M> implements Content {
    public final AnimatedDrawable drawable;
    public final AnimationHost host;
    public final M model;
    public final String name;

    protected ModelContent(AnimatedDrawable drawable, AnimationHost host, M model, String name) {
        this.drawable = drawable;
        this.host = host;
        this.model = model;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}

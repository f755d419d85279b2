// Stand-in for the vector-animation renderer's TrimPathContent (not served): holds its TrimPath
// model; it needs no drawable.
package content;

import app.shape.TrimPath;
import host.AnimationHost;

public class TrimPathContent extends ModelContent<TrimPath> {
    public TrimPathContent(AnimationHost host, TrimPath model) {
        super(null, host, model, model.name);
    }
}

// Stand-in for the vector-animation renderer's GroupContent (not served): turns each shape of the
// group into its content (models that give none are left out).
package content;

import java.util.ArrayList;
import java.util.List;

import app.shape.ContentModel;
import app.shape.ShapeGroup;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class GroupContent extends ModelContent<ShapeGroup> {
    public final List<Content> contents = new ArrayList<>();

    public GroupContent(AnimatedDrawable drawable, AnimationHost host, ShapeGroup model) {
        super(drawable, host, model, model.name);
        for (ContentModel shape : model.shapes) {
            Content content = shape.toContent(drawable, host);
            if (content != null) {
                contents.add(content);
            }
        }
    }
}

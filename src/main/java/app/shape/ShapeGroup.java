/*
 * Groups child content models under one name with a hidden flag. toContent wraps the group in a
 * GroupContent, which is handed the same child list.
 */
package app.shape;

import java.util.Arrays;
import java.util.List;

import content.Content;
import content.GroupContent;
import host.AnimationHost;
import renderer.AnimatedDrawable;

public class ShapeGroup implements ContentModel {

    public final String name;
    public final List<ContentModel> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
        this.name = name;
        // The child list is stored by reference, not copied, so changes to the caller's list are
        // visible here.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        return new GroupContent(drawable, animationHost, this);
    }

    @Override
    public String toString() {
        // Each child is printed through its own toString. For example, two children show as a
        // bracketed, comma-separated pair.
        return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(shapes.toArray()) + '}';
    }
}

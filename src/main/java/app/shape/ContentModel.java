/*
 * Lets each shape model build its own drawing content from the drawable and the animation host;
 * callers must handle a null result.
 */
package app.shape;

import content.Content;
import host.AnimationHost;
import renderer.AnimatedDrawable;

/**
 * A shape model that can be turned into the content object that draws it. May return null when
 * the drawable does not support the model (see MergePaths).
 */
public interface ContentModel {
    Content toContent(AnimatedDrawable drawable, AnimationHost animationHost);
}

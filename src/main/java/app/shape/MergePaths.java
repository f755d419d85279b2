/*
 * Describes a merge-paths step with a mode code, a name and a hidden flag. toContent returns
 * content for it only when the drawable has merging switched on.
 */
package app.shape;

import content.Content;
import content.MergePathsContent;
import host.AnimationHost;
import logging.Logger;
import renderer.AnimatedDrawable;
import util.StringHelper;

public class MergePaths implements ContentModel {

    public final int mode;

    public final String name;
    public final boolean hidden;

    public MergePaths(String name, int mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimatedDrawable drawable, AnimationHost animationHost) {
        // When enableMergePaths is false, the method logs a warning and returns null rather than
        // content, so callers of toContent must accept null here.
        if (!drawable.enableMergePaths) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        // Unlike most shape models here, the content gets only this model, not the drawable or the
        // host.
        return new MergePathsContent(this);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MergePaths{mode=");
        // The int mode is printed through StringHelper.modeName, not as the raw number.
        sb.append(StringHelper.modeName(mode));
        sb.append('}');
        return sb.toString();
    }
}

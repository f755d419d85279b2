/*
 * Holds one mask: an int mode, a keyframed mask path, a keyframed opacity and an inverted flag,
 * all fixed at construction.
 */
package app.shape;

import animation.IntegerChoiceKeyframeValue;
import animation.IntegerKeyframeValue;

public class Mask {

    public final int mode;
    public final IntegerChoiceKeyframeValue path;
    public final IntegerKeyframeValue opacity;
    public final boolean inverted;

    public Mask(int mode, IntegerChoiceKeyframeValue maskPath, IntegerKeyframeValue opacity, boolean inverted) {
        this.mode = mode;
        // The constructor's maskPath argument is stored in the field named path.
        this.path = maskPath;
        this.opacity = opacity;
        this.inverted = inverted;
    }
}

// Stand-in for the vector-animation renderer's layer (not served): it keeps the animations added
// to it and moves them all to one progress.
package host;

import java.util.ArrayList;
import java.util.List;

import app.transform.KeyframeAnimation;

public class AnimationHost {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    /** Absent (null) animations are skipped. */
    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (KeyframeAnimation<?, ?> animation : animations) {
            animation.setProgress(progress);
        }
    }
}

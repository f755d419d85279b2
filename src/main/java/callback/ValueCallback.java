/*
 * Links in both directions with KeyframeAnimation: setCallback fills keyframeAnimation, and the
 * animation calls getValue on every read with its keyframe data. setValue uses that link to
 * notify. Subclasses override getValue; the base version ignores every argument.
 */
package callback;

import app.transform.KeyframeAnimation;

/**
 * Overrides the value of a keyframe animation. By default it answers the value it was given;
 * subclasses may compute one from the keyframe's values and progress. A null answer leaves the
 * animation's own value in place.
 */
public class ValueCallback<T> {
    /** The animation this callback is attached to, or null. */
    public KeyframeAnimation<?, ?> keyframeAnimation;
    public T value;

    public ValueCallback() {
    }

    /**
     * Fixes the answer, which the base getValue returns until setValue changes it.
     */
    public ValueCallback(T value) {
        this.value = value;
    }

    public T getValue(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }

    /** Changes the answered value and tells the attached animation's listeners. */
    public final void setValue(T value) {
        this.value = value;
        if (keyframeAnimation != null) {
            keyframeAnimation.notifyUpdate();
        }
    }
}

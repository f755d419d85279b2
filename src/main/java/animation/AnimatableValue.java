/*
 * Implementations build the animation that plays their keyframes; K is the keyframe type, A the
 * played type.
 */
package animation;

import app.transform.KeyframeAnimation;

/** An animated model value that creates the animation playing it. */
public interface AnimatableValue<K, A> {
    KeyframeAnimation<K, A> createAnimation();
}

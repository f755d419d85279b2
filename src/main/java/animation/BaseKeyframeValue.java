/*
 * Stores the keyframe list that every subclass animates; a single value becomes one keyframe in an
 * immutable singleton list. A list passed in is kept as given, not copied, so later changes to it
 * show through.
 */
package animation;

import java.util.Collections;
import java.util.List;

import value.Keyframe;

/** The keyframes of an animated model value (one static keyframe for a fixed value). */
public abstract class BaseKeyframeValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseKeyframeValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public String toString() {
        return keyframes.isEmpty() ? "[]" : "values=" + keyframes;
    }
}

/*
 * Turns an overall progress into a value of type A. setProgress stores the progress and notifies
 * listeners, getCurrentKeyframe finds the keyframe that holds it, and the progress helpers map it
 * into that keyframe. getValue asks an attached ValueCallback first and otherwise the subclass's
 * getValueAtKeyframe. setCallback keeps links in both directions so that the callback's setValue
 * reaches these listeners.
 */
package app.transform;

import java.util.ArrayList;
import java.util.List;

import callback.ValueCallback;
import value.Keyframe;

/**
 * An animated value over overall progress 0..1: the keyframe holding the current progress gives
 * the value, eased by its interpolator. An attached ValueCallback may replace the value.
 */
public abstract class KeyframeAnimation<K, A> {
    public interface UpdateListener {
        void onValueChanged();
    }

    public final List<UpdateListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public ValueCallback valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        // Equal progress returns early, so listeners hear only of a real change.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyUpdate();
    }

    public void notifyUpdate() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The keyframe that holds the current progress; before the first one the first, after the last one the last. */
    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            // The first keyframe in list order that contains the progress wins.
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // Needs a non-empty keyframe list; this fallback covers progress that falls in a gap or
        // beyond either end.
        return progress < getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /** Progress within the current keyframe, 0..1. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float span = keyframe.endProgress - keyframe.startProgress;
        // A zero-length or reversed keyframe gives 0 instead of dividing by zero.
        if (span <= 0) {
            return 0f;
        }
        // Clamped because the fallback keyframe may not contain the progress: a keyframe of 0.5..1
        // gives 0.5 at progress 0.75 and 1 at progress 1.2.
        return Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public float getStartProgress() {
        // An empty list reports 0 here and 1 as the end, which is the full progress range.
        return keyframes.isEmpty() ? 0f : keyframes.get(0).startProgress;
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).endProgress;
    }

    /** Attaches the callback (null detaches) and unlinks the one it replaces. */
    public void setCallback(ValueCallback valueCallback) {
        // The old callback's back-reference is cleared, so its setValue no longer notifies this
        // animation.
        if (this.valueCallback != null) {
            this.valueCallback.keyframeAnimation = null;
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.keyframeAnimation = this;
        }
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float interpolated = getInterpolatedCurrentKeyframeProgress();
        if (valueCallback != null) {
            // The callback sees the keyframe's progress range and values, both the raw and the
            // eased keyframe progress, and the overall progress.
            Object value = valueCallback.getValue(keyframe.startProgress, keyframe.endProgress,
                    keyframe.startValue, keyframe.endValue, getLinearCurrentKeyframeProgress(),
                    interpolated, progress);
            if (value != null) {
                return (A) value;
            }
        }
        return getValueAtKeyframe(keyframe, interpolated);
    }

    public abstract A getValueAtKeyframe(Keyframe<K> keyframe, float keyframeProgress);
}

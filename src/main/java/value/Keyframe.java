/*
 * An immutable keyframe holding the values, the easing and the progress range of one animation
 * segment, together with a half-open range test.
 */
package value;

import android.view.animation.Interpolator;

/**
 * One span of an animation: from startValue at startProgress to endValue at endProgress (overall
 * progress 0..1), eased by the interpolator (linear when null).
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final float startProgress;
    public final float endProgress;

    /** A static keyframe: the same value over the whole animation. */
    public Keyframe(T value) {
        this(value, value, null, 0f, 1f);
    }

    public Keyframe(T startValue, T endValue, Interpolator interpolator, float startProgress,
            float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    /**
     * The range is half-open: a keyframe spanning 0 to 0.5 contains 0 and 0.25 but not 0.5, so
     * neighbouring keyframes never both claim a boundary. A static keyframe never contains exactly
     * 1.
     */
    public boolean containsProgress(float progress) {
        return progress >= startProgress && progress < endProgress;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startProgress="
                + startProgress + ", endProgress=" + endProgress + '}';
    }
}

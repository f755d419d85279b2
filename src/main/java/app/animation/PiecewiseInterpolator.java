/*
 * Maps animation progress onto a curve given as equally spaced samples, interpolating linearly
 * between neighbours and clamping input outside (0, 1).
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] data) {
        values = data;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float v) {
        if (v >= 1f) {
            return 1f;
        } else if (v <= 0f) {
            return 0f;
        } else {
            // For example, values {0, 0.5, 1} give a step of 0.5. For v 0.75 the index is 1 and
            // min is 0.5, so the result is 0.5 + 0.5 × 0.5 = 0.75.
            int index = (int) (v * (values.length - 1));
            int indexEnd = Math.min(index, values.length - 2);
            float min = indexEnd * step;
            return values[indexEnd] + (values[indexEnd + 1] - values[indexEnd]) * ((v - min) / step);
        }
    }
}

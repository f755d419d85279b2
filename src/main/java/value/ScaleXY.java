/*
 * A mutable pair of per-axis scale factors that defaults to unscaled; toString gives, for example,
 * 2.0x1.5.
 */
package value;

/** A scale factor per axis; 1 means unscaled. */
public class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}

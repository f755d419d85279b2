/*
 * Holds final references to three points; the PointF objects are kept as passed, so later changes
 * to them by the caller show through here.
 */
package curve;

import android.graphics.PointF;

/** One cubic bezier segment of a path: two control points and the vertex it ends at. */
public class CurveData {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}

/*
 * Holds one path outline: a starting vertex, a closed flag and a list of curves. Both fields stay
 * writable, so the outline can be changed in place after construction.
 */
package app.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import curve.CurveData;

public class ShapeData {

    public PointF vertex;
    public boolean closed;
    public final List<CurveData> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.vertex = initialPoint;
        this.closed = closed;
        // The curves are copied into a new ArrayList, so later changes to the caller's list do not
        // reach this shape.
        this.curves = new ArrayList<>(curves);
    }


    @Override
    public String toString() {
        return "ShapeData{" + "numCurves=" + curves.size() + "closed=" + closed + '}';
    }

    /**
     * The no-argument form leaves vertex null and closed false, with an empty, growable curve
     * list.
     */
    public ShapeData() {
        curves = new ArrayList<>();
    }
}

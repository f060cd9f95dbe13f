/*
 * Collects an ordered list of path steps, each added as a move, a straight line or a cubic curve,
 * in the PathPoint form that PathEvaluator reads; getPoints returns the same live list rather than
 * a copy.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;

public class PathBuilder {
    //所有的点坐标放到数组里
    public ArrayList<PathPoint> points = new ArrayList<>();

    public void addCubic(float control1X, float control1Y, float control2X, float control2Y, float pointX, float pointY) {
        points.add(PathPoint.cubicTo(control1X, control1Y, control2X, control2Y, pointX, pointY));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }

    public void addLine(float x, float y) {
        points.add(PathPoint.lineTo(x, y));
    }

    public void addMove(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }
}

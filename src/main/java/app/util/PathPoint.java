/*
 * Holds one path step: its type, its end coordinates and, for cubic steps only, two control
 * points. Instances come only from the three static factories, which set the type, so the control
 * fields stay zero for move and line points.
 */
package app.util;

public class PathPoint {
    //类型 移动 直线 贝塞尔曲线
    public static final int TYPE_MOVE = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CUBIC = 2;

    public int type;

    public float control1X;
    public float control1Y;

    public float control2X;
    public float control2Y;

    public float pointX;
    public float pointY;

    public static PathPoint cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return new PathPoint(x1, y1, x2, y2, x3, y3);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(TYPE_LINE, x, y);
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(TYPE_MOVE, x, y);
    }

    public float getX() {
        return pointX;
    }

    public float getY() {
        return pointY;
    }

    private PathPoint(int type, float pointX, float pointY) {
        this.type = type;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    /**
     * Used only by cubicTo; it copies both control points and the end point, then marks the step
     * as cubic.
     */
    private PathPoint(float x1, float y1, float x2, float y2, float x3, float y3) {
        control1X = x1;
        control1Y = y1;
        control2X = x2;
        control2Y = y2;
        pointX = x3;
        pointY = y3;
        this.type = TYPE_CUBIC;
    }


}

/*
 * Interpolates between two PathPoints for an animator and chooses the formula from the end point's
 * type: a cubic Bezier, a straight line, or a jump straight to the end point. The result is always
 * a move-type point holding only x and y.
 */
package app.util;

import android.animation.TypeEvaluator;

public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {

        float x, y;
        // For a cubic step, the start point's position is the first anchor, and the end point
        // carries both control points and the last anchor; at fraction 0.5 each anchor weighs
        // 0.125 and each control point 0.375.
        if (endValue.type == PathPoint.TYPE_CUBIC) {

            float oneMinusT = 1 - fraction;

            //起始点
            x = oneMinusT * oneMinusT * oneMinusT * startValue.pointX;

            //第一个控制点
            x += 3 * oneMinusT * oneMinusT * fraction * endValue.control1X;
            //第二个控制点
            x += 3 * oneMinusT * fraction * fraction * endValue.control2X;
            //最后一个点
            x += fraction * fraction * fraction * endValue.pointX;

            //起始点
            y = oneMinusT * oneMinusT * oneMinusT * startValue.pointY;
            //第一个控制点
            y += 3 * oneMinusT * oneMinusT * fraction * endValue.control1Y;
            //第二个控制点
            y += 3 * oneMinusT * fraction * fraction * endValue.control2Y;
            //最后一个点
            y += fraction * fraction * fraction * endValue.pointY;

        } else if (endValue.type == PathPoint.TYPE_LINE){
            x = startValue.pointX + (endValue.pointX - startValue.pointX) * fraction;
            y = startValue.pointY + (endValue.pointY - startValue.pointY) * fraction;
        }else {
            //最后一个点
            x = endValue.pointX;
            y = endValue.pointY;
        }

        return PathPoint.moveTo(x, y);
    }
}

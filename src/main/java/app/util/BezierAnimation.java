/*
 * Moves a view along a cubic Bezier curve from a start point to an end point. The constructors
 * store the raw coordinate values and their types. initialize resolves them against the view and
 * parent sizes and builds the four curve points. applyTransformation then evaluates the curve at
 * each interpolated time and sets the result as a translation, so initialize must run before the
 * first transformation.
 */
package app.util;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 定义贝塞尔曲线动画
 */
public class BezierAnimation extends Animation {
    private int startXType = Animation.ABSOLUTE;
    private int endXType = Animation.ABSOLUTE;
    private int startYType = Animation.ABSOLUTE;
    private int endYType = Animation.ABSOLUTE;
    private float startXValue = 0.0f;
    private float endXValue = 0.0f;
    private float startYValue = 0.0f;
    private float endYValue = 0.0f;
    private float startX;
    private float endX;
    private float startY;
    private float endY;
    private PointF start;
    private PointF end;
    private PointF control1;
    private PointF control2;

    /**
     * Treats all four values as absolute pixel offsets.
     */
    public BezierAnimation(float fromXValue, float toXValue,
                           float fromYValue, float toYValue) {
        startXValue = fromXValue;
        endXValue = toXValue;
        startYValue = fromYValue;
        endYValue = toYValue;
        startXType = Animation.ABSOLUTE;
        endXType = Animation.ABSOLUTE;
        startYType = Animation.ABSOLUTE;
        endYType = Animation.ABSOLUTE;
    }

    /**
     * Evaluates one coordinate of the cubic curve in Bernstein form and rounds it to a whole
     * pixel; for example, t = 0.5 with v0..v3 = 0, 0, 100, 100 gives 0.125*0 + 0.375*0 + 0.375*100
     * + 0.125*100 = 50.
     */
    private float cubicInterpolate(float t, float v0, float v1, float v2, float v3) {
        double result = Math.pow(1 - t, 3) * v0 +
                3 * t * Math.pow(1 - t, 2) * v1 +
                3 * Math.pow(t, 2) * (1 - t) * v2 +
                Math.pow(t, 3) * v3;
        return Math.round(result);
    }

    private long quadraticInterpolate(float t, float v0, float v1, float v2) {
        return Math.round(Math.pow(1 - t, 2) * v0 + (1 - t) * 2 * t * v1 + Math.pow(t, 2) * v2);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float x = cubicInterpolate(interpolatedTime, start.x, control1.x, control2.x, end.x);
        float y = cubicInterpolate(interpolatedTime, start.y, control1.y, control2.y, end.y);
        transformation.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);//构造方法之后这里会被调用
        this.startX = resolveSize(startXType, startXValue, width, parentWidth);
        this.endX = resolveSize(endXType, endXValue, width, parentWidth);
        this.startY = resolveSize(startYType, startYValue, height, parentHeight);
        this.endY = resolveSize(endYType, endYValue, height, parentHeight);
        start = new PointF(startX, startY);
        end = new PointF(endX, endY);
        control1 = new PointF(startX, endY);
        // The first control point sits 100 px left of and 100 px below the start, and the second
        // sits 100 px right of the start and 50 px below the end, so the path bows outward instead
        // of running straight.
        control1 = new PointF(startX - 100, startY + 100);
        control2 = new PointF(startX + 100, endY + 50);
    }

    /**
     * Each type is an Animation size type (ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT) and
     * tells resolveSize how to read the matching value.
     */
    public BezierAnimation(int fromXType, float fromXValue, int toXType, float toXValue,
                           int fromYType, float fromYValue, int toYType, float toYValue) {
        startXValue = fromXValue;
        endXValue = toXValue;
        startYValue = fromYValue;
        endYValue = toYValue;
        startXType = fromXType;
        endXType = toXType;
        startYType = fromYType;
        endYType = toYType;
    }
}

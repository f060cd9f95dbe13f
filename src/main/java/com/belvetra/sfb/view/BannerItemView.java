/*
 * Custom view that draws one white rounded rectangle with semicircular ends, placed centered,
 * right-aligned or left-aligned in its bounds and widened by rectWidth.
 */
package com.belvetra.sfb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BannerItemView extends View {

    public static final int LOCATION_CENTER = 0;
    public static final int LOCATION_RIGHT = 1;
    public static final int LOCATION_LEFT = 2;
    private int location = LOCATION_CENTER;
    private float rectWidth;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();
    private static  final String TAG = BannerItemView.class.getSimpleName();

    public BannerItemView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    public int getLocation() {
        return location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Delegates to the one-argument constructor, so the paint is set to white before location is
     * stored.
     */
    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (location) {
            case LOCATION_CENTER:
                // The int divisions run before conversion to float. For width 100, height 20 and
                // rectWidth 10, left is 50-10-10 = 30 and right is 70, giving a 40-wide centered
                // shape.
                rectF.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rectF.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
            case LOCATION_RIGHT:
                // With the same numbers, left is 100-20-10 = 70 and right is 100.
                rectF.left = getWidth() - getHeight() - rectWidth;
                rectF.right = getWidth();
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
            case LOCATION_LEFT:
                rectF.left = 0;
                rectF.right = getHeight() + rectWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
            // Any other location leaves rectF from the previous draw, or the empty initial rect.
            default:
                break;
        }

        // A corner radius of half the height makes the ends semicircles; height 20 gives radius
        // 10.
        canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, mPaint);
    }

    /**
     * Unlike setRectWidth, this does not call invalidate, so the change shows only at the next
     * redraw.
     */
    public void setLocation(int location) {
        this.location = location;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }


}

/*
 * Draws a full-size dim layer with holes cleared for the target rect and each highlight rect, then
 * lays out component views around the target. setTargetRect stores the target shifted by
 * offsetX/offsetY and grown by the paddings, so those setters must run before it. onLayout and
 * dispatchDraw both read that stored rect. Children carry the nested LayoutParams: the anchor
 * picks the side, the fit picks alignment along it, and dp offsets shift the result.
 * isTouchInTarget tests a point against the same rects.
 */
package com.belvetra.sfb.view.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide layer: a dim mask with the target (and any extra highlight) cut out, and the
 * components laid out beside the target as their LayoutParams say.
 */
class MaskView extends ViewGroup {

    static final int ROUNDRECT = 0;
    static final int CIRCLE = 1;

    private final RectF targetRect = new RectF();
    private final List<RectF> highlightRects = new ArrayList<>();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int maskColor = Color.BLACK;
    private int maskAlpha = 255;
    private int corner;
    private int padding;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int graphStyle = ROUNDRECT;
    private boolean overlayTarget;
    private int offsetX, offsetY;

    MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        // The view gets its own offscreen layer, so the CLEAR eraser punches holes in the mask
        // alone rather than in whatever the canvas already holds.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void setMaskColor(int color) { maskColor = color; }

    void setMaskAlpha(int alpha) { maskAlpha = alpha; }

    void setTargetCorner(int corner) { this.corner = corner; }

    void setTargetPadding(int padding) { this.padding = padding; }

    void setTargetPaddingLeft(int p) { paddingLeft = p; }

    void setTargetPaddingTop(int p) { paddingTop = p; }

    void setTargetPaddingRight(int p) { paddingRight = p; }

    void setTargetPaddingBottom(int p) { paddingBottom = p; }

    void setGraphStyle(int style) { graphStyle = style; }

    void setOverlayTarget(boolean b) { overlayTarget = b; }

    void setOffsetX(int x) { offsetX = x; }

    void setOffsetY(int y) { offsetY = y; }

    void addHighlightRect(RectF rect) { highlightRects.add(rect); }

    /**
     * Offset is applied first, then padding. Example: rect (100,200,300,260), zero offsets,
     * padding 10 and paddingTop 4 give (90,186,310,270). Later changes to padding or offsets do
     * not move a rect already stored.
     */
    void setTargetRect(Rect rect) {
        targetRect.set(rect);
        targetRect.offset(offsetX, offsetY);
        targetRect.left -= padding + paddingLeft;
        targetRect.top -= padding + paddingTop;
        targetRect.right += padding + paddingRight;
        targetRect.bottom += padding + paddingBottom;
        requestLayout();
        invalidate();
    }

    /**
     * Only rectangles are tested: with CIRCLE style, a point inside the rect but outside the drawn
     * circle still counts. The target counts even when overlayTarget keeps it dimmed.
     */
    boolean isTouchInTarget(float x, float y) {
        if (targetRect.contains(x, y)) return true;
        for (RectF r : highlightRects) {
            if (r.contains(x, y)) return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full spec size whatever the mode, and lets each child be at most that big.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            float left, top;
            boolean horizontal = lp.targetAnchor == LayoutParams.ANCHOR_LEFT
                    || lp.targetAnchor == LayoutParams.ANCHOR_RIGHT;
            if (horizontal) {
                // Left and right anchors put the child outside the target's edge and align it
                // vertically by fit. Example: ANCHOR_LEFT, target left 90, child width 50 gives
                // left 40.
                left = lp.targetAnchor == LayoutParams.ANCHOR_LEFT ? targetRect.left - cw : targetRect.right;
                top = fit(lp.targetParentPosition, targetRect.top, targetRect.bottom, ch);
            } else {
                // Other anchors align horizontally by fit. ANCHOR_TOP puts the child above the
                // target, ANCHOR_BOTTOM below it, and ANCHOR_OVER or any other value starts it at
                // the target's top.
                left = fit(lp.targetParentPosition, targetRect.left, targetRect.right, cw);
                if (lp.targetAnchor == LayoutParams.ANCHOR_TOP) top = targetRect.top - ch;
                else if (lp.targetAnchor == LayoutParams.ANCHOR_BOTTOM) top = targetRect.bottom;
                else top = targetRect.top;
            }
            // Offsets are in dp: offsetX 10 at density 3 moves the child 30 px. The float
            // positions are truncated to ints when laid out.
            left += lp.offsetX * density;
            top += lp.offsetY * density;
            child.layout((int) left, (int) top, (int) left + cw, (int) top + ch);
        }
    }

    private static float fit(int fit, float start, float end, int size) {
        // PARENT_END aligns the child's end to end. PARENT_CENTER centers it: start 90, end 310,
        // size 100 gives (90+310-100)/2 = 150. Any other value aligns to start.
        if (fit == LayoutParams.PARENT_END) return end - size;
        if (fit == LayoutParams.PARENT_CENTER) return (start + end - size) / 2f;
        return start;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        maskPaint.setColor(maskColor);
        // Setting alpha after color makes maskAlpha replace the color's own alpha.
        maskPaint.setAlpha(maskAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // With overlayTarget the target stays dimmed. Highlight rects are cleared either way.
        if (!overlayTarget) {
            erase(canvas, targetRect);
        }
        for (RectF rect : highlightRects) {
            erase(canvas, rect);
        }
        // Children are drawn last, on top of the mask and its holes.
        super.dispatchDraw(canvas);
    }

    private void erase(Canvas canvas, RectF rect) {
        // CIRCLE uses the larger side as the diameter, so the circle covers the whole rect: a
        // 200×60 rect gives radius 100.
        if (graphStyle == CIRCLE) {
            canvas.drawCircle(rect.centerX(), rect.centerY(),
                    Math.max(rect.width(), rect.height()) / 2f, eraser);
        } else {
            canvas.drawRoundRect(rect, corner, corner, eraser);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only the nested LayoutParams pass, because onLayout casts to it. Other params go through
        // generateLayoutParams, which keeps width and height only and takes the default anchor and
        // fit.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {
        static final int ANCHOR_LEFT = GuideComponent.ANCHOR_LEFT;
        static final int ANCHOR_TOP = GuideComponent.ANCHOR_TOP;
        static final int ANCHOR_RIGHT = GuideComponent.ANCHOR_RIGHT;
        static final int ANCHOR_BOTTOM = GuideComponent.ANCHOR_BOTTOM;
        static final int ANCHOR_OVER = GuideComponent.ANCHOR_OVER;
        static final int PARENT_START = GuideComponent.FIT_START;
        static final int PARENT_END = GuideComponent.FIT_END;
        static final int PARENT_CENTER = GuideComponent.FIT_CENTER;

        /**
         * Defaults: below the target, centered along it, with no offset.
         */
        int targetAnchor = ANCHOR_BOTTOM;
        int targetParentPosition = PARENT_CENTER;
        int offsetX = 0;
        int offsetY = 0;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

package com.tencent.qcloud.tim.uikit.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draw settings of a bubble view with an arrow: where along the edge the arrow sits (0..1) and
 * the bubble colour.
 */
public class SharpViewRenderProxy {

    private final View mView;
    private float mRelativePosition = 0.5f;

    public SharpViewRenderProxy(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        mView = view;
    }

    public float getRelativePosition() {
        return mRelativePosition;
    }

    public void setRelativePosition(float relativePosition) {
        mRelativePosition = relativePosition;
        mView.invalidate();
    }

    public void setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
    }
}

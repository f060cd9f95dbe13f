/*
 * Horizontal scroll view that cuts fling velocity to one eighth; for example 4000 px/s becomes
 * 500, and int division truncates toward zero, so -15 becomes -1.
 */
package com.belvetra.sfb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorAutoScrollView extends HorizontalScrollView {

    public HorAutoScrollView(Context context) {
        super(context);
    }

    public HorAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 降低惯性滑动速度
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX / 8);
    }
}

/*
 * A LinearLayout that implements SharpView by creating a SharpViewRenderProxy for itself. Each of
 * the three constructors forwards its arguments to init, and getRenderProxy hands that proxy to
 * callers.
 */
package com.tencent.qcloud.tim.uikit.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SharpLinearLayout extends LinearLayout implements SharpView {

    private SharpViewRenderProxy mSharpViewRenderProxy;

    public SharpLinearLayout(Context context) {
        super(context);
        // Instances created in code have no XML attributes, so the proxy gets null attrs and a
        // defStyle of 0.
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mSharpViewRenderProxy = new SharpViewRenderProxy(this, context, attrs, defStyle);
    }

    @Override
    public SharpViewRenderProxy getRenderProxy() {
        return mSharpViewRenderProxy;
    }

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SharpLinearLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
}

/*
 * Wraps one layout resource as a guide component, can wire a click on one child view to a
 * callback, and returns fixed placement values through the getters. getView inflates a fresh view
 * on every call. The click is not wired when mClickId is 0 or when the view has no child with that
 * id.
 */
package com.belvetra.sfb.activity.guide.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.view.guide.GuideComponent

class SingleViewComponent : GuideComponent {
    /**
     * Nullable, but the constructor always sets it and getView force-unwraps it.
     */
    var mLayout: Int? = null

    // 需要设置事件的id
    var mClickId: Int = 0
    private var mAnchor: Int = 2
    private var mFit: Int = 16

    /**
     * 偏移量
     */
    private var xOffset = 0
    private var yOffset = 0

    var mCallback: (() -> Unit)? = null

    constructor(
        @LayoutRes layout: Int,
        @IdRes clickId: Int = 0, x: Int = 0, y: Int = 0,
        anchor: Int = 2,
        fit: Int = 16,
        callback: (() -> Unit)? = null
    ) : super() {
        this.mLayout = layout
        this.mClickId = clickId
        this.xOffset = x
        this.yOffset = y
        this.mAnchor = anchor
        this.mFit = fit
        this.mCallback = callback
    }

    override fun getView(inflater: LayoutInflater?): View {
        // Inflated with no parent, so layout_* attributes on the root element of the XML are not
        // applied here.
        val view = inflater?.inflate(mLayout!!, null)
        if (mClickId != 0 && view != null) {
            val iv = view.findViewById<View>(mClickId)
            if (iv != null) {
                iv.setOnClickDelay {
                    // mCallback is read when the click happens, so assigning the public field
                    // after getView still takes effect.
                    mCallback?.invoke()
                }
            }
        }
        // A null inflater leaves view null, and this throws.
        return view!!
    }

    override fun getAnchor(): Int {
        return mAnchor
    }

    override fun getFitPosition(): Int {
        return mFit
    }

    override fun getXOffset(): Int {
        return xOffset
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    override fun stopPagAnim() {
    }
}

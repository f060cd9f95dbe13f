package com.belvetra.sfb.util.guide

import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import org.libpag.PAGView

/**
 * 从当前页面的内容区移除PagView
 */
class RemovePagViewAction(private val pagView: PAGView) : () -> Unit {
    /**
     * Removes pagView from the content frame of the activity that ActivityUtils.getTopActivity() returns. If pagView is
     * not a direct child there, nothing is removed.
     */
    override fun invoke() {
        val activity = ActivityUtils.getTopActivity()
        val vLayoutMask = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        vLayoutMask.removeView(pagView)

    }

}

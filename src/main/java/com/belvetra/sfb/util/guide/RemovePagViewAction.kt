package com.belvetra.sfb.util.guide

import android.view.ViewGroup
import com.blankj.utilcode.util.a_2
import org.libpag.PAGView

/**
 * 从当前页面的内容区移除PagView
 */
class RemovePagViewAction(private val pagView: PAGView) : () -> Unit {
    /**
     * Removes pagView from the content frame of the activity that a_2.O() returns. If pagView is
     * not a direct child there, nothing is removed.
     */
    override fun invoke() {
        val activity = a_2.O()
        val vLayoutMask = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        vLayoutMask.removeView(pagView)

    }

}

package com.belvetra.sfb.util.gameUtil

import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import org.libpag.PAGView

/**
 * Detaches pagView from the content frame of ActivityUtils.getTopActivity()'s window decor view.
 */
class RemovePagViewAction(
    private val pagView: PAGView
) : () -> Unit {

    override fun invoke() {
        val decorView = ActivityUtils.getTopActivity().window.decorView
        // Only pagView is removed; other content children stay attached.
        decorView.findViewById<ViewGroup>(android.R.id.content).removeView(pagView)
    }
}

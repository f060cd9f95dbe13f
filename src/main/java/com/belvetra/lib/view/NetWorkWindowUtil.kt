/*
 * Puts a network-attention banner at the top of the current activity's content and removes banners
 * again, tracking which activity holds which banner in listshowActivitys. showAttention creates
 * the map and registers lifecycle callbacks on first use. The callbacks drop destroyed activities
 * from the map. dismissAttention removes every banner and resets the map to null, so the next show
 * starts fresh.
 */
package com.belvetra.lib.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.NetState
import util.ScreenUtil as ScreenMetrics

object NetWorkWindowUtil {
    var listshowActivitys: MutableMap<Activity, NetWorkAttentionView>? = null

    /**
     * Ensures the callbacks are registered only once, even though the map is recreated after each
     * dismissal.
     */
    private var lifecycleHooked = false

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(activity: Activity) {
            listshowActivitys?.remove(activity)
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun showAttention() {
        // Acts only when NetState.state is -1 and an activity is on top without a banner yet (the
        // receiver also hears the network go while no activity is open).
        val top = ActivityUtils.getTopActivity()
        if (NetState.state != -1 || top == null || listshowActivitys?.containsKey(top) == true) return
        // The view hierarchy must be changed on the UI thread, so the work is posted there.
        ActivityUtils.getTopActivity().runOnUiThread {
            if (listshowActivitys == null) {
                listshowActivitys = mutableMapOf()
            }
            if (!lifecycleHooked) {
                top.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                lifecycleHooked = true
            }
            val view = ActivityUtils.getTopActivity().window.decorView
            NetWorkAttentionView(ActivityUtils.getTopActivity()).apply {
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // The banner sits in the content FrameLayout at full width, pushed down by
                // ScreenMetrics.topOffset().
                lp.topMargin = ScreenMetrics.topOffset()
                layoutParams = lp
            }.let {
                view.findViewById<ViewGroup>(android.R.id.content).addView(it)
                listshowActivitys!![ActivityUtils.getTopActivity()] = it
            }
        }
    }

    fun dismissAttention() {
        listshowActivitys?.let { map ->
            for (mutableEntry in map) {
                // Each banner is removed from its own activity's content view, so banners in
                // activities below the top one are removed too.
                mutableEntry.key.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    .removeView(mutableEntry.value)
            }
            listshowActivitys!!.clear()
            listshowActivitys = null
        }
    }
}

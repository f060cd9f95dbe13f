/*
 * Wraps a click listener that can block the tap with a toast, drops repeat taps on one view and
 * reports a tracking event; ViewClickDelay holds the last view hash and click time, shared by
 * every view using it.
 */
package com.belvetra.sfb

import android.view.View
import com.belvetra.lib.ViewClickDelay
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent

/**
 *
 * @description：外挂控件(插件)
 *
 */

/*
 * 防重复点击：可选提示拦截，点击后上报埋点
 * */
fun View.setOnClickDelay(d:PointOperationEvent?=null,tips:String?=null,isShowTips:Boolean?=null, showTip:String?=null,click: (v: View) -> Unit) = setOnClickListener {
    if (isShowTips == true && showTip != null){
        ToastUtils.show(showTip)
        return@setOnClickListener
    }else{
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()

            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            click(it)
        } else {
            var currentTime: Long = System.currentTimeMillis()

            if (currentTime - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = currentTime
                click(it)
            }
        }
    }
    // Reached even when the debounce dropped the click, but not after a blocking toast, which
    // returns early.
    if (d != null){
        PointParseUtils.uploadOperation(d)
    }
}

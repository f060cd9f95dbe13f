/*
 * Keeps one shared XToast reference, null until set, next to floating-window helper methods.
 */
package com.belvetra.sfb.util

import android.app.Activity
import toast.XToast

object FloatWindowUtil {

    var xtoast: XToast<XToast<*>>? = null

    fun removeWindow(){
    }

    fun  showLoveActivity(activity: Activity, type: Int, otheruser: String, isSelf: Boolean){
    }
}

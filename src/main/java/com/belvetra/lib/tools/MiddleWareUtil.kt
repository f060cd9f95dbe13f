/*
 * Holds one shared refresh callback; each setRefreshCall replaces the previous one.
 */
package com.belvetra.lib.tools

object MiddleWareUtil {
    var callSuccess : (() -> Unit)? = null

    fun setRefreshCall(callSuccess : ( () -> Unit) ) {
        MiddleWareUtil.callSuccess = callSuccess
    }
}

package com.belvetra.sfb.util

/**
 * 返回回调
 */
object ActivityCallBackUtils {

    /**
     * 返回回调
     */
    var callFinish: ((String) -> Unit)? = null


    /**
     * 设置回调
     * @param callFinish Function1<String, Unit>
     */
    fun setCall(callFinish: ((String) -> Unit)? = null) {
        // Replaces any earlier callback. Calling with no argument clears it to null.
        this.callFinish = callFinish
    }
}

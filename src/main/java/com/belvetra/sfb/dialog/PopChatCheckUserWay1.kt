/*
 * Turns the IM SDK's friend-check callback into one Boolean result that is passed to the given
 * function.
 */
package com.belvetra.sfb.dialog

import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class PopChatCheckUserWay1(private val call: (ok: Boolean) -> Unit) : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
    /**
     * Any SDK error is reported as false, so callers cannot tell an error apart from a failed
     * check.
     */
    override fun onError(code: Int, msg: String?) {
        call(false)
    }

    /**
     * An empty list gives false before index 0 is read.
     */
    override fun onSuccess(v2TIMFriendCheckResult: List<V2TIMFriendCheckResult>) {
        // only result type 3 of the first entry counts as success
        call(v2TIMFriendCheckResult.isNotEmpty() && v2TIMFriendCheckResult[0].resultType == 3)
    }
}

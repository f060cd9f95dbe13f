/*
 * Turns the friend-check result into a single Boolean for the supplied callback, which onSuccess
 * and onError each call once.
 */
package com.belvetra.sfb.view.chat

import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMValueCallback

class MsgViewCheckUserWayCallback(
  private val call: (Boolean) -> Unit,
) : V2TIMValueCallback<List<out V2TIMFriendCheckResult>> {
  override fun onSuccess(results: List<out V2TIMFriendCheckResult>) {
    // For example, an empty list gives false, and a list whose first entry has resultType 3 gives
    // true, whatever the later entries hold.
    val isOne = !results.isEmpty() && results[0].resultType == 3
    call(isOne)
  }

  override fun onError(code: Int, desc: String?) {
    call(false)
  }
}

/*
 * Callback for deleting a conversation that ignores both the error and the success.
 */
package com.belvetra.sfb.dialog

import com.tencent.imsdk.v2.V2TIMCallback

class PopChatDeleteConv1 :
    V2TIMCallback {
    override fun onError(code: Int, desc: String?) {}
    override fun onSuccess() {}

}

/*
 * Both methods ignore their arguments, so the success or error code of a deletion goes unreported.
 */
package com.belvetra.sfb.view.chat

import com.tencent.imsdk.v2.V2TIMCallback

class MsgViewDeleteConvCallback : V2TIMCallback {
  override fun onSuccess() {
  }

  override fun onError(code: Int, desc: String?) {
  }
}

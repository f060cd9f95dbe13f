/*
 * Saves the received user JSON on the view, then asks the view to redraw its chat.
 */
package com.belvetra.sfb.view.chat

import org.json.JSONObject

class MsgViewChatNoConvOnSuccess1(
  private val view: MsgView,
) : Function1<JSONObject, Unit> {
  override fun invoke(json: JSONObject) {
    view.userJson = json
    view.refreshChatView()
  }
}

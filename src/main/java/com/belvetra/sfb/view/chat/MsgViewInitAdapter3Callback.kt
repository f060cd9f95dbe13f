/*
 * Stores the delivered user JSON on the view, then calls refreshChatView so the chat is redrawn.
 */
package com.belvetra.sfb.view.chat

import org.json.JSONObject

class MsgViewInitAdapter3Callback(
  private val view: MsgView,
) : Function1<JSONObject, Unit> {
  override fun invoke(json: JSONObject) {
    view.userJson = json
    view.refreshChatView()
  }
}

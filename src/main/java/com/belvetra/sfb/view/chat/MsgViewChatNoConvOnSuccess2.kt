package com.belvetra.sfb.view.chat

import org.json.JSONObject

/**
 * Replaces the view's userJson with the callback's JSON object and triggers refreshChatView
 * afterwards.
 */
class MsgViewChatNoConvOnSuccess2(
  private val view: MsgView,
) : Function1<JSONObject, Unit> {
  override fun invoke(json: JSONObject) {
    view.userJson = json
    view.refreshChatView()
  }
}

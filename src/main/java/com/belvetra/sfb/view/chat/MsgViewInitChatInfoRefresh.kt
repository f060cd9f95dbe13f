/*
 * Calls sendMessageRefresh on the view only when the Boolean is true; false is ignored.
 */
package com.belvetra.sfb.view.chat

class MsgViewInitChatInfoRefresh(
  private val view: MsgView,
) : Function1<Boolean, Unit> {
  override fun invoke(refresh: Boolean) {
    if (refresh) {
      view.sendMessageRefresh()
    }
  }
}

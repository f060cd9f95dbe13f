/*
 * Routes a room-user popup action: "follow" checks the user through checkUserWay, and "unfollow"
 * loads the conversation list with a stranger-page handler.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.sfb.util.ImChatMiddleWare

class MsgViewPopRoomUser(
  private val view: MsgView,
  private val id: String,
) : Function1<String, Unit> {
  override fun invoke(action: String) {
    // Any action string other than these two is ignored.
    if (action == "follow") {
      // 关注
      view.checkUserWay(id, MsgViewPopRoomUserFollowCheck(view, id))
    } else if (action == "unfollow") {
      // 取关
      ImChatMiddleWare.getAllConversationList(MsgViewPopRoomUserStranger(view, id))
    }
  }
}

/*
 * Second step of the follow path: on true it loads the conversation list and hands the outcome to
 * MsgViewPopRoomUserAddFriend; false ends the chain.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.sfb.util.ImChatMiddleWare

class MsgViewPopRoomUserFollowCheck(
  private val view: MsgView,
  private val id: String,
) : Function1<Boolean, Unit> {
  override fun invoke(followed: Boolean) {
    if (followed) {
      // 去好友页面
      ImChatMiddleWare.getAllConversationList(MsgViewPopRoomUserAddFriend(view, id))
    }
  }
}

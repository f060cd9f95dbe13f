package com.tencent.qcloud.tim.uikit.modules.chat.base

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.conversation.base.DraftInfo

/**
 * The chat a ChatLayout shows: the partner's user id (or the group id) and how the two relate.
 */
class ChatInfo {
    var chatName: String? = null
    var draft: DraftInfo? = null
    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP */
    var type: Int = V2TIMConversation.V2TIM_C2C
    var id: String? = null
    var isBlack: Boolean = false
    var isFriends: Boolean = false
    var focusStatue: Int = 0
    var isOnline: Boolean = false
    var isRepeat: Boolean = false
}

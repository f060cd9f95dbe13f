/*
 * Two stateless helpers over chat messages: one copies the chat's focus status onto every message
 * the provider holds, the other checks whether the current user has sent enough messages to reach
 * a limit.
 */
package com.tencent.qcloud.tim.uikit.utils

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

object ChatMsgUtils {
    fun fitterMsg(
        chatInfo: ChatInfo,
        dataProvider: ChatProvider
    ) {
        dataProvider.mDataSource.forEach {
            it.focusStatue = chatInfo.focusStatue
        }
    }

    fun isMaxSendLimit(list: List<MessageInfo>): Boolean {
        var num = 0
        list.forEach {
            if (it.isSelf()) {
                num++
            }
        }
        // True once five or more messages in the list were sent by the current user; four self
        // messages plus any number of others gives false.
        return num >= 5
    }
}

/*
 * Holds the integer item types that room message models return from getItemType, one named
 * constant per kind of room message, so renderers and models agree on the same numbers.
 */
package com.belvetra.sfb.util

class RoomMsgHelper {
    companion object {
        //普通文本消息
        const val TYPE_NORMAL_CHAT = 1
        //贴士
        const val TYPE_TIP = 2
        //进入/退出房间
        const val TYPE_USER_JOIN_OR_LEAVE = 3
        // 用户选择了角色
        const val TYPE_USER_SEL_ROLE = 4
        // 房主选择了剧本
        const val TYPE_OWNER_SEL_SCRIPT = 5
        //用户切换了角色
        const val TYPE_USER_SWITCH_ROLE = 6
        //房主变更
        const val TYPE_OWNER_CHANGE = 7
        //房主推荐了剧本
        const val TYPE_RECOMMEND_SCRIPT = 8
        // 收到了满礼
        const val TYPE_RECVIVE_FULL_GIFT = 2
        // 送给了对方喜意时的消息
        const val TYPE_PLEASANT_SEND = -9
        //要求房主设置固定币和返佣
        const val TYPE_SET_HOST_COIN = 16
        //要求观众成为房主
        const val TYPE_TO_BE_HOST = 17
        //要求观众去修改一下头像 昵称 性别
        const val TYPE_TO_SETTING = 18

    }
}

package com.belvetra.sfb.api.bean

/**
 * 好友请求后续行为
 */
data class FriendChangeParam(
        var type:Int?,
        var count: Int?)

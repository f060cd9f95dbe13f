package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 用户所在房间信息
 */
data class RoomUserStatusModel(
    @SerializedName("game_addr")
    val game_addr: String,
    // 用户所处房间状态
    @SerializedName("game_status")
    val gameStatus: Int,
    @SerializedName("is_in_room")
    val isInRoom: Boolean//用户是否在房间内
)

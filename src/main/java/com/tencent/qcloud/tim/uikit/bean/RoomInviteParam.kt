/*
 * Carries room invitation details parsed by Gson: inviter, room identity, game mode and friendship
 * flag.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, which gives a no-argument constructor, so missing JSON keys keep
 * these defaults.
 */
data class RoomInviteParam(
    @SerializedName("inviteName")
    var inviteName: String = "",
    @SerializedName("ownerIcon")
    var ownerIcon: String = "",
    @SerializedName("roomId")
    var roomId: Int = 0,
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("roomNum")
    var roomNum: Int = 0,
    @SerializedName("gameMode")
    var gameMode: Int = 0,
    @SerializedName("is_friend")
    var isFriend: Int = 0
)

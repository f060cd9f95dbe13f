/*
 * Holds a user's profile, status codes and RoomInfo, which Gson maps from the named JSON keys.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

/**
 * roomInfo and blankTime have no defaults, so every constructor call must pass both.
 */
data class User(
    @SerializedName("avatar")
    var avatar: String ="",
    @SerializedName("friend_status")
    var friendStatus: Int =0,
    @SerializedName("gender")
    var gender: Int =0,
    @SerializedName("id")
    var id: Int =0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("online_status")
    var onlineStatus: Int=0,
    @SerializedName("room_info")
    var roomInfo: RoomInfo,

    @SerializedName("blankTime")
    var blankTime:Long
)

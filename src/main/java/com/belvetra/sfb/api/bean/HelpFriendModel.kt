/*
 * Holds one helping friend's JSON fields: user id, nickname, icon, status, play count and expiry
 * time. Each property defaults to zero or an empty string.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class HelpFriendModel(
        @SerializedName("expire_time")
        var expireTime: Int = 0,
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("play_num")
        var playNum: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("user_id")
        var userId: Long = 0L)

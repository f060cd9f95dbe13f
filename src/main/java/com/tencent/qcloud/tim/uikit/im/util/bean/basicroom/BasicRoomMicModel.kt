/*
 * Gson reads a mic payload into this immutable record: the sequence number, the "pos" and
 * "old_pos" positions, and the user's details.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomMicModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("pos")
        val pos: Int,
        @SerializedName("old_pos")
        val oldPos: Int,
        @SerializedName("user_info")
        val userInfo: UserInfoModel
)

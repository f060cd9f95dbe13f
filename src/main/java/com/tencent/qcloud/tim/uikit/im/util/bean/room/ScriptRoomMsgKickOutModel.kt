/*
 * Carries a JSON payload of an Int seq and a Long user_id.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgKickOutModel(
    @SerializedName("seq") val seq: Int,
    @SerializedName("user_id") val userId: Long
)

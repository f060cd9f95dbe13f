/*
 * Gson reads the JSON seq key as an Int and user_id as a Long.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgReadyModel(
    @SerializedName("seq") val seq: Int,
    @SerializedName("user_id") val userId: Long
)

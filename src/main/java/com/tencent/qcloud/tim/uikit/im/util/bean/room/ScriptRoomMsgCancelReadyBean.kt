/*
 * Gson maps the JSON keys seq and user_id; seq is an Int and user_id a Long.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgCancelReadyBean(
    @SerializedName("seq") val seq: Int,
    @SerializedName("user_id") val userId: Long
)

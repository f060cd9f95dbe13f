/*
 * SerializedName binds the snake_case JSON keys seq, role_id and user_id to three Long properties.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgCancelReserveBean(
    @SerializedName("seq") val seq: Long,
    @SerializedName("role_id") val roleId: Long,
    @SerializedName("user_id") val userId: Long
)

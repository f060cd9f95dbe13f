/*
 * Gson reads the JSON keys seq, role_id and user_id into three Long values.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgBackRoom(
    @SerializedName("seq") val seq:Long,
    @SerializedName("role_id") val roleId:Long,
    @SerializedName("user_id") val userId:Long
)

/*
 * Gson maps the JSON objects under from and to into SwitchFromUser and SwitchToUser, alongside a
 * Long seq.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgRequestSwitchModel(
    @SerializedName("from") val fromUser: SwitchFromUser,
    @SerializedName("seq") val seq: Long,
    @SerializedName("to") val toUser: SwitchToUser
)

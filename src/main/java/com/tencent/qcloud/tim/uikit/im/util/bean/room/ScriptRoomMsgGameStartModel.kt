/*
 * Gson maps seq and the JSON id arrays kick_users and start_users into lists of Long.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomMsgGameStartModel(
    @SerializedName("seq") val seq:Long,
    @SerializedName("kick_users") val kickUsers:List<Long>,
    @SerializedName("start_users") val startUsers:List<Long>
)

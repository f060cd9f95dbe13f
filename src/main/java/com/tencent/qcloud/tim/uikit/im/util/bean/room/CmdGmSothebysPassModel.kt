/*
 * Gson-mapped payload holding a sequence number, a user ID, a room ID and a user status code; seq
 * and userId are var, so they can change after parsing.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class CmdGmSothebysPassModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("room_id")
    val roomId:Long,
    @SerializedName("user_status")
    val userStatus:Int
)

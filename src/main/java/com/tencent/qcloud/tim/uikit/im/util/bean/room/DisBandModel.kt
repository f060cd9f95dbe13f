/*
 * Holds a Gson-parsed disband reply: room and user ids plus a ret code.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class DisBandModel (
    @SerializedName("room_id")
    var roomId :Long,

    @SerializedName("user_id")
    var  userId:Long,

    @SerializedName("ret")
    var  ret:Int
)

/*
 * Gson maps a kick event between the JSON "kicker" and "kickee" records, with sequence number,
 * timestamp and kick_time.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicKickOutModel(
    @SerializedName("kickee")
    var kickee: UserInfoModel,
    @SerializedName("kicker")
    var kicker: UserInfoModel,
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("ts")
    var ts: Long = 0,
    @SerializedName("kick_time")
    var kick_time: Int = 0
)

/*
 * Gson maps a mute event between two user records, the JSON "shuter" and "shutee", with sequence
 * number, timestamp and shut_time.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicImMuteModel(
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("ts")
    var ts: Long = 0,
    @SerializedName("shut_time")
    var shutTime: Int = 0,
    @SerializedName("shutee")
    var shutee: UserInfoModel,
    @SerializedName("shuter")
    var shuter: UserInfoModel
)

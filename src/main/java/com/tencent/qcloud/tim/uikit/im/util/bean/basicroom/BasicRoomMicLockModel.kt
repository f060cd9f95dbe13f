/*
 * Gson maps a mic lock payload's "seq", "pos" and "lock" integers onto this immutable record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomMicLockModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("pos")
        val pos:Int,
        @SerializedName("lock")
        val lock:Int
)

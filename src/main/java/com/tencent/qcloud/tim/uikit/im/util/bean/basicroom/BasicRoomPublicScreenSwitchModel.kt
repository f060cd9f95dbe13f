/*
 * Gson maps a public screen switch payload's "seq" and "switch" integers onto this immutable
 * record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomPublicScreenSwitchModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("switch")
        val switch: Int
)

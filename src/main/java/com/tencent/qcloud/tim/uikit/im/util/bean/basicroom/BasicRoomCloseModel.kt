/*
 * A mutable record for a room-close JSON payload, read by Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson skips these defaults and an absent key leaves
 * null or zero.
 */
data class BasicRoomCloseModel (
        @SerializedName("reason")        var reason:String = "",
        @SerializedName("seq")        var seq:Int = 0,
        @SerializedName("unblock_duration")        var unblockDuration: Long
)

/*
 * Gson maps a popularity payload's "seq" and "popularity" integers onto this immutable record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomPopularityModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("popularity")
        val popularity: Int
)

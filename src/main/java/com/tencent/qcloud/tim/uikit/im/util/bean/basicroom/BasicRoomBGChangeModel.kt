/*
 * Gson maps a background-change payload's "seq" and "url" keys onto this immutable record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomBGChangeModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("url")
        val url: String
)

/*
 * Gson fills these three read-only values from the seq, duration and room_id keys.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class GmSothebysLoanModel(
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("room_id")
    val roomId: Long
)

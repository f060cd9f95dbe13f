/*
 * Pairs a room id with a seq number read from JSON; seq can be reassigned.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class GmRoomMutchChangeModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("room_id")
    val roomId: Long
)

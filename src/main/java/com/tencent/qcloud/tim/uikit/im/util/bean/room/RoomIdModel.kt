/*
 * Wraps the numeric room id read from the JSON key "room_id".
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class RoomIdModel(
    @SerializedName("room_id")
    val roomId: Int
)

/*
 * Gson-mapped destination room; missing "room_id" or "room_type" keys leave 0.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.commenroom

import com.google.gson.annotations.SerializedName

data class DstRoom(
    @SerializedName("room_id")
    var roomId: Int = 0,
    @SerializedName("room_type")
    var roomType: Int = 0
) {
}

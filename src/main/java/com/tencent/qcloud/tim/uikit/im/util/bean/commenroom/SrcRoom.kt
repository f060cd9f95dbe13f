/*
 * Gson-mapped source room, with the same JSON keys and zero defaults as the destination room.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.commenroom

import com.google.gson.annotations.SerializedName

data class SrcRoom(
    @SerializedName("room_id")
    var roomId: Int = 0,
    @SerializedName("room_type")
    var roomType: Int = 0
) {
}

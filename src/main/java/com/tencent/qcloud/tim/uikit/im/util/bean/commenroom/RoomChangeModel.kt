/*
 * Gson-mapped room change pairing a "seq" number with source and destination rooms, all defaulting
 * to zero.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.commenroom

import com.google.gson.annotations.SerializedName

data class RoomChangeModel(
    @SerializedName("dst_room")
    var dstRoom: DstRoom = DstRoom(),
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("src_room")
    var srcRoom: SrcRoom = SrcRoom()
)

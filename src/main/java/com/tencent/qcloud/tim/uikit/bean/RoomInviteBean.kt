/*
 * Wraps a room invitation for Gson as a custom type tag plus its parameter payload.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class RoomInviteBean(
    @SerializedName("custom_type")
    var customType: String = "",
    @SerializedName("param")
    var param: RoomInviteParam = RoomInviteParam()
)

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 消息： 苏富比同意输
 */

data class CmdGmSothebysOutsBrandModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("users")
    var users: MutableList<CmdGmSothebysOutsBrandUserModel>
)

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 切换用户状态
 * */

data class GmSothebysStatusChgModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("user_status")
    var userStatus: Int
)

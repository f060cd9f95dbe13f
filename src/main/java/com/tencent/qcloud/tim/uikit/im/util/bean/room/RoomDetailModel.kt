/*
 * Room detail mapped from JSON by Gson, holding a sequence number, a flush flag, room info, seat
 * positions and waiting users.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean

/**
 * posInfo and obUsers are var, so callers can replace them after parsing.
 */
data class RoomDetailModel(
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("need_flush")
    val needFlush: Boolean,
    @SerializedName("info")
    val info: GamInfoModel,
    @SerializedName("pos_info")
    var posInfo:  List<PosInfoModel>,
    @SerializedName("wait_users")
    var obUsers: List<UserInfoBean> = mutableListOf(),
    @SerializedName("is_show_card")
    val isShowCard: Boolean = false
)

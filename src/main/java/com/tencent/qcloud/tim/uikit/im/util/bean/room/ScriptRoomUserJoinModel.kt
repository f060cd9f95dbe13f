package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean

/**
 * seq 消息序列号
 * user_info 用户信息
 */
data class ScriptRoomUserJoinModel(
    @SerializedName("seq") val seq: Int,
    @SerializedName("user_info") val user: UserInfoBean
)

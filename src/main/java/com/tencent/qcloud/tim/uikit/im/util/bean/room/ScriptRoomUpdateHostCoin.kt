package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 更新主播手里的比赛币数量
 */
data class ScriptRoomUpdateHostCoin(
    @SerializedName("seq") val seq: Long,
    @SerializedName("host_coin") val hostCoin: Long
)

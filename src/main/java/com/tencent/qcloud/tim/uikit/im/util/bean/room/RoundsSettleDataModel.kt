package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 玩家每轮结算点数及玩家资产增长信息
 */
data class RoundsSettleDataModel(
    //结算轮数
    @SerializedName("rounds")
    val rounds: Int,
    //资产信息
    @SerializedName("brand_worths")
    val brandWorths: List<GmSbBrandWorthModel>,
    @SerializedName("scores") val scores: List<SettleNoticeScoresInfo>
)

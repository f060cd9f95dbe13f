/*
 * Gson maps a JSON payload's snake_case keys onto these properties, including three lists of
 * nested models.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * seq, curRounds, curWorths and scores are var, so they can be reassigned after parsing; curWorths
 * reads the cur_brand_worths key.
 */
data class GmSothebysEndModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("settle_data")
    val settleData: List<GmSothebysEndInfoModel>,
    @SerializedName("cur_rounds")
    var curRounds: Int,
    @SerializedName("cur_brand_worths")
    var curWorths: List<GmSbBrandWorthModel>,
    @SerializedName("scores")
    var scores: List<SettleNoticeScoresInfo>,
)

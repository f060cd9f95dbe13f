/*
 * Gson fills this model from the JSON keys seq, room_id, duration, cur_rounds, cur_brand_worths
 * and scores; the cur_brand_worths array lands in curWorths.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class GmSothebysSettleModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("room_id")
    var roomId: Int,
    @SerializedName("duration")
    var duration: Int, // 持续时间
    @SerializedName("cur_rounds")
    var curRounds: Int, // 当前轮数
    @SerializedName("cur_brand_worths")
    var curWorths: MutableList<GmSbBrandWorthModel>,
    @SerializedName("scores")
    var scores: MutableList<SettleNoticeScoresInfo>

)

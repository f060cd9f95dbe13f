/*
 * Carries one user's result record read from JSON by Gson: identity fields such as nickname,
 * gender and avatar, then rank, score and status codes, then coin amounts.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys (sumHostTime reads "sum_hosting_time"), so match by
 * annotation. funds, goldCoin and settleGoldCoin are Long while goldCoinUnMatch is Int. Only
 * levelStatus is var, and it is 0 when its key is absent.
 */
data class GmSothebysEndInfoModel(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("user_status")
    val userStatus: Int,
    @SerializedName("funds")
    val funds: Long,  //盈亏
    @SerializedName("record_scores")
    val recordScores: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("sum_hosting_time")
    val sumHostTime: Int,
    @SerializedName("grade_status")
    val gradeStatus: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("nickname")
    val nickName: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("level_status")
    var levelStatus: Int = 0,
    @SerializedName("gold_coin")
    val goldCoin: Long,//献金币
    @SerializedName("settle_gold_coin")
    val settleGoldCoin: Long,//结状态的金币
    @SerializedName("gold_coin_un_match")
    val goldCoinUnMatch: Int,
    @SerializedName("win_status")
    val winStatus: Int //1赢，2输
)

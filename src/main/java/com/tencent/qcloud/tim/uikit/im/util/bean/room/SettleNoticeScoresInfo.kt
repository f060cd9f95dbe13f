/*
 * Holds one user's settlement scores as decoded by Gson, with each property filled from the JSON
 * key named in its @SerializedName, not from its Kotlin name.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so the object can be changed after decoding; the JSON key funds fills
 * userMoney.
 */
data class SettleNoticeScoresInfo(
    @SerializedName("user_id") var userId: Long,
    @SerializedName("user_status") var userStatus: Int,//0旁观（未下注、轮空）1、参与(包含直接梭哈)2、退出
    @SerializedName("incr_funds") var incrFunds: Int,//分数
    @SerializedName("deduction_funds") var deductionFunds: Int,//分数
    @SerializedName("reward_brands") var rewardBrands: MutableList<String>,//星星
    @SerializedName("loan_funds") var loanFunds: Int,//分数
    @SerializedName("interest") var interest: Int,//分数
    @SerializedName("funds") var userMoney: Int,//分数
)

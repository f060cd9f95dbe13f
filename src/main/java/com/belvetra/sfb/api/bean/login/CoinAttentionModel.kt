package com.belvetra.sfb.api.bean.login

import com.google.gson.annotations.SerializedName

/** The daily free-coin relief: claims used and allowed today, coins per claim, and whether it can be claimed. */
data class CoinAttentionModel(
    @SerializedName("receive_num")
    var receiveNum: Int = 0,
    @SerializedName("all_num")
    var allNum: Int = 0,
    @SerializedName("gold_coin_num")
    var goldCoinNum: Long = 0,
    @SerializedName("gold_coin_icon")
    var goldCoinIocn: String = "",
    @SerializedName("status")
    var status: Int = 0
)

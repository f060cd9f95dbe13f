/*
 * Describes one user's entry in a game record, mapping snake_case JSON keys such as pos_idx and
 * settle_gold_coin onto camelCase properties.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

/**
 * settleGoldCoin is the only var, so it alone can be changed after parsing; the other properties
 * stay as Gson filled them.
 */
data class RecordDetails(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("pos_idx")
    val posIdx: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("funds")
    val funds: Int,
    @SerializedName("experience")
    val experience: Int,
    @SerializedName("settle_gold_coin")
    var settleGoldCoin: Long
)

/*
 * Maps a JSON snapshot of a game into one record: its game id, user list, brand worth list,
 * discarded brand, current round, loan flag and mode.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * discardBrand is a single nested object while users and brandWorth are lists, and all seven
 * properties are non-null and have no defaults.
 */
data class GlobalDataModel(
    @SerializedName("game_id_str")
    var gameId: String,
    @SerializedName("users")
    var users: List<GlobalDataUserModel>,
    @SerializedName("brand_worth")
    var brandWorth: List<GmSbBrandWorthModel>,
    @SerializedName("discard_brand")
    var discardBrand: DiscardBrandModel,
    @SerializedName("cur_rounds")
    var curRounds: Int,
    @SerializedName("is_loan")
    var isLoan: Boolean,
    @SerializedName("mode")
    var mode: Int
    )

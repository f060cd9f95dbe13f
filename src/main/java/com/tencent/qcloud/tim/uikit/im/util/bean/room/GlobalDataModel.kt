package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Public properties (Java sees getUsers, isLoan, setCurRounds …); curRounds is the only mutable one.
 */
data class GlobalDataModel(
    @SerializedName("game_id_str")
    val gameId: String,
    @SerializedName("users")
    val users: List<GlobalDataUserModel>,
    @SerializedName("brand_worth")
    val brandWorth: List<GmSbBrandWorthModel>,
    @SerializedName("discard_brand")
    val discardBrand: DiscardBrandModel,
    @SerializedName("cur_rounds")
    var curRounds: Int,
    @SerializedName("is_loan")
    val isLoan: Boolean,
    @SerializedName("mode")
    val mode: Int
    )

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 消息： 苏富比用户拿牌
 */

data class CmdGmSothebysGotBrandModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("user_status")
    var userStatus: Int,
    @SerializedName("brands")
    var brands: MutableList<String>,
    @SerializedName("chg_funds")
    var chgFunds: MutableList<GotBrandFounds>,
    @SerializedName("user_offer_prices")
    var userOfferPrices: MutableList<OfferPriceShootPriceModel>
)

/*
 * Gson fills these properties from snake_case JSON keys, with shoot_user_price holding a list of
 * nested price entries.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * isReconnected has no SerializedName, so Gson matches it by its own field name; shootUserPrice is
 * a MutableList, so entries can be added after parsing.
 */
data class GmSothebysOfferPriceModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("shoot_type")
    var shootType: Int,
    @SerializedName("cur_price")
    var curPrice: Int,
    @SerializedName("shoot_user_price")
    var shootUserPrice: MutableList<OfferPriceShootPriceModel> = mutableListOf(),
    var isReconnected: Boolean = false
)

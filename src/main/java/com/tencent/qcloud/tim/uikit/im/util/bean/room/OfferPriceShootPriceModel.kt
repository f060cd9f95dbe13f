/*
 * Carries one user's bid state: the user id, whether they gave up, and the price as a whole-number
 * amount.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class OfferPriceShootPriceModel(
    /**
     * user_id
     */
    @SerializedName("user_id")
    var userId: Long,
    /**
     * 是否放弃
     */
    @SerializedName("is_give_up")
    var isGiveUp: Boolean,
    /**
     * 金额
     */
    @SerializedName("price")
    var price: Int
)

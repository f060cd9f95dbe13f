/*
 * Describes one recharge entry parsed through Gson. Every property has a default, so Kotlin
 * generates a no-argument constructor, and any key missing from the JSON leaves its default value
 * in place.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * The property isFirstCharge reads the JSON key is_first_recharge, so only its SerializedName ties
 * the two together.
 */
data class RechargeModel(
    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("cash")
    var cash: Int = 0,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("recharge_type")
    var rechargeType: Int = 0,
    @SerializedName("pic_url")
    var picUrl: String = "",
    @SerializedName("is_first_recharge")
    var isFirstCharge: Boolean = false,
    @SerializedName("show_tag")
    var showTag: String = ""
)

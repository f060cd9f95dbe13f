/*
 * SerializedName maps withdraw_cash to withDraw and gold_coin to moneyCoin, so the Kotlin names
 * differ from the JSON keys.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with a zero default, so a no-arg constructor exists and absent keys stay 0.
 */
data class UserWallte(
        @SerializedName("cat_id")
        var catId: Int = 0,
        @SerializedName("user_id")
        var userId: Long = 0L,
        @SerializedName("withdraw_cash")
        var withDraw: Int = 0,
        @SerializedName("gold_coin")
        var moneyCoin: Long = 0L

)

/*
 * Gson's SerializedName keys map the snake_case wallet JSON onto camelCase fields; every field is
 * a val with no default.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class UserWalletInfoModel(
        @SerializedName("diamond")
        val diamond: Int,
        @SerializedName("first_charge_status")
        val firstChargeStatus: Boolean,
        @SerializedName("gold")
        val gold: Int, //金币
        @SerializedName("host_coin")
        val hostCoin: Number,
        @SerializedName("income")
        val income: Int, //收入
        @SerializedName("income_sum")
        val incomeSum: Int, //累计收入
        @SerializedName("freeze_income")
        val freezeIncome: Number, //冻结中
        @SerializedName("user_id")
        val userId: Long
)

/*
 * Gson reads one pay grade from snake_case JSON keys, and the object also carries a local select
 * flag.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class PayGradeModel(
    @SerializedName("grade_id")
    val gradeId: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("recharge_type")
    val rechargeType: Int,
    @SerializedName("cash")
    val cash: Number,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("buy_count")
    val buyCount: Int,
    var select: Boolean = false
)

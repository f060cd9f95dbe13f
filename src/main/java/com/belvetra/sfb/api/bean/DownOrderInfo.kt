/*
 * Carries the order and signing values returned for placing a payment order. Gson maps each
 * snake_case JSON key to a String property.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so an absent key leaves it empty. packageX is bound to
 * the JSON key package because package is a reserved Kotlin keyword.
 */
data class DownOrderInfo(
        @SerializedName("app_id")
        var appId: String = "",
        @SerializedName("grade_id")
        var gradeId: String = "",
        @SerializedName("nonce_str")
        var nonceStr: String = "",
        @SerializedName("package")
        var packageX: String = "",
        @SerializedName("partner_id")
        var partnerId: String = "",
        @SerializedName("prepay_id")
        var prepayId: String = "",
        @SerializedName("product_id")
        var productId: String = "",
        @SerializedName("sign")
        var sign: String = "",
        @SerializedName("sign_type")
        var signType: String = "",
        @SerializedName("time_stamp")
        var timeStamp: String = "",
        @SerializedName("trade_no")
        var tradeNo: String = ""
)

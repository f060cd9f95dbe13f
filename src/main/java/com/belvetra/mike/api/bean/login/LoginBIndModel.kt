/*
 * Describes one third-party binding record decoded by Gson.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

/**
 * is_bind is the only var, so callers can change it in place after decoding.
 */
data class LoginBIndModel(
    @SerializedName("third_type")
    val third_type: String,
    @SerializedName("is_bind")
    var is_bind: Int,
    @SerializedName("openid")
    val openid: String,
    @SerializedName("third_id")
    val third_id: String
)

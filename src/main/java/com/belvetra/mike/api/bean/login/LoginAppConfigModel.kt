/*
 * Wraps a single cipher_text string that Gson reads from JSON.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class LoginAppConfigModel(
    @SerializedName("cipher_text")
    val cipher_text: String
)

/*
 * Holds a signature string and an integer expiry value decoded by Gson.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class AppTIMSignModel(
    @SerializedName("im_sign")
    val im_sign: String,
    @SerializedName("expire_second")
    val expire_second: Int
)

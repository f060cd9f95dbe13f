/*
 * Every property has a default, so a bare EmptyModel() carries code 200, an empty msg and a count
 * of 0.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class EmptyModel(
    @SerializedName("code")
    val code: Int = 200,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("count")
    val count: Int = 0
)

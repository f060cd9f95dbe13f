package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

/**
 * A voice channel token.
 */
data class TokenModel(
    @SerializedName("token")
    var token: String = ""
)

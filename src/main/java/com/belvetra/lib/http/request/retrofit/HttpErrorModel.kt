package com.belvetra.lib.http.request.retrofit

import com.google.gson.annotations.SerializedName

/**
 * errCode defaults to -1 and both messages to empty when they are not supplied.
 */
data class HttpErrorModel(
        @SerializedName("err_code") val errCode: Int = -1,
        @SerializedName("err_msg") val errMsg: String = "",
        @SerializedName("sub_msg") val subMsg: String = "",
        // Not part of the JSON: Gson skips it instead of reading into Throwable's fields.
        @Transient val exception: java.lang.Exception? = null
)

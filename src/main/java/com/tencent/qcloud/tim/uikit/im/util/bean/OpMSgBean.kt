/*
 * Wraps a single text read from the JSON message key.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class OpMSgBean(
        @SerializedName("message")
        val message: String = ""
)

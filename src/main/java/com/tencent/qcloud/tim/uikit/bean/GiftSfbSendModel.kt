/*
 * Gson model holding only a custom_type string, which defaults to empty.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GiftSfbSendModel(
    @SerializedName("custom_type")
    var customType: String = ""
)

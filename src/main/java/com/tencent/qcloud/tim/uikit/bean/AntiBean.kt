/*
 * Gson model for a custom message whose custom_type defaults to custom_msg_fraud_msg, wrapping an
 * AnitParam.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class AntiBean(
    @SerializedName("custom_type")
    var customType: String = "custom_msg_fraud_msg",
    @SerializedName("param")
    var param: AnitParam = AnitParam()
)

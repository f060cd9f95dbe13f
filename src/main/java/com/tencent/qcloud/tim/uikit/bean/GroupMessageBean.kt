/*
 * Gson model for a custom message with custom_type defaulting to custom_msg_group_operation; both
 * fields are nullable, and param starts as null.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupMessageBean(
    @SerializedName("custom_type")
    var customType: String? = "custom_msg_group_operation",
    @SerializedName("param")
    var param: GroupMessageBeanParam? = null
)

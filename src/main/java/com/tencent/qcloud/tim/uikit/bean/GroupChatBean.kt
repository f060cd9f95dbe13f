/*
 * Gson model for a custom message with custom_type defaulting to custom_msg_room_fast_msg and a
 * GroupChatParam under param.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupChatBean(
    @SerializedName("custom_type")
    var customType: String = "custom_msg_room_fast_msg",
    @SerializedName("param")
    var param: GroupChatParam = GroupChatParam()
)

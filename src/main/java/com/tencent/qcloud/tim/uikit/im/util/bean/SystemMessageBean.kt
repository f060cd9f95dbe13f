/*
 * Pairs a type string with an optional invite payload read from the SystemMessageInviteBean JSON
 * key.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class SystemMessageBean(
    @SerializedName("SystemMessageInviteBean")
    val systemMessageInviteBean: SystemMessageInviteBean? = null,
    @SerializedName("type")
    val type: String = ""
)

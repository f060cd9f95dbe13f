/*
 * Holds invite details: the owner and followed user's ids, plus the followed user's nickname and
 * avatar under shortened property names.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and absent
 * keys keep those defaults.
 */
data class SystemMessageInviteBean(
    @SerializedName("owner_user_id")
    val owner_user_id: String = "",
    @SerializedName("follow_user_id")
    val follow_user_id: String = "",
    @SerializedName("follow_user_nickname")
    val nickname: String = "",
    @SerializedName("follow_user_avatar")
    val avatar: String = "",
)

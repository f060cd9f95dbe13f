/*
 * Maps the avatar, gender, nickname and user_id JSON keys onto mutable fields.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists on the JVM.
 */
data class ObUser(
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("user_id")
    var userId: Long = 0L,
)

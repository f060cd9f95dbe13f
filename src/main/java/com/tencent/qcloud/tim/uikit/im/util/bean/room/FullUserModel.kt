/*
 * Holds one user's profile and play statistics, read by Gson from snake_case JSON keys.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin adds a no-argument constructor and absent keys keep these
 * defaults.
 */
data class FullUserModel (
    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("champion")
    var champion : Int = 0,

    @SerializedName("gender")
    var gender: Int = 0,

    @SerializedName("integral")
    var integral : Int = 0,

    @SerializedName("nickname")
    var nickname: String = "",

    @SerializedName("plays")
    var plays : Int = 0,

    @SerializedName("user_id")
    var userId: Long = 0L,

    @SerializedName("invite_code")
    var inviteCode: String = ""
)

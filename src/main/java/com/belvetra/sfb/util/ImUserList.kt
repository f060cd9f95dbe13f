/*
 * Gson model of a chat user, with userId, nickname and avatar defaulting to zero or empty.
 */
package com.belvetra.sfb.util

import com.google.gson.annotations.SerializedName

data class ImUserList(
    @SerializedName("userId")
    var userId: Long = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
)

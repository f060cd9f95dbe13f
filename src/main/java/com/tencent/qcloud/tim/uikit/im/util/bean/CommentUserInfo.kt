/*
 * Gson-mapped details of a comment's user; every field defaults to zero or an empty string, so
 * CommentUserInfo() yields an all-empty value.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class CommentUserInfo(
    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("gender")
    var gender: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("nickname")
    var nickname: String = ""
)

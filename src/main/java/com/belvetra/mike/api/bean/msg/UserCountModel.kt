package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

/**
 * 关注数，粉丝数，朋友数
 */
data class UserCountModel(
        @SerializedName("follow_number")
        val follow_number: Int = 0,
        @SerializedName("fans_number")
        val fans_number: Int = 0,
        @SerializedName("friend_number")
        val friend_number: Int = 0
)

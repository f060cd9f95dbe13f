/*
 * Gson maps JSON to an attention-day count, a numeric value and a list of LoveUserInfo entries.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys can fall back to zero or an empty list.
 */
data class UserLoveModel(
    @SerializedName("attention_days")
    var attentionDays: Int = 0,
    @SerializedName("user_info")
    var userInfo: List<LoveUserInfo> = listOf(),
    @SerializedName("value")
    var value: Int = 0,
)

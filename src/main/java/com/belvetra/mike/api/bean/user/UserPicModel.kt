package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 *  "pic_url":"url地址"，
"is_blur":是否模糊
 */

data class UserPicModel(
    @SerializedName("pic_url")
    val url: String,
    @SerializedName("is_blur")
    val isBlur: Boolean = false
)

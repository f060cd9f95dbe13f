/*
 * Carries the title, subtitle, content and image of an official message, and Gson fills the nested
 * jump object as a LinkBean.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class OfficalMessageBean(
        @SerializedName("title")
        val title: String="",
        @SerializedName("sub_title")
        val sub_title: String="",
        @SerializedName("content")
        val content: String="",
        @SerializedName("image_url")
        val image_url: String="",
        @SerializedName("jump")
        val jump: LinkBean
)

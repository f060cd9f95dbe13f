/*
 * Describes a prop read by Gson, with its animation, pictures, name, count and id. Every property
 * is var, so it can change after parsing, and thumbilPic takes the trans_pic_url key.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class PropInfo(
    @SerializedName("animation_url")
    var animationUrl: String,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("id")
     var id: Int = 0,
    @SerializedName("name")
    var name: String,
    @SerializedName("pic_url")
    var picUrl: String,
    @SerializedName("trans_pic_url")
    var thumbilPic: String,
    @SerializedName("gift_word")
    var giftWord: String
)

/*
 * Sender record filled by Gson from same-named JSON keys, except that the gender key fills
 * senderGender.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("avatar") var avatar : String,
    @SerializedName("id") var id : Int = 0,
    @SerializedName("nickname") var nickname : String,
    @SerializedName("gender") var senderGender : Int
)

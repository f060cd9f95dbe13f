/*
 * Holds a receiver's profile parsed by Gson. avatarLocal has no SerializedName, so Gson keys it by
 * its field name.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class Receiver(
        @SerializedName("avatar")
       var avatar: String,
        @SerializedName("id")
      var id:Int= 0,
        @SerializedName("nickname")
       var nickname: String,
        @SerializedName("gender")
       var gender: Int,
        var avatarLocal:String = "0"
)

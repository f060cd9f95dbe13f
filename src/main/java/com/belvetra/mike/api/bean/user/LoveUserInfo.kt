/*
 * Gson model of a user in which every property has a default, so missing keys keep those defaults.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class LoveUserInfo(
        @SerializedName("avatar")
        var avatar:String="",

        @SerializedName("user_id")
        var userId:Long=0,

        @SerializedName("user_name")
        var userName :String=""
)

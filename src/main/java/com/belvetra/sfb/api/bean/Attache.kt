/*
 * Gson model for a prop entry with its id, name, picture URL, number, time and type. Every
 * property defaults to empty or zero.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class Attache(
    @SerializedName("number")
    var number: Int = 0,
    @SerializedName("prop_id")
    var propId: Int = 0,
    @SerializedName("prop_name")
    var propName: String = "",
    @SerializedName("prop_pic_url")
    var propPicUrl: String = "",
    @SerializedName("time")
    var time: Int = 0,
    @SerializedName("type")
    var type: Int = 0
)

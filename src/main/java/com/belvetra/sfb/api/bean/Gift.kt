/*
 * Describes one gift parsed by Gson: its count, id, name and two picture URLs.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * thumbilPic reads the JSON key trans_pic_url.
 */
data class Gift(
        @SerializedName("number")
        var number: Int = 0,
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("prop_id")
        var propId: Int = 0,
        @SerializedName("prop_name")
        var propName: String = "",
        @SerializedName("trans_pic_url")
        var thumbilPic: String = ""
)

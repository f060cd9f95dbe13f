/*
 * Holds device identifiers parsed by Gson. The field adrdid maps to the JSON key "android", and
 * missing keys leave empty strings.
 */
package com.belvetra.sfb.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

data class PointExt4(
    @SerializedName("android")
    var adrdid: String = "",
    @SerializedName("idfa")
    var idfa: String = "",
    @SerializedName("imei")
    var imei: String = "",
    @SerializedName("oaid")
    var oaid: String = ""
)

/*
 * Carries string settings that Gson reads from JSON keys of the same snake_case names, such as
 * app_id into appId. Any missing key leaves its field empty.
 */
package com.belvetra.sfb.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

data class PointConfigModel(
    @SerializedName("ak")
    var ak: String = "",
    @SerializedName("app_id")
    var appId: String = "",
    @SerializedName("host")
    var host: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("sk")
    var sk: String = "",
    @SerializedName("version")
    var version: String = "",
    @SerializedName("zone")
    var zone: String = ""
)

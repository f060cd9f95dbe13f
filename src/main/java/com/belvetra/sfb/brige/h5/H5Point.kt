/*
 * Holds one web-page tracking record that Gson fills from the JSON keys view_time, event_name and
 * page.
 */
package com.belvetra.sfb.brige.h5

import com.google.gson.annotations.SerializedName

data class H5Point(
        @SerializedName(value = "view_time")
        var viewTime: Int,
        @SerializedName(value = "event_name")
        var eventName: String,
        @SerializedName(value = "page")
        var pageAdress: String

)

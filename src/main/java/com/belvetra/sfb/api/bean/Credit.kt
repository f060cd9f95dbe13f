/*
 * Gson-mapped record of credit, reason and create_time; missing keys default to 0 or an empty
 * string.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class Credit(
        @SerializedName("create_time")
        var createTime: Int = 0,
        @SerializedName("credit")
        var credit: Int = 0,
        @SerializedName("reason")
        var reason: String = ""
)

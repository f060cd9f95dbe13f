/*
 * Holds one credit entry from JSON: a reason string, an Int credit and create_time as a Long.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class CreditListModel (
    @SerializedName("reason")
    val reason : String,
    @SerializedName("credit")
    val credit : Int,
    @SerializedName("create_time")
    val createTime : Long
)

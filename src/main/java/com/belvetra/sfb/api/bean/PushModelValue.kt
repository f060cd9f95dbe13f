/*
 * Gson fills id and complaint_type from JSON keys of the same names, and both properties are
 * non-null Strings.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class PushModelValue(
   @SerializedName("id")
    val id:String,
    @SerializedName("complaint_type")
    val complaintType:String,
)

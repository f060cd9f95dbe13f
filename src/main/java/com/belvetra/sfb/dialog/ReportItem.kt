/*
 * Holds a report entry's id and name, mapped by Gson from JSON.
 */
package com.belvetra.sfb.dialog

import com.google.gson.annotations.SerializedName

data class ReportItem(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = ""
)

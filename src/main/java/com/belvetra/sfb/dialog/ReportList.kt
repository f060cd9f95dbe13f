/*
 * Gson model that deserializes the "list" key into report items, defaulting to empty.
 */
package com.belvetra.sfb.dialog

import com.google.gson.annotations.SerializedName

data class ReportList(
    @SerializedName("list")
    var list: List<ReportItem> = listOf()
)

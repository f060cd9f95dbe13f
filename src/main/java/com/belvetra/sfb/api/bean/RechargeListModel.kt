/*
 * Holds one page of recharge entries, with hasMore telling whether more exist. The defaults give
 * an empty page with no further entries.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class RechargeListModel(
    @SerializedName("has_more")
    var hasMore: Boolean = false,
    @SerializedName("list")
    var list: List<RechargeModel> = listOf()
)

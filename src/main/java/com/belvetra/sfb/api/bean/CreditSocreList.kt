/*
 * Holds one Gson-parsed page of Credit entries and a flag telling whether more pages remain.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class CreditSocreList(
        @SerializedName("has_more")
        var hasMore: Boolean = false,
        @SerializedName("list")
        var list: List<Credit> = emptyList()
)

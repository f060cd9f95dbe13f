/*
 * Wraps one Gson-parsed mall response: the MallItem entries plus the has_more flag, each
 * defaulting when absent.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class MallList (
        @SerializedName("has_more")
        var hasMore:Boolean = false,
        @SerializedName("list")
        var list: List<MallItem> = emptyList()
)

/*
 * Wraps a Gson-parsed list of GiftEndModel entries, empty by default.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class GiftEndList(
        @SerializedName("list")
        var list: List<GiftEndModel> = emptyList(),
)

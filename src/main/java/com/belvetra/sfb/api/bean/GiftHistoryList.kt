/*
 * Wraps a list of gift history entries together with a has_more flag from JSON.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class GiftHistoryList(@SerializedName("has_more") var hasMore: Boolean = false,
                           @SerializedName("list") var list: List<GiftHistoryModel> = listOf())

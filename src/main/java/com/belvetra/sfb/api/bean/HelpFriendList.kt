/*
 * Pairs a list of helping friends with an assistance_number count and a has_more flag from JSON.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class HelpFriendList(
        @SerializedName("assistance_number")
        var assistanceNumber: Int = 0,
        @SerializedName("has_more")
        var hasMore: Boolean = false,
        @SerializedName("list")
        var list: List<HelpFriendModel> = listOf())

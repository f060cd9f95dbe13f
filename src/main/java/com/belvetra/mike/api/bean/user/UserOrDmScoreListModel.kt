/*
 * Gson maps one page of UserOrDmScoreModel records, with has_more telling whether more pages
 * follow.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class UserOrDmScoreListModel(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("list")
    val list: List<UserOrDmScoreModel>
)

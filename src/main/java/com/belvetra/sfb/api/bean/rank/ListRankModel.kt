/*
 * Gson target for a ranking response, pairing the "users" list with the caller's own "self" entry.
 */
package com.belvetra.sfb.api.bean.rank

import com.google.gson.annotations.SerializedName

data class ListRankModel(
        @SerializedName("users")
        var datas: List<RankModel>,
        @SerializedName("self")
        var rankSelf: RankSelf
)

/*
 * Body of the new-follower count call; a missing num stays zero.
 */
package com.belvetra.sfb.api.service

import com.google.gson.annotations.SerializedName

data class FansNum(
    @SerializedName("num")
    var num: Int = 0
)

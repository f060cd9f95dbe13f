/*
 * Gson fills useage from the JSON key usage; cardCount is matched by its own name.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class NameUseAge(
    @SerializedName("usage")
    var useage: Int,
    var cardCount: Int
)

/*
 * A Gson-mapped user entry with an id and a nickname; equality depends only on userId.
 */
package com.belvetra.sfb.util

import com.google.gson.annotations.SerializedName

data class ScriptGiftUserlist(
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("nickname")
    val nickname: String = ""
) {
    override fun equals(other: Any?): Boolean {
        return other is ScriptGiftUserlist && userId == other.userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}

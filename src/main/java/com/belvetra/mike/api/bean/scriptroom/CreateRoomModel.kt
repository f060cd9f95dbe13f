/*
 * Carries a room id from the JSON key room_id, typed Int rather than Long.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class CreateRoomModel(
    @SerializedName("room_id")
    val roomId: Int
)

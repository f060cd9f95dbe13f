/*
 * Holds a room id that Gson reads from the JSON key room_id.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class BeginnerScriptRoomModel(
    @SerializedName("room_id")
    val roomId: Long
)

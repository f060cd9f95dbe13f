/*
 * Holds the Int room id and seq that Gson reads from the JSON keys room_id and seq.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class JoinRoomModel (
    @SerializedName("room_id")
    val roomId : Int,
    @SerializedName("seq")
    val seq : Int
)

/*
 * Gson maps a room's game_mode, is_encrypt and room_id keys here, and the defaults are zero and
 * unencrypted.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

data class RoomInfo(
    @SerializedName("game_mode")
    var gameMode: Int = 0,
    @SerializedName("is_encrypt")
    var isEncrypt: Boolean = false,
    @SerializedName("room_id")
    var roomId: Int = 0
)

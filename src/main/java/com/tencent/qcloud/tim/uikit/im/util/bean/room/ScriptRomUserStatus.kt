/*
 * Maps the room_id, room_type and game_status integers into mutable fields with no defaults.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRomUserStatus(
  @SerializedName("room_id")
  var roomId: Int,
  @SerializedName("room_type")
  var roomType: Int,

  @SerializedName("game_status")
  var gameStatus: Int
)

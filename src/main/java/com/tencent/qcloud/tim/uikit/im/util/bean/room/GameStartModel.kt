/*
 * Carries a game start payload: the room id, the game id string and the per-user entries.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Each element of users deserializes as GameStartUserInfoModel.
 */
data class GameStartModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("room_id")
    var roomId: Long,
    @SerializedName("game_id_str")
    var gameId: String,
    @SerializedName("users")
    var users: List<GameStartUserInfoModel>
    )

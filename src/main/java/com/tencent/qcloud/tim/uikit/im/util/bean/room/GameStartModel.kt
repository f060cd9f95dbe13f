package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * The JSON key game_id_str fills gameId. Public properties (Java sees getSeq, getUsers, setUsers …).
 */
data class GameStartModel(
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("game_id_str")
    val gameId: String,
    @SerializedName("users")
    var users: List<GameStartUserInfoModel>
    )

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * The JSON key game_id_str fills gameId.
 */
data class GameStartModel(
    @SerializedName("seq")
    private val seq: Int,
    @SerializedName("room_id")
    private val roomId: Long,
    @SerializedName("game_id_str")
    private val gameId: String,
    @SerializedName("users")
    private var users: List<GameStartUserInfoModel>
    ) {

    fun getGameId(): String{
        return gameId
    }

    fun getRoomId(): Long{
        return roomId
    }

    fun getSeq(): Int{
        return seq
    }

    fun getUsers(): List<GameStartUserInfoModel>{
        return users
    }

    /**
     * Swaps the list reference; users takes part in equals and hashCode.
     */
    fun setUsers(users: List<GameStartUserInfoModel>){
        this.users = users
    }
}

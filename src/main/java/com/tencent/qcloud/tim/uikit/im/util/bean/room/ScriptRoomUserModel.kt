/*
 * Gson-mapped profile of a user in a script room, covering role flags, readiness, credit scores
 * and decorations. It also registers the user with GameUserModel as type 1, and its identity is
 * the id alone.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.model.GameUserModel

/**
 * The superclass receives avatar, level, nickname as name, id as userId and a fixed type of 1.
 */
data class ScriptRoomUserModel(
    @SerializedName("avatar") var avatar: String,
    @SerializedName("pretty_id") var prettyId: Long,
    @SerializedName("gender") var gender: Int,
    @SerializedName("age") var age: Int,
    @SerializedName("host_coin_maximum_price") var maximumPrice: Int = 0,
    @SerializedName("host_coin_maximum_rating") var hostCoinMaximumRating: Int = 100,
    @SerializedName("id") var id: Long,
    @SerializedName("is_owner") var isOwner: Boolean,
    @SerializedName("is_dm") var isDm: Boolean,
    @SerializedName("is_played") var isPlayed: Boolean,
    @SerializedName("is_host") var isHost: Boolean,
    @SerializedName("level") var level: Int,
    @SerializedName("nickname") var nickname: String,
    @SerializedName("is_ready") var isReady: Boolean,
    @SerializedName("is_exchange") var isChanging: Boolean,
    @SerializedName("decoration_list") val decorationList: List<DecorationModel>,
    @SerializedName("user_credit_score") var userCreditScore: Int,
    @SerializedName("host_credit_score") var hostCreditScore: Int,
    @SerializedName("is_reserve") var isReserve: Boolean,
    @SerializedName("is_in_room") var isInRoom: Boolean,
    var isSelect:  Boolean,
    @SerializedName("curr_level") var currlevel: ScriptHostCurrLevel,
    @SerializedName("host_title_url") var hosttitleurl: String,
    @SerializedName("is_gaming") var isGaming: Boolean,
    @SerializedName("is_attention") var isAttention: Boolean,
) : GameUserModel(avatar, level = level, name = nickname, type = 1, userId = id) {

    // Users are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // Declaring equals here stops the data class from generating it, so flags such as isReady
        // or isSelect never affect equality.
        return other is ScriptRoomUserModel && id == other.id
    }

    // Hashing only the id keeps hashCode consistent with equals, so two models with id 42 share
    // one set entry.
    override fun hashCode(): Int = id.hashCode()
}

/*
 * Describes one room and its game settings as decoded by Gson, each property bound to the JSON key
 * in its @SerializedName, so needPlayer is read from need_layer; times and tickets carry no
 * annotation, so Gson matches them by their own names.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson builds this class without running one, so a key absent
 * from the JSON leaves its property null, zero or false even where the declared type is non-null.
 */
data class GamInfoModel(
    @SerializedName("bankruptcy_deduction")
    var bankruptcyDeduction:Long,
    @SerializedName("ban_wheat")
    var banWheat:Int,
    @SerializedName("im_group_id")
    var groupId: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name:String,
    @SerializedName("password")
    var password:String,
    @SerializedName("owner")
    var owner:Int,
    @SerializedName("owner_nickname")
    var ownerNickname:String,
    @SerializedName("owner_avatar")
    var ownerAvatar:String,
    @SerializedName("is_encrypt")
    var isEncrypt:Boolean,
    @SerializedName("player")
    var player:Int,
    @SerializedName("need_layer")
    var needPlayer:Int,
    var times:Int,
    var tickets:Long,
    @SerializedName("room_status")
    var roomsStatus:Int,
    @SerializedName("game_mode")
    var gameMode: Int,
    @SerializedName("game_loan")
    var gameLoan:Int,
    @SerializedName("game_status")
    var gameStatus:Int,
    @SerializedName("room_type")
    var roomType:Int,
    @SerializedName("open_type")
    var openType:Int,
    @SerializedName("fill_interval")
    var fillInterval: Int,
    @SerializedName("kick_interval")
    var kickInterVal:Int,
    @SerializedName("rounds")
    var rounds:Int
)

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Public properties: the tutorial and the room fill them in place (seq, userId, isJoin, joint card
 * and user); their accessors keep the getX/setX/isJoin names Java sees. Every field has a default,
 * so a model can be built empty.
 */
data class GameRoomPlayCardModel(
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("user_id")
    var userId: Long = 0,
    @SerializedName("room_id")
    val roomId: Long = 0,
    @SerializedName("user_status")
    val userStatus: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("is_join")
    var isJoin: Boolean = false,
    @SerializedName("joint_brand_key")
    var jointBrandKey: String = "",
    @SerializedName("joint_user_id")
    var jointUserId: String = ""
    )

/*
 * Defines a Gson-mapped record of one user's state in a game room, binding snake_case JSON keys to
 * Kotlin properties through SerializedName.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so Kotlin callers must pass all eight values, while
 * jointBrandKey and jointUserId are strings even though userId is a Long.
 */
data class GameRoomPlayCardModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("room_id")
    var roomId: Long,
    @SerializedName("user_status")
    var userStatus: Int,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("is_join")
    var isJoin: Boolean,
    @SerializedName("joint_brand_key")
    var jointBrandKey: String,
    @SerializedName("joint_user_id")
    var jointUserId: String
    )

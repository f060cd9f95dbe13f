package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * user_id is read as Long, like the user ids elsewhere.
 */
data class GmSothebysOfferPriceRetModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("user_status")
    val userStatus: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("shoot_type")
    var shootType: Int
)

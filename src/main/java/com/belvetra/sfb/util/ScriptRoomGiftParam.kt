/*
 * Gson-mapped payload of a room gift event, holding the sender, the gift details and the
 * recipients that ScriptRoomGiftMsg renders and links.
 */
package com.belvetra.sfb.util

import com.google.gson.annotations.SerializedName

data class ScriptRoomGiftParam(
    @SerializedName("charm") var charm: Int = 0,
    @SerializedName("prop_level") var propLevel: Int = 0,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("senderName") var senderName: String = "",
    @SerializedName("senderId") var senderId: Long = 0L,
    @SerializedName("giftAnimation") var giftAnimation:String="",
    @SerializedName("giftCount") var giftCount: Int = 0,
    @SerializedName("giftIconUrl") var giftIconUrl: String = "",
    @SerializedName("giftId") var giftId: String = "",
    @SerializedName("giftName") var giftName: String = "",
    @SerializedName("senderHeader") var senderHeader:String="",
    @SerializedName("userlist") var userlist: List<ImUserList>?=null,
    var isPlayFinished:Boolean=false,
)

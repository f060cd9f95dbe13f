/*
 * Gson reads a room info-change payload into this immutable record: the sequence number, plus the
 * room's name, cover, welcome message and announcement.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomInfoChangeModel(
        @SerializedName("seq")
        val seq:Int,
        @SerializedName("name")
        val name:String,
        @SerializedName("cover")
        val cover:String,
        @SerializedName("welcome_message")
        val welcomeMessage:String,
        @SerializedName("announcement")
        val announcement:String
)

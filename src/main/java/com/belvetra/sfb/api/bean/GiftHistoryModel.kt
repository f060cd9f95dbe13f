/*
 * Holds one gift record as mapped from JSON: sender and receiver ids, sender name, prop id, prop
 * name and two image URLs, count and creation time. Each property defaults to zero or an empty
 * string.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class GiftHistoryModel(
        @SerializedName("create_time")
        var createTime: Int = 0,
        @SerializedName("number")
        var number: Int = 0,
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("prop_id")
        var propId: Int = 0,
        @SerializedName("prop_name")
        var propName: String = "",
        @SerializedName("recv_user_id")
        var recvUserId: Int = 0,
        @SerializedName("send_user_id")
        var sendUserId: Int = 0,
        @SerializedName("trans_pic_url")
        var transPicUrl: String = "",
        @SerializedName("send_user_name") var sendUserName: String = "")

/*
 * Gson payload with room and sender ids, both defaulting to 0, plus text under textMessag.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupChatParam(
    @SerializedName("roomId")
    var roomId: Int = 0,
    @SerializedName("sendUserId")
    var sendUserId: Int = 0,
    @SerializedName("textMessag")
    var textMessag: String = ""
)

/*
 * Gson-mapped game chat message: "custom_type" defaults to a fixed tag, while "param" has no
 * default and must be passed.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.custom

import com.google.gson.annotations.SerializedName
import com.belvetra.sfb.util.BasicMsgChatModel

data class GameTextChat(
    @SerializedName("custom_type")
    var customType: String = "custom_msg_room_game_chat",
    @SerializedName("param")
    var param: BasicMsgChatModel
) {
}

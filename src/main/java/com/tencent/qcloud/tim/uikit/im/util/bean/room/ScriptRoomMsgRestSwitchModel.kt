package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 换人结果
 * seq 换人序列号
 * result 换人结果
 * from 用户from信息
 * to 用户to信息
 */
data class ScriptRoomMsgRestSwitchModel(
    @SerializedName("seq") val seq: Long,
    @SerializedName("result") val result: Int,
    @SerializedName("from") val fromUser: SwitchResultFromUser,
    @SerializedName("to") val toUser: SwitchResultToUser,
)

package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

/**
 *  用户加入房间的消息
 */
data class BasicRoomUserJoinModel(@SerializedName("seq") var seq:Int = 0, @SerializedName("user_info") var userInfo:UserInfoModel)

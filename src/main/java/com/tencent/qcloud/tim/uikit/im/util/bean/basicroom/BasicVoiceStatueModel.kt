package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

/**
 * 开麦，关麦通知的消息
 */
data class BasicVoiceStatueModel(@SerializedName("seq") var seq:Int = 0,@SerializedName("operate_user_info") var operateUserInfo:UserInfoModel,
                                 @SerializedName("user_info") var userInfo:UserInfoModel,
                                 @SerializedName("open_close") var openClose:Boolean = false)

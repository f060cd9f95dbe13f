/*
 * Links a mic seat to a user, taking the profile from the shared UserInfoBean type.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean

/**
 * The numeric properties default to zero, but userInfo has no default, so direct construction must
 * supply it.
 */
data class UserPopModel(
    @SerializedName("seq") var Seq: Int = 0,//麦位座号
    @SerializedName("pos_idx") var pos: Int = 0,//麦位位置
    @SerializedName("user_id") var userId: Long = 0L,
    @SerializedName("user_info") var userInfo: UserInfoBean
)

/*
 * Holds one waiting entry that Gson reads from the JSON keys "seq" and "user_info"; Seq defaults
 * to 0.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean

data class UserWaitModel (
    @SerializedName("seq")
    var Seq:Int = 0,
    @SerializedName("user_info")
    var userInfo: UserInfoBean
)

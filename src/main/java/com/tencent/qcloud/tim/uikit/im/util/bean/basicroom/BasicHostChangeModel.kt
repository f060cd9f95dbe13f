/*
 * Gson maps a host-change event made of a sequence number and the JSON "to_user" record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicHostChangeModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("to_user")
    var userinfo: UserInfoModel
)

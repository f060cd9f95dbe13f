/*
 * Holds a Gson-mapped room event pairing two user records, the JSON "canceler" and "cancelee",
 * with a sequence number.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicCancelKickModel(
    @SerializedName("cancelee")
    var cancelee: UserInfoModel,
    @SerializedName("canceler")
    var canceler: UserInfoModel,
    @SerializedName("seq")
    var seq: Int = 0
)

/*
 * Gson maps a host-change event: the new host as a full user record, the old host only by id, plus
 * sequence number and status.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicHostChangeHandleModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("new_host_user")
    var userInfo: UserInfoModel,
    @SerializedName("old_host_id")
    var oldUserId: Long,
    @SerializedName("status")
    var status: Int
)

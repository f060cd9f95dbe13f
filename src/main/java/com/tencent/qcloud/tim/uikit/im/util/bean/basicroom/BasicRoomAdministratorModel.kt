/*
 * Gson maps a JSON payload's "seq" and "admin_user" keys onto this immutable administrator record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomAdministratorModel(
        @SerializedName("seq")
        val seq: Int,
        @SerializedName("admin_user")
        val adminUser: UserInfoModel
)

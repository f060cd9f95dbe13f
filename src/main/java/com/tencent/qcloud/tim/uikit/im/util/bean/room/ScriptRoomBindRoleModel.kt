/*
 * Ties a role id to the room user in role_user, along with a seq number, as parsed by Gson.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomBindRoleModel(
    @SerializedName(value = "seq") val seq: Long,
    @SerializedName(value = "role_id")
    val roleId: Long,
    @SerializedName(value = "role_user")
    val user: ScriptRoomUserModel
)

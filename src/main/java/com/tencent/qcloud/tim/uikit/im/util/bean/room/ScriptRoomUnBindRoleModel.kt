package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * wait_user 当前待分配玩家
 * role_id 解绑的角色id
 */
data class ScriptRoomUnBindRoleModel(
    @SerializedName("seq") val seq: Long,
    @SerializedName("role_id") val roleId: Long,
    @SerializedName("wait_user") val user: ScriptRoomUserModel
)

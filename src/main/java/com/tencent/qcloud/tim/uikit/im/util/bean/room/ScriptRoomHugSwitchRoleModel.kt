/*
 * Holds one parsed JSON payload: a sequence number, from and to role ids, a role id, and a nested
 * ScriptRoomUserModel under role_user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomHugSwitchRoleModel(
    @SerializedName("seq") val seq: Long,
    @SerializedName("from_role_id") val fromRoleId: Long,
    @SerializedName("to_role_id") val toRoleId: Long,
    @SerializedName("role_id") val roleId: Long,
    @SerializedName("role_user") val roleUser: ScriptRoomUserModel
)

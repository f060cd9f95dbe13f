/*
 * Mirrors the bind-role model's keys (seq, role_id, role_user), but exposes the user as roleUser
 * instead of user.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoomHugRoleModel(
    @SerializedName(value = "seq") val seq: Long,
    @SerializedName(value = "role_id") val roleId: Long,
    @SerializedName(value = "role_user") val roleUser: ScriptRoomUserModel
)

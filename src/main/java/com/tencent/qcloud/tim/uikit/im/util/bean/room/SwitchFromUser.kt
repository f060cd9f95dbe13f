/*
 * Gson-mapped pair of a role and its on-mic user, both read from nested JSON objects.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchFromUser(
    @SerializedName("role") val role: ScriptRoomRoleModel,//本角色原有角色对象
    @SerializedName("role_user") val user: ScriptRoomUserModel,//本角色原有麦上用户对象
)

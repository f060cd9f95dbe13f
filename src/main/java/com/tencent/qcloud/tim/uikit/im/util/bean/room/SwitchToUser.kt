/*
 * Mirrors SwitchFromUser field for field, with both keys decoded as nested JSON objects.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchToUser(
    @SerializedName("role") val role: ScriptRoomRoleModel,//目标角色原有角色对象
    @SerializedName("role_user") val user: ScriptRoomUserModel,//目标角色原有麦上用户对象
)

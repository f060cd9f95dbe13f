package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * seq 换人序列号
 * role_user 角色对应用户信息
 * from_role_id 用户原本扮演角色
 * to_role_id 用户当前扮演角色
 */
data class ScriptRoomSwitchRoleModel(
    @SerializedName("from_role_id") val fromRoleId: Long,
    @SerializedName("seq") val seq: Long,
    @SerializedName("to_role_id") val toRoleId: Long,
    @SerializedName("role_user") val user: ScriptRoomUserModel
)

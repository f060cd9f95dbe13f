package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 剧本机
 * user_info 用户信息
 * role_id 绑定的角色id
 */
data class ScriptRoomScriptSwitchBean(
    @SerializedName("role_id") val roleId: Long,
    @SerializedName("user_info") val user: ScriptRoomUserModel,
)

/*
 * Pairs a role detail with its room user; the user is a nullable var, so it is null when
 * script_room_user_info is missing or null and may be replaced later.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptRoleItemModel(
    @SerializedName(value = "script_role_detail")
    val scriptRoomRoleModel: ScriptRoomRoleModel,
    @SerializedName(value = "script_room_user_info")
    var scriptRoomUserModel: ScriptRoomUserModel?
)

/*
 * Gson-mapped switch result: the role arrives as a plain numeric id, and the user as a nested
 * object.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchResultFromUser(
    @SerializedName("role_id") val roleId: Long,//本角色新角色id
    @SerializedName("role_user") val user: ScriptRoomUserModel//本角色新麦上用户对象

)

/*
 * Same shape as SwitchResultFromUser: role_id is decoded as a Long, and role_user as a nested user
 * object.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class SwitchResultToUser(
    @SerializedName("role_id") val roleId: Long,//原用户新角色id
    @SerializedName("role_user") val user: ScriptRoomUserModel//原用户麦上新用户对象

)

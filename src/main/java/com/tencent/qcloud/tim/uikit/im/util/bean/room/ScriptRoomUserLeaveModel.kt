/*
 * Gson-mapped message for one or more users leaving a script room, with a sequence number, exit
 * type, user info and ids.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean

data class ScriptRoomUserLeaveModel(
    @SerializedName("seq") val seq: Int,
    @SerializedName("user_info") val user: UserInfoBean,
    @SerializedName("exit_type") val exitType: Int,
    @SerializedName("user_id") var userId: Long = 0,
    @SerializedName("user_ids") var userIds: Array<Long>
    )

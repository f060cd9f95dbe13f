/*
 * Holds one comment reply that Gson parses from snake_case JSON keys, plus a flag kept for
 * display.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class CommentReplyModel(
    @SerializedName("content")
    val content: String,
    @SerializedName("reply_id")
    val replyId: String,
    @SerializedName("to_user_id")
    val toUserId: Int,
    @SerializedName("to_user_name")
    val toUserName: String,
    @SerializedName("update_time")
    val updateTime: Long,
    @SerializedName("user_info")
    val userInfo: UserInfoModel,
    var contentExpend: Boolean = false
)

/*
 * Gson-mapped comment payload holding content, image, moment id, ts and a nested CommentUserInfo.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

/**
 * replayId (key "reply_id") and commentContent have no defaults, so every Kotlin constructor call
 * must pass both, while the other fields fall back to empty or zero.
 */
data class CommentReBackBean(
    @SerializedName("content")
    var content: String = "",

    @SerializedName("image")
    var image: String = "",

    @SerializedName("moment_id")
    var momentId: String = "",

    @SerializedName("ts")
    var ts: Int = 0,

    @SerializedName("user_info")
    var userInfo: CommentUserInfo = CommentUserInfo(),

    @SerializedName("reply_id")
    var replayId: String,

    @SerializedName("comment_content")
    var commentContent:String
)

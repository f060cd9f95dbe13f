/*
 * Holds one script comment, filled by Gson from its snake_case JSON keys and made Parcelable via
 * @Parcelize so it can pass between Android components.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScriptCommentModel(
    @SerializedName("is_spoiler")
    val isSpoiler: Boolean,
    @SerializedName("content")
    var content: String,
    @SerializedName("entertainment_level")
    var entertainmentLevel: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_like")
    var isLike: Boolean,
    @SerializedName("like_num")
    var likeNum: Int,
    @SerializedName("logic_level")
    var logicLevel: Int,
    @SerializedName("reply_num")
    var replyNum: Int,
    @SerializedName("story_level")
    var storyLevel: Int,
    @SerializedName("total_level")
    var totalLevel: Int,
    @SerializedName("update_time")
    val updateTime: Long,
    @SerializedName("user_info")
    val userInfo: UserInfoModel,
    //是否展开
    var contentExpend: Boolean = false
):Parcelable

/*
 * Holds a script's overall and per-category scores, its score-level breakdown and its comment
 * list, parsed by Gson and made Parcelable via @Parcelize.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Scores are declared as Number, so callers read them through toInt(), toFloat() or similar;
 * scriptCommentList is nullable while scoreLevelList is not.
 */
@Parcelize
data class ScriptDetailCommentModel(
    @SerializedName("entertainment_score")
    val entertainmentScore: Number,
    @SerializedName("logic_score")
    val logicScore: Number,
    @SerializedName("score_level_list")
    val scoreLevelList: List<ScoreLevelModel>,
    @SerializedName("script_comment_list")
    val scriptCommentList: List<ScriptCommentModel>?,
    @SerializedName("story_score")
    val storyScore: Number,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("total_score")
    val totalScore: Number
):Parcelable

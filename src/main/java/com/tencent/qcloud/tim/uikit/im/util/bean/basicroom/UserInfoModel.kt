package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.model.GameUserModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

/**
 * 两个自定义消息都用
 */
data class UserInfoModel(
        @SerializedName("id") val id: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("gender") val gender: Int,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("level") val level: Int,
        @SerializedName("birthday") val birthday: String,
        @SerializedName("constellation") val constellation: String,
        @SerializedName("decoration_list") val decorationList: List<DecorationModel>,
        @SerializedName("is_owner") val isOwner: Boolean,
        @SerializedName("is_admin") val isAdmin: Boolean,
        @SerializedName("is_attention") val isAttention: Boolean,
        @SerializedName("ts") val ts: Long,
        @SerializedName("is_shut") var is_shut:Boolean,
        @SerializedName("is_voice_closed") var isVoiceClosed:Boolean): GameUserModel(avatar, 0, level, nickname, 2, id.toLong())

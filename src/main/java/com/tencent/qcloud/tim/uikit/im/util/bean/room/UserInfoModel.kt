/*
 * Basic user profile decoded by Gson from the avatar, level, nickname and user_id keys.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoModel(@SerializedName("avatar") val avatar: String,
                         @SerializedName("level") val level: Int,
                         @SerializedName("nickname") val nickname: String,
                         @SerializedName("user_id") val userId: Long) : Parcelable

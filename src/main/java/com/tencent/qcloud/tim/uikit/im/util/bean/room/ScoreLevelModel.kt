/*
 * Pairs a level with a count, mapped by Gson and made Parcelable through @Parcelize so it can
 * travel in Android bundles.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScoreLevelModel(
    @SerializedName("level")
    val level: Int,
    @SerializedName("num")
    val num:Int
):Parcelable

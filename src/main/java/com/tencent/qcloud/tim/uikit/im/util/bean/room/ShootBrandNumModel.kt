package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 花牌数量
 */
data class ShootBrandNumModel(
    @SerializedName("color") val color: Int,
    @SerializedName("num") val num: Int,
)

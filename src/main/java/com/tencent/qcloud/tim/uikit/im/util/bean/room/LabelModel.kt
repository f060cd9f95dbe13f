package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so callers may omit any of them; only checked can be reassigned.
 */
data class LabelModel(
    @SerializedName("id")
    val id: Int = 0, // 标签id
    @SerializedName("name")
    val name: String = "", // 标签名称
    @SerializedName("checked")
    var checked: Boolean = false // 是否被选中
)

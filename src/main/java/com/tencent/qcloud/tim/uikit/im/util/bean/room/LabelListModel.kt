/*
 * Wraps the JSON list array as a read-only list of LabelModel.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class LabelListModel(
    @SerializedName("list")
    val list: List<LabelModel>
)

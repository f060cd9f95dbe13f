/*
 * Wraps decorations; with no @SerializedName, Gson reads the JSON key list.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

data class DecorationListModel(
    val list: List<DecorationModel>
)

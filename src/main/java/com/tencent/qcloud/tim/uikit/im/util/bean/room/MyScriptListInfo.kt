/*
 * Gson maps has_more, script_num, over_num and list onto this model, which can be serialized.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs each MyScriptModel to be Serializable.
 */
data class MyScriptListInfo(

    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("script_num")
    val script_num: Int,
    @SerializedName("over_num")
    val over_num: Int,
    @SerializedName("list")
    val list: MutableList<MyScriptModel>
) : Serializable

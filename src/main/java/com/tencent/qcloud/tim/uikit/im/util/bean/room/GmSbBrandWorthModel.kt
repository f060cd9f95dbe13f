/*
 * Pairs a color with a worth value; the "cur_num" key fills number, which is 0 when the key is
 * absent.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class GmSbBrandWorthModel(
    @SerializedName("color")
    var color: Int,
    @SerializedName("worth")
    var worth: Int,
    @SerializedName("cur_num")
    val number: Int = 0
)

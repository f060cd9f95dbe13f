/*
 * Gson reads JSON maximum_price into maximumPair, and range into a mutable Int list.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class HostPriceConfigModel(
    @SerializedName("maximum_price")
    var maximumPair: Int, //  最高价格
    @SerializedName("range")
    var range: MutableList<Int>

)

package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

//房间废弃有数据模型
data class DiscardBrandModel(

        @SerializedName("num")
        val num: Int,

        @SerializedName("last_brand")
        val last_brand: String
)

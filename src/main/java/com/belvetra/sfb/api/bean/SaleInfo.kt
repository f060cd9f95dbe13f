package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * 优惠信息
 */
data class SaleInfo(

        @SerializedName("effective_time")
        var effectiveTime: Int = 0,//有效时间
        @SerializedName("number")
        var number: Int = 0,//有效次数
        @SerializedName("origin_price")
        var originPrice: Int = 0,//原价
        @SerializedName("price")
        var price: Int = 0,//折扣价钱
        @SerializedName("effective_hour")
        var effectiveHour: Int = 0//优惠有效期
)

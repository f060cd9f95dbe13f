package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, so Gson creates
 * instances by running it. These defaults are applied, and a missing field keeps its default
 * value.
 */
data class MallItem(
        @SerializedName("animation_url")
        var animationUrl:String = "",

        @SerializedName("goods_name")
        var goodsName:String = "",

        @SerializedName("id")
        var id: String = "",

        @SerializedName("pic_url")
        var picUrl:String = "",

        @SerializedName("trans_pic_url")
        var thumbilPic:String = "",

        @SerializedName("prop_id")
        var propId: Int = 0,

        @SerializedName("sale_info")
        var saleInfo: List<SaleInfo> = emptyList(),

        @SerializedName("scene")
        var scene: List<Int> = emptyList(),

        @SerializedName("desc")
        var desc: String = "",

        @SerializedName("charm_value")
        var charmValue:Int = 0,

        @SerializedName("buy_type")
        var buyType:Int = 0,

        @SerializedName("buy_number")
        var buyNumber:Int = 0,

        @SerializedName("max_buy_number")
        var buyMaxNumber:Int = 0,

        @SerializedName("gift_word")
        var giftWord:String = "",

        @SerializedName("end_time")
        var endTime:Long = 0,

        @SerializedName("backpack_num")
        var backPackNum:Int = 0,

        @SerializedName("backpack_id")
        var backPackId:Int = 0,

        var isSelected:Boolean = false
)

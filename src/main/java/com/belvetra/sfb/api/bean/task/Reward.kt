/*
 * Gson fills one goods reward from snake_case JSON keys, covering count, picture URL, type, expiry
 * and category fields.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys absent from the JSON keep them; goodsNum is a Long, and the
 * field desc reads goods_desc.
 */
data class Reward(
    @SerializedName("goods_id")
    var goodsId: Int = 0,
    @SerializedName("goods_name")
    var goodsName: String = "",
    @SerializedName("goods_num")
    var goodsNum: Long = 0,//数目
    @SerializedName("goods_pic_url")
    var goodsPicUrl: String = "",
    @SerializedName("goods_type")
    var goodsType: Int = 0,
    @SerializedName("goods_desc")
    var desc: String = "",
    @SerializedName("expired")
    var expired: Int = 0,
    @SerializedName("expired_hour")
    var expiredHour: Int = 0,
    @SerializedName("prop_cat")
    var propCat: Int = 0,
    @SerializedName("prop_child_cat")
    var propChildCat: Int = 0
)

/*
 * Gson fills one reward item of SignReword's list from snake_case JSON keys.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

/**
 * Unlike Reward, goodsNum is an Int and desc reads the key desc, not goods_desc.
 */
data class SignRewordBean(
    @SerializedName("goods_id") var goodsId:Int = 0,
    @SerializedName("goods_name") var goodsName:String = "",
    @SerializedName("goods_num") var goodsNum: Int = 0,
    @SerializedName("goods_pic_url") var goodsPicUrl:String = "",
    @SerializedName("goods_type") var goodsType: Int = 0,
    @SerializedName("desc") var desc:String = ""
)

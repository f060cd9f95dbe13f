/*
 * Describes the current round as parsed from JSON: step, shoot and speak codes, the speaking
 * user's index, shooting users, brands, per-user prices, confirmations and a duration.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * The list fields are non-null Kotlin types, but Gson sets fields reflectively, so a missing JSON
 * key can still leave one null.
 */
data class CurRoundsDataModel(
    @SerializedName("step_type")
    val stepType:Int,
    @SerializedName("shoot_type")
    val shootType:Int,
    @SerializedName("speak_type")
    val speakType:Int,
    @SerializedName("speak_user_index")
    val speakUserIndex:Int,
    @SerializedName("shoot_user_indexs")
    val shootUserIndexs:List<Int>,
    @SerializedName("shoot_brands")
    val shootBrands:List<String>,
    @SerializedName("shoot_price")
    val shootPrice:Int,
    @SerializedName("shoot_user_price")
    val shootUserPrice:List<OfferPriceShootPriceModel>,
    @SerializedName("shoot_brand_num")
    val shootBrandNum:List<CardHistory>,
    @SerializedName("opt_confirm")
    val optConfirm:List<OptConfirmModel>,
    @SerializedName("duration")
    val duration:Int
)

/*
 * Holds one user's data for a room, which Gson fills from JSON by matching each @SerializedName
 * key to its property.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * The enableSinger property reads the "enable_signer" key, so the annotation string must keep
 * matching the JSON even if the property is renamed.
 */
data class GlobalDataUserModel(
    //用户id
    @SerializedName("user_id")
    val userId: Long,
    //竞拍品牌
    @SerializedName("hand_brands")
    var handBrands: List<String>,
    //购买品牌
    @SerializedName("reward_brands")
    var rewardBrands: List<String>,
    //总价值
    @SerializedName("funds")
    val funds: Int,
    //状态
    @SerializedName("status")
    val status: Int,
    //借货金额
    @SerializedName("loan_funds")
    val loan_funds: Int,
    //是否开启站麦闯关
    @SerializedName("enable_signer")
    var enableSinger: Boolean,
)

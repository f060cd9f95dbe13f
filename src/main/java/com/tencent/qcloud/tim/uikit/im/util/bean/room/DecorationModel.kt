/*
 * Represents one decoration a user holds, mapped by Gson from snake_case JSON: media URLs,
 * backpack and prop IDs, category codes, a name and an expiry value.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * userId and expired are Long while the other numbers are Int, so an out-of-range value in an Int
 * field fails parsing.
 */
data class DecorationModel(
    @SerializedName("animation_url")
    val animationUrl: String,
    @SerializedName("backpack_id")
    val backpackId: Int,
    @SerializedName("cat")
    val cat: Int,
    @SerializedName("child_cat")
    val childCat: Int,
    @SerializedName("expired")
    val expired: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("pic_url")
    val picUrl: String,
    @SerializedName("prop_id")
    val propId: Int,
    @SerializedName("user_id")
    val userId: Long
)

/*
 * Holds one item record parsed from JSON by Gson, with each @SerializedName tying a snake_case key
 * to a camelCase property.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving a no-argument constructor, so missing keys leave 0, 0L,
 * empty strings or false; unannotated isSelected matches only a key named isSelected.
 */
data class BackUpInfo(
        @SerializedName("expired")
        var expired: Int = 0,
        @SerializedName("expired_flag")
        var expiredFlag: Int = 0,
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("number")
        var number: Int = 0,
        @SerializedName("prop_animation_url")
        var propAnimationUrl: String = "",
        @SerializedName("prop_cat")
        var propCat: Int = 0,
        @SerializedName("prop_child_cat")
        var propChildCat: Int = 0,
        @SerializedName("prop_desc")
        var propDesc: String = "",
        @SerializedName("prop_id")
        var propId: Int = 0,
        @SerializedName("prop_name")
        var propName: String = "",
        @SerializedName("prop_pic_url")
        var propPicUrl: String = "",
        @SerializedName("user_id")
        var userId: Long = 0L,
        @SerializedName("charm_value")
        var charmValue: Int = 0,
        @SerializedName("gift_word")
        var giftWord: String = "",
        var isSelected: Boolean = false
)

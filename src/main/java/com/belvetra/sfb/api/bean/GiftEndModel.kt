/*
 * Pairs a user id with a list of gifts, mapped from snake_case JSON keys.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class GiftEndModel(
        @SerializedName("gift_list")
        var giftList: List<Gift> = listOf(),
        @SerializedName("user_id")
        var userId: Long = 0L)

/*
 * Holds one card's color, number and worth, which Gson fills from the JSON keys color, num and
 * worth.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * 推筒子相关
 */

data class CardHistory(
    @SerializedName("color")
    val color: Int,
    @SerializedName("num")
    val number: Int,
    @SerializedName("worth")
    val worth: Int
) {
    // Cards are compared by color and number only
    override fun equals(other: Any?): Boolean {
        return color == (other as CardHistory).color && number == other.number
    }

    /**
     * Uses the same two fields as equals so equal cards hash alike, e.g. color 2 and number 5 give
     * 67.
     */
    override fun hashCode(): Int = 31 * color + number
}

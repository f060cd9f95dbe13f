/*
 * Gson model of a card's color, star, fake flag and auction type.
 */
package com.belvetra.mike.api.bean

import com.google.gson.annotations.SerializedName

data class CardModel(
    @SerializedName("color") val color :Int,
    @SerializedName("star") val star :Int,
    @SerializedName("is_fake") val isFake :Boolean,
    @SerializedName("auction_type") val auctionType :Int,
) {
    /**
     * Equal only when all four fields match; anything that is not a CardModel, including null, is
     * never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CardModel) return false
        return color == other.color && star == other.star && isFake == other.isFake && auctionType == other.auctionType
    }
}

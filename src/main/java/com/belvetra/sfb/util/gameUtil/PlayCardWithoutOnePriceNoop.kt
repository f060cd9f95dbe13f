/*
 * Success callback for putCard when no auctionType 1 card was chosen; it ignores the result.
 */
package com.belvetra.sfb.util.gameUtil

object PlayCardWithoutOnePriceNoop : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    }
}

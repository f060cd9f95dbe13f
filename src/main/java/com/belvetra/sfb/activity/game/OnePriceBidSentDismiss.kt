/*
 * Bid response handler that closes the one-price dialog if the activity holds one.
 */
package com.belvetra.sfb.activity.game

class OnePriceBidSentDismiss(private val activity: GameActivity) :(Void?) -> Unit {
    override fun invoke(p1: Void?) {
        activity.onePriceDialog?.dismiss()
    }
}

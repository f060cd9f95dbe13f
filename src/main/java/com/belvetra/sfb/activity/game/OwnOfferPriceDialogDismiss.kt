/*
 * Callback that dismisses the activity's one-price dialog when it exists, ignoring its Void
 * argument.
 */
package com.belvetra.sfb.activity.game

class OwnOfferPriceDialogDismiss(private val activity: GameActivity) : (Void?)-> Unit {

    override fun invoke(p1: Void?) {
        activity.onePriceDialog?.dismiss()
    }

}

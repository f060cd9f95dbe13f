/*
 * Callback taking one Boolean; invoking it ignores the flag and does nothing.
 */
package com.belvetra.sfb.activity.guide

object GmSothebysOfferPriceAction: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }

}

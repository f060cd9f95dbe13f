package com.belvetra.sfb.activity.guide

/**
 * Click step that does nothing, which ends the tip chain started by OutPriceSecondTipsAction.
 */
internal object OutPriceSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }

}

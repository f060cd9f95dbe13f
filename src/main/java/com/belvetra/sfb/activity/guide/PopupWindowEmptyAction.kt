package com.belvetra.sfb.activity.guide

object PopupWindowEmptyAction : () -> Unit {

    /**
     * Terminal nextAction for guideUpCard, so nothing follows the card-up step.
     */
    override fun invoke() {

    }

}

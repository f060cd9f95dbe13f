package com.belvetra.sfb.util.guide

import kotlin.jvm.functions.Function2

/**
 * Both arguments are ignored: whatever price is set, only hiddenValuePop runs.
 */
class PlayCardOnePriceSetCallback(private val guideEvent: GuideGameViewEvent) :
    Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        guideEvent.hiddenValuePop()
    }
}

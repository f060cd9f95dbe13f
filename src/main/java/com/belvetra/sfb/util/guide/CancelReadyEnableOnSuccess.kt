/*
 * Re-enables the cancel-ready button on the guide game screen once a request succeeds, and ignores
 * the Void? result.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import kotlin.jvm.functions.Function1

class CancelReadyEnableOnSuccess(
    val gameView: ActivityGuideGameBinding
) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        gameView.btnCancelReady.isEnabled = true
    }
}

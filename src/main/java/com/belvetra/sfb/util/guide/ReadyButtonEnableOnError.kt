/*
 * Re-enables the ready button on the guide game screen when a request fails; the error model
 * passed in is never read.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import kotlin.jvm.functions.Function1

class ReadyButtonEnableOnError(val gameView: ActivityGuideGameBinding) :
    Function1<HttpErrorModel?, Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        gameView.btnReady.isEnabled = true
    }
}

/*
 * Re-enables the cancel-ready button on the guide game screen when a request fails, and does not
 * read the error model it is given.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import kotlin.jvm.functions.Function1

class CancelReadyEnableOnError(val gameView: ActivityGuideGameBinding) :
    Function1<HttpErrorModel?, Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        gameView.btnCancelReady.isEnabled = true
    }
}

/*
 * Re-enables the give-up button on the guide game screen after a failed request, and does not look
 * at the error model.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import kotlin.jvm.functions.Function1

class GiveupEnableOnError(val gameView: ActivityGuideGameBinding) :
    Function1<HttpErrorModel?, Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        gameView.btnGiveup.isEnabled = true
    }
}

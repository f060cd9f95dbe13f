/*
 * Error callback for the guide user-info request. It only dismisses the loading dialog and ignores
 * the error model, even when it is null.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.view.LoadingDialog

class GuideUserInfoDismiss(private val dialog: LoadingDialog) : kotlin.jvm.functions.Function1<HttpErrorModel?, kotlin.Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        this.dialog.dismiss()
        return
    }
}

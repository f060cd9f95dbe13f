/*
 * Handles a failed request by dismissing its loading dialog and showing one fixed failure toast,
 * whatever error arrives.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog

class Round2FailureHandler(
    private val dialog: LoadingDialog
) : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
        dialog.dismiss()
        ToastUtils.show("操作失败， 请稍后再试...")
    }
}

/*
 * Room-creation failure handler that dismisses its loading dialog and shows a try-later toast for
 * any error, null included.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog

class PlayFullRoundError(private val dialog: LoadingDialog) : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
        dialog.dismiss()
        ToastUtils.show("创建房间失败， 请稍后再试...")
    }
}

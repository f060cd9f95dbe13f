/*
 * Shows one of two toasts depending on whether the bind response is present.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.BindCode

object BindInviteCodeResult : (BindCode?) -> Unit {
    override fun invoke(resp: BindCode?) {
        // Any non-null response counts as success, whatever its contents, and a null response
        // means failure.
        if (resp != null) {
            ToastUtils.show("成功绑定邀请码")
        } else {
            ToastUtils.show("绑定邀请码失败， 请稍后再试")
        }
    }
}

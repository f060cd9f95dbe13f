/*
 * On a true result, reloads user info. When the reload finishes, it toasts verification success,
 * finishes all activities and reopens MainActivity. The dialog in the shared Ref is dismissed
 * right after the reload starts, not inside its callback. False does nothing.
 */
package com.belvetra.sfb.activity

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.util.UserRefreshUtil
import kotlin.jvm.internal.Ref

class OpenCertificationResult(
    private val checkSmsDialog: Ref.ObjectRef<CommenContentDialog>,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isSendOK: Boolean) {
        if (isSendOK) {
            UserRefreshUtil.loadUserInfo(true) {
                ToastUtils.show("实名认证成功")
                ActivityUtils.finishAllActivities()
                BaseActivity.pushPage(activity, MainActivity::class.java)
            }
            // 关闭弹窗
            checkSmsDialog.element.dismiss()
        }
    }
}

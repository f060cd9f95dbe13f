/*
 * On success, closes every open dialog and then shows a new HostingDialog for the current room. On
 * failure it does nothing.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.dialog.HostingDialog

/**
 * 开启托管时关闭其他弹窗并展示托管弹窗
 */
class HostingDialogOpener(val activity : GuideGameActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {

            activity.closeAllDialog()
            activity.hostingDialog = HostingDialog(activity, activity.mRoomId)
            activity.hostingDialog?.showDialog()
        }
    }
}

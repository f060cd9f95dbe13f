/*
 * Gates an action behind real-name verification for one distribution channel, optionally showing a
 * dialog that hosts an IDBindView. When the view reports success, the user info is reloaded, and
 * only after that reload are all activities finished and MainActivity pushed. The dialog is
 * dismissed and finishCall(true) fires right away, without waiting for the reload, while the
 * dialog's own trailing callback reports finishCall(false).
 */
package com.belvetra.sfb.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.view.IDBindView

/**
 * @Desc: TapTap 渠道实名认证检测
 */
object TapTapCheckUtil {

    // 仅 TAPTAP 渠道且 isTapCheck 为 0 时需要实名认证，返回 false 表示不继续
    fun isIdBindContinue(
        context: Context,
        isTapCheck: Int,
        showCheckDialog: Boolean = true,
        finishCall: (real: Boolean) -> Unit
    ): Boolean {
        if (ChannelUtil.getChannelName(context) == "TAPTAP" &&
            isTapCheck == 0
        ) {
            // With showCheckDialog false the method still returns false but never calls
            // finishCall, so the caller must handle the block itself.
            if (showCheckDialog) {
                val view = IDBindView(context) {}
                val dia = CommenContentDialog(
                    "实名认证",
                    view,
                    context,
                    0,
                    0,
                    0,
                    0,
                    -2
                ) {
                    finishCall(false)
                }
                // Assigned after the dialog is built so the lambda can capture dia; a false result
                // is ignored and leaves the dialog open.
                view.callSuccess = {
                    if (it) {
                        UserRefreshUtil.loadUserInfo(true) {
                            ToastUtils.show("实名认证成功")
                            ActivityUtils.finishAllActivities()
                            BaseActivity.pushPage(
                                context,
                                MainActivity::class.java
                            )
                        }
                        // Runs right after the reload starts, so finishCall(true) happens before
                        // the restart into MainActivity.
                        dia.dismiss()
                        finishCall(true)
                    }
                }
                dia.showDialog()
            }
            // The result is decided at once; the verification outcome only arrives later through
            // finishCall.
            return false
        }
        return true
    }

}

/*
 * Shows the activity's hosting dialog when told it can, but only while GameActivity is the top
 * activity and not finishing, and never twice.
 */
package com.belvetra.sfb.activity.game

import com.blankj.utilcode.util.ActivityUtils

class HostingDialogShower(private val activity: GameActivity) : (Boolean) -> Unit {
    override fun invoke(canShow: Boolean) {
        if (canShow && ActivityUtils.getTopActivity() is GameActivity && !activity.isFinishing) {
            if (!activity.hostingDialog()!!.isShowing) {
                activity.hostingDialog()!!.showDialog()
            }
        }
    }
}

/*
 * Shows a centered RongyuStatuView popup on the given dialog, then calls
 * UserRefreshUtil.upOrDownUserStar with the held statue and a StarResultUpdater bound to that same
 * view, so the results land in the popup already shown.
 */
package com.belvetra.sfb.activity.game

import android.view.Gravity
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.view.RongyuStatuView

class StarResultPopup(private val statue: Int) : (BaseActivityDialog) -> Unit {
    override fun invoke(mActivityDialog: BaseActivityDialog) {
        val rongyuStatuView = RongyuStatuView(mActivityDialog)
        rongyuStatuView.setPopupGravity(Gravity.CENTER)
        ActivityDialogUtils.showPopWindow(rongyuStatuView)
        UserRefreshUtil.upOrDownUserStar(statue, StarResultUpdater(rongyuStatuView))
    }
}

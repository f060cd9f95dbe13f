/*
 * Shows a centered RounyuValueChangeView popup on the given dialog and calls
 * UserRefreshUtil.upOrDownUserStar with a fixed 0. recordScores is not sent there; it goes to
 * ValueChangeUpdater, which writes it into the same view.
 */
package com.belvetra.sfb.activity.game

import android.view.Gravity
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.view.RounyuValueChangeView

class ValueChangePopup(private val recordScores: Int) : (BaseActivityDialog) -> Unit {
    override fun invoke(mActivityDialog: BaseActivityDialog) {
        val rongyuStatuView = RounyuValueChangeView(mActivityDialog)
        rongyuStatuView.setPopupGravity(Gravity.CENTER)
        ActivityDialogUtils.showPopWindow(rongyuStatuView)
        UserRefreshUtil.upOrDownUserStar(0, ValueChangeUpdater(rongyuStatuView, recordScores))
    }
}

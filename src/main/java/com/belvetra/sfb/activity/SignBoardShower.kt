/*
 * Wraps the given BaseActivityDialog in a PopSignRewordView and shows that view as a pop window
 * through ActivityDialogUtils.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.view.PopSignRewordView

object SignBoardShower : (BaseActivityDialog) -> Unit {
    override fun invoke(it: BaseActivityDialog) {
        val view = PopSignRewordView(it)
        ActivityDialogUtils.showPopWindow(view)
    }
}

/*
 * Closes the guided game once the congratulation dialog is dismissed, logging a click event whose
 * operate name depends on finish before the activity ends.
 */
package com.belvetra.sfb.activity.guide

import android.app.Activity
import com.belvetra.lib.tools.BuriedPointUtil

class CongratulationDismissAction(val finish: Boolean, val activity: GuideGameActivity) :
    () -> Unit {

    override fun invoke() {
        if (finish) BuriedPointUtil.initClickAction(
            activity,
            0L,
            module = "新手引导",
            buttonName = "点击",
            operateButtonName = "完成引导"
        )
        else {
            BuriedPointUtil.initClickAction(
                activity,
                0L,
                module = "新手引导",
                buttonName = "点击",
                operateButtonName = "休息一下"
            )
            // Only the non-finish branch sets RESULT_OK for the starting activity; the finish
            // branch leaves the result unset.
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }

}

/*
 * Guide step showing the set-price dialog's plus-five hint with amount 10; skipped when no dialog
 * exists.
 */
package com.belvetra.sfb.activity.guide

class PublicSecondTurnPlus5GuideAction(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke(){
        if (activity.setPriceDialog != null){
            activity.setPriceDialog!!.showGuidePlus5(10, "点击按钮增加我的出价金额，尝试出价10W", "输入金额后点击【出价】，即可参与竞价")
        }
    }
}

/*
 * Last settlement tip, shown on llFinally without explicit finger or layout arguments; its click
 * handler SettlementFinalCallback finally runs the call passed down from SettlementStartStep
 * through each step.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class SettlementValueTipStep(private val render:GuideRoomViewRender, private val myContext:Activity,
                             private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.llFinally, myContext,
            GuideTipsComponent(1,"\u672c\u56de\u5408\u6700\u7ec8\u7ed3\u7b97\u8d22\u5bcc\u503c\uff1a510W-120W=390W",
                0,0,2,16),true,click = SettlementFinalCallback(call))
    }
}

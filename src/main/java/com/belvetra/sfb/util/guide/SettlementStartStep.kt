/*
 * Starts the settlement tip chain: shows one tip over viewForth plus viewFifth, then hands call to
 * SettlementEarnTipStep for the remaining steps.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class SettlementStartStep(private val render:GuideRoomViewRender,private val myContext:Activity,
                          private val call:()->Unit):()->Unit {
    override fun invoke() {

        // Both views must be non-null on render before invoke, or !! throws.
        GuideUtil.showGuideOther(render.viewForth!!,mutableListOf(render.viewFifth!!),myContext,GuideTipsComponent(0,"\u672c\u56de\u5408\u672a\u4e0a\u699c\u5361\u724c\u4e0d\u8ba1\u7b97\u4ef7\u503c\n\u84dd\u8272\u5361\u724c\uff1a0\n\u7ea2\u8272\u5361\u724c\uff1a0",
            -10,-10,3,16,

        ),
            true,click = SettlementEarnTipStep(render,myContext,call))
    }
}

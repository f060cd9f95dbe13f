/*
 * Second tip of the settlement walkthrough: shows a tip on the game view's llTotal with an upward
 * finger, then passes SettlementLossTipStep, built with the same render, activity and call, as the
 * click handler.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class SettlementEarnTipStep(private val render:GuideRoomViewRender,private val myContext:Activity,
                            private  val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.llTotal, myContext,
            GuideTipsComponent(1,"\u672c\u56de\u5408\u8d5a\u53d6\u7684\u8d22\u5bcc\u503c\uff1a90w+420w=510W",
                0,0,4,16,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP),true,click = SettlementLossTipStep(render,myContext,call))
    }
}

/*
 * Third settlement tip: anchors on llDark with the same upward finger and layout as
 * SettlementEarnTipStep, and chains SettlementValueTipStep, passing render, activity and the final
 * call along unchanged so it reaches the end.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class SettlementLossTipStep(private val render:GuideRoomViewRender,private val myContext:Activity,
                            private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.llDark, myContext,
            GuideTipsComponent(1,"\u672c\u56de\u5408\u4e8f\u635f\u7684\u8d22\u5bcc\u503c\uff1a-120w",
                0,0,4,16,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP),true,click = SettlementValueTipStep(render,myContext,call))
    }
}

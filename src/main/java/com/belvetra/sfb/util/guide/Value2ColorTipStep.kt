/*
 * First tip of the Value2 chain: spotlights a set of render views with a right-pointing finger and
 * small text, then chains Value2CardTipStep, which ends in Value2FinalCallback running call.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Value2ColorTipStep(private val render:GuideRoomViewRender,
                         private val activity:GuideGameActivity,
                         private val call:()->Unit):()->Unit {
    override fun invoke() {
        // viewBlack4_1 goes first and the eight listed views go alongside it; all nine must be
        // non-null on render or !! throws. The W sums in the tip text are fixed literals, not
        // computed from any card state.
        GuideUtil.showGuideOther(render.viewBlack4_1!!,
            mutableListOf(
                render.viewBlack2_1!!,
                render.viewBlack3_1!!,
                render.viewGreen1_3!!,
                render.viewGreen2_3!!,
                render.viewGreen4_3!!,
                render.viewYellow2_4!!,
                render.viewYellow3_4!!,
                render.viewYellow4_4!!),
            activity,
            GuideTipsComponent(0,"\u672c\u56de\u5408\u5361\u724c\u6700\u7ec8\u4ef7\u503c=\u5df2\u5b8c\u6210\u7684\u6bcf\u4e2a\u56de\u5408\u4ef7\u503c\u4e4b\u548c\n\u9ec4\u8272\u6bcf\u9897\u661f\u4ef7\u503c\uff1a0W+30W+30W+30W=90W\n\u9ed1\u8272\u6bcf\u9897\u661f\u4ef7\u503c\uff1a0W+20W+20W+20W=60W\n\u7eff\u8272\u6bcf\u9897\u661f\u4ef7\u503c\uff1a10W+10W+0W+10W=30W",
                0,-10,4,16,
            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT, m_layout = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,isSmallText = true),
        true,
        click = Value2CardTipStep(render,activity,call))
    }
}

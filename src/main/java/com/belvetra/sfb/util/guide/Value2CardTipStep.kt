package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

/**
 * Second Value2 tip, anchored on tvCardDownRemindText. Like Value2ColorTipStep, it takes
 * GuideGameActivity rather than a plain Activity.
 */
class Value2CardTipStep(private val render:GuideRoomViewRender, private val activity:GuideGameActivity,
                       private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.tvCardDownRemindText, activity,
            GuideTipsComponent(0,"tips\uff1a\u6bcf\u4e00\u8f6e\u7684\u989c\u8272\u6392\u540d\u90fd\u4f1a\u5bf9\u4e0b\u4e00\u8f6e\u7684\u5361\u724c\u4ef7\u503c\u4ea7\u751f\u5f71\u54cd\u54df\uff08\u7d2f\u79ef\u4ef7\u503c\uff09",0,0,5,32),true,click = Value2FinalCallback(call))
    }
}

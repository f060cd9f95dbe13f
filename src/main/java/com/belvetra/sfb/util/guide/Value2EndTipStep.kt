package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

/**
 * This chain has one tip: it shows the end message on tvCardDownRemindText, then call runs
 * through Value2EndCallback.
 */
class Value2EndTipStep(private val render:GuideRoomViewRender, private val myContext:Activity,
                       private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.tvCardDownRemindText, myContext,
            GuideTipsComponent(0,"\u73b0\u5728\u5168\u90e8\u56db\u56de\u5408\u5df2\u7ecf\u5168\u90e8\u5b8c\u6210\uff0c\u6574\u5c40\u6e38\u620f\u6b63\u5f0f\u7ed3\u675f",0,0,5,32),true,click = Value2EndCallback(call))
    }
}

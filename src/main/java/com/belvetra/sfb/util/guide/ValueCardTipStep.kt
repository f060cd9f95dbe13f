/*
 * Opens a two-tip chain: shows a tip on tvCardDownRemindText, then passes ValueFinalTipStep, built
 * from the same render, activity and call, as its click handler, so call is reached via
 * ValueFinalCallback.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class ValueCardTipStep(private val render:GuideRoomViewRender, private val myContext:Activity,
                       private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.tvCardDownRemindText, myContext,
            GuideTipsComponent(0,"\u672a\u4e0a\u699c\u5361\u724c\u4e0d\u8ba1\u7b97\u4ef7\u503c\n\u9ed1\u8272\u5361\u724c\uff1a0\n\u9ec4\u8272\u5361\u724c\uff1a0",0,-40,5,32),true,click = ValueFinalTipStep(render,myContext,call))
    }
}

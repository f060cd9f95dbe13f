/*
 * Second tip of the ValueCardTipStep chain, anchored on llFinally; its total,
 * 240W+80W+0W+0W+0W=320W, is a fixed literal, and ValueFinalCallback, passed as click, runs call.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class ValueFinalTipStep(private val render:GuideRoomViewRender, private val myContext:Activity,
                        private val call:()->Unit):()->Unit {
    override fun invoke() {
        GuideUtil.showGuide(render.mGameView.llFinally, myContext,
            GuideTipsComponent(1,"\u672c\u56de\u5408\u6700\u7ec8\u6536\u5165\u4e3a\u6240\u6709\u5361\u724c\u4ef7\u503c\u603b\u548c\n240W+80W+0W+0W+0W=320W",
                0,0,2,16),true,click = ValueFinalCallback(call))
    }
}

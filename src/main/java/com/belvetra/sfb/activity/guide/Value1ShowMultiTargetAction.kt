/*
 * Click step that has mRoomViewRender show the multi-target guide for this activity.
 */
package com.belvetra.sfb.activity.guide

class Value1ShowMultiTargetAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mRoomViewRender.showGuideMultiTargetValue1(activity)
    }
}

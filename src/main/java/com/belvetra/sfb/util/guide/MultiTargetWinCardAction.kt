/*
 * Delegates to render.showGuideMyWinCard, passing the activity this step was built with.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity

class MultiTargetWinCardAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        render.showGuideMyWinCard(activity)
    }
}

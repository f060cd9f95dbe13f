/*
 * Opens the walkthrough on the player's hand by highlighting the middle card, with the other four
 * cards passed alongside. AuctionWayTipAction is passed as the callback that begins the auction,
 * color and card-placing tips.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class HandCardsTipAction(private val activity: GuideGameActivity) : () -> Unit {
    /**
     * Expects rlMyCardsZone to hold at least five children, since getChildAt returns null for a
     * missing index.
     */
    override fun invoke() {
        // Highlights the middle card; the other four hand cards are passed alongside it
        GuideUtil.showGuideOther(activity.mBinding.rlMyCardsZone.getChildAt(2),
            mutableListOf(
                activity.mBinding.rlMyCardsZone.getChildAt(0),
                activity.mBinding.rlMyCardsZone.getChildAt(1),
                activity.mBinding.rlMyCardsZone.getChildAt(3),
                activity.mBinding.rlMyCardsZone.getChildAt(4)
            ),
            activity,
            GuideTipsComponent(
                1, "这是我的手牌。", 0, 0, 2, 32,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.DOWN,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.DOWN,
                topFingerOrientation = 1),
            true,
            AuctionWayTipAction(activity)
        )
    }
}

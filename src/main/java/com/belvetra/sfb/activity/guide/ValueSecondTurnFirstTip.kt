/*
 * A scripted tutorial step: it shows a tip over the card-down reminder, and clicking it schedules
 * three handler callbacks, each timed from the click and not from the callback before it. At 500
 * ms it replays a play-card event for user-map key 2 with seq 6. At 1500 ms it replays that play's
 * result with seq 7 and one card brand. At 2000 ms it shows a second tip over the table card
 * value, whose click hands control to ValueSecondTurnAction.
 */
package com.belvetra.sfb.activity.guide

import android.view.View
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class ValueSecondTurnFirstTip(val activity: GuideGameActivity) : Function0<Unit> {

    override fun invoke() {
        val view: View = activity.mBinding.tvCardDownRemindText
        GuideUtil.showGuide(
            view, activity, GuideTipsComponent(
                0,
                "上一回合是我们结束的，那么新的回合开始时就由我们的下家（2号玩家）出牌。",
                0,
                0,
                5,
                32
            ), true, click = {
                activity.mHandler.postDelayed({
                    // mPlayCard is shared state held in GuideUtil, and its fields are overwritten
                    // in place, so a null value skips the edits but still reaches
                    // onUserPlayerCard.
                    val playCard = GuideUtil.mPlayCard
                    playCard?.seq = 6
                    // The !! throws if mUserMap has no entry for key 2, and that would end this
                    // callback before the card is played.
                    playCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
                    activity.onUserPlayerCard(playCard)
                }, 500)
                activity.mHandler.postDelayed({
                    val playCardRet = GuideUtil.mPlayCardRet
                    playCardRet?.seq = 7
                    playCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
                    playCardRet?.brands = mutableListOf("5411")
                    activity.onGmSothebysPlayCardsRet(playCardRet)
                }, 1500)
                activity.mHandler.postDelayed({
                    // This runs 500 ms after the result at 1500 ms, so the second tip appears once
                    // the played card is already on the table.
                    val view: View = activity.mBinding.rlTableCardValue
                    GuideUtil.showGuide(
                        view, activity, GuideTipsComponent(
                            1,
                            "如果本回合红色还是能获得前三名，会叠加之前的累计价值30w。如果处于第四五名没有价值。",
                            0,
                            0,
                            1,
                            16,
                            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,
                            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT
                        ), true, click = ValueSecondTurnAction(activity)
                    )
                }, 2000)
            }
        )
    }
}

/*
 * Settlement step that re-renders out cards, picks the user with the most money from the model,
 * plays a sound effect using that user's gender, and shows a chat bubble for them. The given
 * action runs one second later.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.util.BgmUtils

class SettleMostMoneyUserCheer(private val activity: GameActivity, private val model: GmSothebysSettleModel, private val action: () -> Unit) :() -> Unit {
    override fun invoke() {
        activity.mRoomViewRender.renderOutCard(activity, false)

        val maxUid= activity.mRoomViewRender.getMostlyMoneyUserId(model)

        // The sound is skipped when no user info exists for maxUid, but the chat bubble below is
        // still rendered.
        activity.mRoomViewRender.getUserInfoById(maxUid)?.let {
            BgmUtils.playCardEffect(BgmUtils.GAMEING_EFFECT.CHENGRANG, it.gender)
        }
        activity.mRoomViewRender.renderChatPop(activity, null, maxUid, "承让承让")
        activity.mHandler.postDelayed({
            action.invoke()
        }, 1000.toLong())
    }
}

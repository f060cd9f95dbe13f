/*
 * Closes the advanced auction tutorial when a settlement arrives: once the board animation ends,
 * it hides the settlement, stores a per-user completion flag, completes the newbie guide task and
 * shows a congratulation.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.guide.DataUtil

class SettleBoardCallback(private val activity: GuideGameActivity) : (GmSothebysSettleModel, Boolean, Int) -> Unit {

    override fun invoke(it: GmSothebysSettleModel, runBonus: Boolean, stage: Int) {
        // The three invoke arguments are not read; the cleanup runs in the animation's completion
        // block, so nothing is recorded until the animation finishes.
        activity.mGameViewEvent.boardAnimation(activity, false, 500, activity.mBinding) {
            activity.mRoomViewRender.renderHideSettle()
            //记录当前用户已学完进阶引导
            PrefsUtil.putInt(DataUtil.LEARNED.AUCTION_ADVANCED.name + "_${activity.mRealUserId}", 1)
            TaskCenter.completeTask("newbie_guide", true, true, false) { }
            activity.showCongratulationDialog("恭喜您，已完成进阶引导的学习", 1, true)
        }
    }

}

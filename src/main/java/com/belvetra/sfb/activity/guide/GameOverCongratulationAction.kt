/*
 * Ends the settlement guide by hiding the game-over dialog, saving a learned flag and then showing
 * the congratulation dialog.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.belvetra.sfb.util.guide.DataUtil

class GameOverCongratulationAction(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mRoomViewRender.renderHideGameOverDialog()
        // The key joins the enum name and the real user id, so each user has a separate flag.
        PrefsUtil.put("${DataUtil.LEARNED.AUCTION_SETTLE.name}_${activity.mRealUserId}", 1)
        activity.showCongratulationDialog("您已完成结算介绍的关卡引导！", 1)
    }

}

/*
 * Ends the first auction lesson after 500 ms. It stores a per-user learned flag and hides the
 * value popup, then sends status 0 for the user at map key 3 before showing the completion dialog.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil

internal class PricingThirdEndCongratAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            // Appending mRealUserId gives each real user a separate learned flag for this lesson.
            PrefsUtil.putInt(DataUtil.LEARNED.AUCTION_ONE.name + "_" + activity.mRealUserId, 1)
            activity.mGameViewEvent.hiddenValuePop()
            val status = GuideUtil.mStatus
            status?.userId = GuideUtil.mUserMap[3]!!.toLong()
            status?.userStatus = 0
            activity.onGmSothebysStatusChg(status)
            activity.showCongratulationDialog("您已完成拍卖方式1的关卡引导！", 1)
        }, 500)

    }

}

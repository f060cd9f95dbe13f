/*
 * Scripts the guide's third union-auction turn. One second after invoke it hands the guide user a
 * got-card event for 5531, and at four seconds it shows two tips in a chain. The second tip
 * appears only when the first is dismissed, and dismissing the second records completion and shows
 * the congratulation dialog.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel

class UnionThirdTurnAction(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mHandler.postDelayed({
            GuideUtil.mGotCard?.seq = 38
            GuideUtil.mGotCard?.userId = activity.mGuideUserId
            GuideUtil.mGotCard?.brands = mutableListOf("5531")
            // The offer list holds a single entry for the guide user with false and 0, and
            // chgFunds is emptied, so no funds change comes with this card.
            GuideUtil.mGotCard?.chgFunds = arrayListOf()
            GuideUtil.mGotCard?.userOfferPrices = mutableListOf(OfferPriceShootPriceModel(activity.mGuideUserId, false, 0))
            activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        }, 1000)
        activity.mHandler.postDelayed({
            // Completion is stored in prefs under AUCTION_TWO's name plus "_" plus the real user
            // id, so it is kept per account.
            GuideUtil.showGuide(
                activity.mBinding.tvRank3, activity, GuideTipsComponent(
                    0,
                    content = "小tips：空挂‘联合卡牌’后，将由当前用户继续出牌（额外获得出牌轮次）",
                    anchor = 2,
                    x = -20,
                    y = 50,
                    fit = 32
                ), isControl = true,
                dismissAction = {
                    GuideUtil.showGuide(
                        activity.mBinding.tvRank3, activity, GuideTipsComponent(
                            0,
                            content = "恭喜您，本轮通过空挂联合卡牌免费获得一张卡牌",
                            anchor = 2,
                            x = -20,
                            y = 50,
                            fit = 32
                        ), isControl = true,
                        dismissAction = {
                            PrefsUtil.putInt(DataUtil.LEARNED.AUCTION_TWO.name + "_" + activity.mRealUserId, 1)
                            activity.showCongratulationDialog("您已完成拍卖方式2的关卡引导！", 1)
                        }
                    )
                }
            )
        }, 4000)
    }
}

/*
 * Ends round 1-2 in the guide: 200 ms after invoke it replays a card win by user 1 through the
 * shared GuideUtil.mGotCard object. At 4200 ms it resets the pending joint-card fields on
 * GameData, clears the table and starts round 1-3.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil

// Guide script: user 1 wins the cards, the table is cleared and round 1-3 starts.
class Round12OutCardByUser3Action(
    private val activity: GuideGameActivity
) : () -> Unit {

    override fun invoke() {
        activity.onePriceDialog?.dismiss()

        activity.mHandler.postDelayed({
            val cardObj = GuideUtil.mGotCard

            cardObj?.seq = 14
            cardObj?.userId = GuideUtil.mUserMap[1]!!.toLong()
            cardObj?.brands = mutableListOf("2531", "2111")
            // The funds changes net to zero: user 1 pays 41, split as 21 to user 3 and 20 to user
            // 6.
            cardObj?.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), -41),
                GotBrandFounds(GuideUtil.mUserMap[3]!!.toLong(), 21),
                GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), 20)
            )
            // Only user 1's offer is listed, and its 41 matches what user 1 pays above.
            cardObj?.userOfferPrices = mutableListOf(
                OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 41),
            )
            activity.onCmdGmSothebysGotBrand(cardObj)
        }, 200)

        activity.mHandler.postDelayed({
            // This is the same reset of the joint-card fields that
            // Round13OutCardByUser1ClickAction performs.
            GameData.mDataWaitPutCardInfo?.isJoin = false
            GameData.mDataWaitPutCardInfo?.jointBrandKey = ""
            GameData.mDataWaitPutCardInfo?.jointUserId = ""
            activity.mRoomViewRender.renderClearTableInfo(0)

            activity.round1_3OutCardByUser1()
        }, 4200)
    }
}

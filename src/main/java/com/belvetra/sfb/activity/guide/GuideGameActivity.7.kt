/*
 * Drives a scripted auction tutorial by feeding the bidding screen fake events for other players.
 * Each step takes either the current offer model or a shared message object from GuideUtil (offer
 * result, pass or got-card). It overwrites the sequence number, player id, price or give-up flag
 * in place. It then hands the object to the matching on... handler. Player ids come from
 * GuideUtil.mUserMap under keys 1 to 6. Because the same objects are reused, fields set by one
 * step stay set for the next, so steps must run in script order.
 */
package com.belvetra.sfb.activity.guide

import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.guide.GuideUtil

class GuideGameActivity : BaseActivity() {

    /**
     * Passed unchanged to auctionShowOfferPriceDialog; it stays null until something assigns it.
     */
    private var mGuideType: GuideType? = null

    /**
     * Used only as the learner's id in outPriceMoneySelfRet. The value is below Int.MAX_VALUE, so
     * toInt keeps it intact.
     */
    private var mGuideUserId = 10150555L

    // Scripted bidding steps of the simulated players in the free-bidding guide.
    private fun outPriceFreeUser3Offer(model: GmSothebysOfferPriceModel?) {
        // The free-bidding offers use seq 6, 7, 8 and 9 in turn, so the steps must fire in that
        // order.
        model?.seq = 6
        // If no entry matches player 3, own is null and that player's price stays unchanged, but
        // curPrice below is still raised.
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        own?.price = 6
        model?.curPrice = 6
        // Shoot type 3 is set on both the offer models and the result messages throughout the
        // free-bidding phase.
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser4Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        // The !! needs mUserMap to hold key 4, or this step throws before anything is sent. Each
        // player's result is sent first, then the offer model with the same price (8 here).
        mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!.toInt()
        mOfferPriceRet?.price = 8
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser4Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 7
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[4]
        }
        // Scripted bids climb 6, 8, 9, 12, each written both to the player's entry and to
        // curPrice.
        own?.price = 8
        model?.curPrice = 8
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser5Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.userId = GuideUtil.mUserMap[5]!!.toInt()
        mOfferPriceRet?.price = 9
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser5Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 8
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[5]
        }
        own?.price = 9
        model?.curPrice = 9
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser6Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.userId = GuideUtil.mUserMap[6]!!.toInt()
        // Player 6's bid of 12 ends the scripted climb.
        mOfferPriceRet?.price = 12
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser6Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 9
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[6]
        }
        own?.price = 12
        model?.curPrice = 12
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeShowTips() {
        // The tip is anchored to the tvRank2 view of the screen binding.
        val view: TextView = mBinding.tvRank2
        GuideUtil.showGuide(view,
                this,
                GuideTipsComponent(0, "一星绿牌合理价格区间为：10-15w", 0, 0, 5, 32),
                true,
                listener = { }
        )

        // 12 equals the curPrice left by outPriceFreeUser6Offer.
        auctionShowOfferPriceDialog(12, mGuideType)
    }

    // The other players pass one after another until the guide user wins the card.
    private fun outPriceGiveUpUser1Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        // Passes by players 1 to 5 use seq 10 through 14, and the got-card step then uses 15.
        mPass?.seq = 10
        mPass?.userId = GuideUtil.mUserMap[1]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[1]
        }
        // The flag is set on the offer model itself. outPriceGiveUpGotBrand later attaches that
        // model's list, so these flags reach the got-card message.
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser2Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 11
        mPass?.userId = GuideUtil.mUserMap[2]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[2]
        }
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser3Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 12
        mPass?.userId = GuideUtil.mUserMap[3]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser4Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 13
        mPass?.userId = GuideUtil.mUserMap[4]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[4]
        }
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser5Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 14
        mPass?.userId = GuideUtil.mUserMap[5]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[5]
        }
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpGotBrand(model: GmSothebysOfferPriceModel?) {
        val mGotCard: CmdGmSothebysGotBrandModel? = GuideUtil.mGotCard
        mGotCard?.seq = 15
        // Player 6 is recorded as the winner. chgFunds moves 12 from player 6 to player 2: -12 and
        // +12 sum to zero, and 12 matches the last scripted bid.
        mGotCard?.userId = GuideUtil.mUserMap[6]!!
        mGotCard?.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[6]!!, -12),
                GotBrandFounds(GuideUtil.mUserMap[2]!!, 12)
        )
        mGotCard?.brands = mutableListOf("3312")
        // userOfferPrices is replaced only when both objects exist; otherwise it keeps whatever an
        // earlier step left.
        if (model != null && mGotCard != null) {
            mGotCard.userOfferPrices = model.shootUserPrice
        }

        onCmdGmSothebysGotBrand(mGotCard)
    }

    private fun outPriceGiveUpCongratulation() {
        // Shown after the got-card step to close this lesson.
        showCongratulationDialog("恭喜您，完成进阶技巧3的学习！")
    }

    private fun outPriceMoneySelfRet(price: Int) {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        // shootType is not set here, so whatever an earlier step left on the shared object is sent
        // along.
        mOfferPriceRet?.userId = mGuideUserId.toInt()
        mOfferPriceRet?.price = price
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceMoneyUser1Offer(model: GmSothebysOfferPriceModel?, price: Int) {
        // This path restarts at seq 10, the same number the give-up path starts with.
        model?.seq = 10
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { shootPrice ->
            shootPrice.userId == GuideUtil.mUserMap[1]
        }
        // Both the player's entry and curPrice take the caller's price, so the scripted bid
        // follows the given amount.
        own?.price = price
        model?.curPrice = price
        onGmSothebysOfferPrice(model)
    }

    private fun outPriceMoneyUser3Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        // seq 11 follows the 10 used by outPriceMoneyUser1Offer.
        mPass?.seq = 11
        mPass?.userId = GuideUtil.mUserMap[3]!!.toInt()
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        // As in the give-up steps, marking the flag on the model keeps player 3's pass visible in
        // later offer updates.
        own?.giveUp = true

        onCmdGmSothebysPass(mPass)
    }

}

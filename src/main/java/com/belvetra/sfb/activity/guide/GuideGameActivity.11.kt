/*
 * Runs a scripted auction tutorial. Each step method fills a pass, offer-result or offer-price
 * model with fixed seq, user and price values, then feeds it to the activity's own message
 * handlers, as the file's comments say, to simulate messages. The seq values rise from 3 to 12 and
 * the price goes from 5 to 6, 7 and 15, so each step relies on the earlier ones having run against
 * the same offer-price model. publicSecondTurn sets the turn to 2 and queues the second-turn
 * callbacks on mHandler. The last step either settles the card directly for a background guide or
 * shows a tip on the give-up button.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    private var mGuideUserId: Long = 10150555//引导自己的id
    /**
     * Set to 2 by publicOverValueStepLambda320.
     */
    private var mGameSep = 0

    /**
     * When true, step 342 builds the got-card result itself instead of showing the give-up tip.
     */
    var isBackgroundGuide:Boolean = false //是否后台引导
    /**
     * Taken from mPublicUtil at the start of publicSecondTurn, and stays null if mPublicUtil is
     * null.
     */
    private var offerPriceSecond:GmSothebysOfferPriceModel? = null
    private var mPublicUtil:PublicUtil? = null
    /**
     * Step 342's non-background path anchors its tip on this dialog's give-up view, so the dialog
     * must be set by then or !! throws.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null
    /**
     * Must be assigned before publicSecondTurn posts its callbacks here, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    /**
     * 引导类型
     */
    private var mGuideType:GuideType? = null

    // 超值拍的各个引导步骤, 依次推进 seq 并模拟对应的消息
    private fun publicOverValueStepLambda320(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        activity.mGameSep = 2
        // If the model is null, the seq write is skipped and null is still passed on.
        it?.seq = 3
        activity.onGmSothebysOfferPrice(it)
    }

    // 模拟玩家拒拍, 并在出价列表中标记该玩家放弃
    private fun publicOverValueStepLambda322(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Uses seq 4, after the 3 from step 320. The pass is reported first, and then the matching
        // bidder in the model's list is flagged giveUp.
        var temp = GuideUtil.mPass
        temp?.seq = 4
        var user = 10150585
        temp?.userId = user
        activity.onCmdGmSothebysPass(temp)
        // Takes the first bidder whose userId equals the map entry. If none matches or the list is
        // null, nothing is flagged.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[5]
        }
        offerPriceShootPriceModel?.giveUp = true
    }

    private fun publicOverValueStepLambda324(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        var rapidreply = GuideUtil.mPass
        // Same pattern as step 322, with seq 5 and the bidder under map key 6.
        rapidreply?.seq = 5
        rapidreply?.userId = 10148028
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[6]
        }
        offerPriceShootPriceModel?.giveUp = true
    }

    // 模拟玩家出价的结果
    private fun publicOverValueStepLambda325(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // Needs mUserMap to hold key 2, because !! throws NullPointerException otherwise. The
        // reported price of 5 is written into the model by step 327.
        offerPriceRet?.userId = GuideUtil.mUserMap[2]?.toInt()!!
        offerPriceRet?.price = 5
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    // 更新出价玩家的价格, 再推进当前出价
    private fun publicOverValueStepLambda327(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Mirrors step 325's result: bidder price 5, seq 6 and curPrice 5. The model then agrees
        // with the reported result before onGmSothebysOfferPrice receives it.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[2]
        }
        offerPriceShootPriceModel?.price = 5
        it?.seq = 6
        it?.curPrice = 5
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueStepLambda328(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // The bidder under key 4 raises the price by one, to 6.
        offerPriceRet?.userId = GuideUtil.mUserMap[4]?.toInt()!!
        offerPriceRet?.price = 6
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueStepLambda330(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Writes back step 328's bid: price 6, seq 7.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[4]
        }
        offerPriceShootPriceModel?.price = 6
        it?.seq = 7
        it?.curPrice = 6
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueStepLambda331(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // The bidder under key 3 bids 7.
        offerPriceRet?.userId = GuideUtil.mUserMap[3]?.toInt()!!
        offerPriceRet?.price = 7
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueStepLambda333(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Key 4, the bidder at 6, passes at seq 8 and is flagged giveUp.
        var rapidreply = GuideUtil.mPass
        rapidreply?.seq = 8
        rapidreply?.userId = GuideUtil.mUserMap[4]!!.toInt()
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[4]
        }
        offerPriceShootPriceModel?.giveUp = true
    }

    private fun publicOverValueStepLambda335(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Writes back step 331's bid of 7, with seq 9.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[3]
        }
        offerPriceShootPriceModel?.price = 7
        it?.seq = 9
        it?.curPrice = 7
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueStepLambda336(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap[2]?.toInt()!!
        // Key 2 jumps to 15, the amount moved as funds in step 342.
        offerPriceRet?.price = 15
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueStepLambda338(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        var rapidreply = GuideUtil.mPass
        // Key 3 passes at seq 10.
        rapidreply?.seq = 10
        rapidreply?.userId = GuideUtil.mUserMap[3]?.toInt()!!
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[3]
        }
        offerPriceShootPriceModel?.giveUp = true
    }

    private fun publicOverValueStepLambda340(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Records the 15 bid with seq 11, which leaves curPrice at 15.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[2]
        }
        offerPriceShootPriceModel?.price = 15
        it?.seq = 11
        it?.curPrice = 15
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueStepLambda341(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Opens the price dialog at curPrice, which is 15 when run after step 340. A null model or
        // curPrice throws at !!.
        activity.auctionShowOfferPriceDialog(it?.curPrice!!)
    }

    private fun publicOverValueStepLambda342(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        if (activity.isBackgroundGuide) {
            //手动拒拍引导,  后台直接拿卡
            var gotCard = GuideUtil.mGotCard
            gotCard?.seq = 12
            gotCard?.userId = GuideUtil.mUserMap[2]!!
            // The funds move by the final price: the winner under key 2 pays 15 and the guide user
            // gets 15, so the two changes sum to zero.
            gotCard?.chgFunds = mutableListOf(
                    GotBrandFounds(GuideUtil.mUserMap[2]!!, -15),
                    GotBrandFounds(activity.mGuideUserId, 15)
            )
            gotCard?.brands = mutableListOf("5311")
            if (it != null) {
                // Attaches the model's bid list, which carries the prices and giveUp flags set by
                // earlier steps.
                gotCard?.userOfferPrices = it.shootUserPrice
            }
            // The result is stored in GuideUtil together with the first-give-up flag, not passed
            // to a handler here.
            GuideUtil.setPublicGotCardForNo2(gotCard)
            GuideUtil.setPublicFirstGiveUp(true)
        } else {
            // Shows the tip on the dialog's give-up button and hands the activity and model to
            // publicOverValueStep15Listener.
            GuideUtil.showGuide(activity.setPriceDialog?.giveUpView()!!, activity, GuideTipsComponent(1, "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                    0, 0, 2, 16), false, listener = publicOverValueStep15Listener(activity, it))
        }
    }

    /**
     * 第二回合
     */
    private fun publicSecondTurn() {
        // Skipped if mGuideType is null.
        mGuideType?.turn = 2
        var it = this
        // Each delayed lambda gets the activity captured here and runs on mHandler's looper.
        mHandler.postDelayed({ publicSecondTurnLambda302(it) }, 2000)
        mHandler.postDelayed({ publicSecondTurnLambda303(it) }, 4000)
        // Runs at once, so offerPriceSecond is set before the first callback fires at 2000 ms.
        offerPriceSecond = this.mPublicUtil?.offerPrice()
        mHandler.postDelayed({ publicSecondTurnLambda304(it) }, 6000)
        mHandler.postDelayed({ publicSecondTurnLambda306(it) }, 8000)
        mHandler.postDelayed({ publicSecondTurnLambda308(it) }, 10000)
        mHandler.postDelayed({ publicSecondTurnLambda309(it) }, 12000)
        mHandler.postDelayed({ publicSecondTurnLambda311(it) }, 14000)
        mHandler.postDelayed({ publicSecondTurnLambda312(it) }, 16000)
        mHandler.postDelayed({ publicSecondTurnLambda314(it) }, 18000)
        mHandler.postDelayed({ publicSecondTurnLambda315(it) }, 20000)
        mHandler.postDelayed({ publicSecondTurnLambda317(it) }, 22000)
        // Fires 200 ms after the 22000 ms step, while the other steps are 2000 ms apart.
        mHandler.postDelayed({ publicSecondTurnLambda318(it) }, 22200)
        mHandler.postDelayed({ publicSecondTurnLambda319(it) }, 24000)
    }

}

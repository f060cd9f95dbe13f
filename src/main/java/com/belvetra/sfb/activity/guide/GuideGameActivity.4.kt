/*
 * Plays a scripted tutorial auction: it fills the shared message objects held by GuideUtil with
 * fixed values and passes them to the activity's own auction handlers, as if they came from other
 * players. Tip overlays from GuideUtil.showGuide point at views of setPriceDialog, and each tip's
 * click or dismiss callback moves the guide to its next numbered step. The Handler schedules timed
 * events, all measured from the moment they are posted. GuideUtil's objects are reused, so every
 * step overwrites the fields it needs before passing the same instance on.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    /**
     * Read with ?. and then !! in every hint method, so it must be set before any of them runs, or
     * they throw NullPointerException.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null
    /**
     * Kept as a Long; it is passed as is for the got-card message and narrowed with toInt() for
     * the offer-price result.
     */
    private var mGuideUserId = 10150555.toLong()

    /**
     * lateinit, so it must be assigned before onceLastedGotBrand or onceOverValueStep runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler

    /**
     * The first timed step of onceOverValueStep sets this to 2.
     */
    private var mGameSep: Int = 0


    /**
     * Points the tip at the dialog's give-up view and moves to step 6 only when the tip is
     * dismissed.
     */
    private fun onResumeGiveUpHint(activity: GuideGameActivity) {
        GuideUtil.showGuide(
            activity.setPriceDialog?.giveUpView()!!,
            activity
            , GuideTipsComponent(
                1,
                "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                0,
                0,
                2,
                16
            ),
            false,
            dismissCallback = {
                GuideUtil.nextGuideOrFinish(GuideUtil.GUIDE_STEP_POSITION_6, activity)
            }
        )
    }

    /**
     * Unlike the give-up hints, this one moves on to step 7 from the click callback.
     */
    private fun onResumeParentHint(activity: GuideGameActivity) {
        GuideUtil.showGuide(
            activity.setPriceDialog?.getParentView()!!,
            activity
            , GuideTipsComponent(
                1,
                "现在我们也来参与竞价，这里是你即将出价的金额。",
                100,
                0,
                2,
                16
            ),
            true,
            clickCallback = {
                GuideUtil.nextGuideOrFinish(GuideUtil.GUIDE_STEP_POSITION_7, activity)
            }
        )
    }

    private fun onResumePublicAgain(activity: GuideGameActivity) {
        //再次举牌
        activity.publicAgainOutPrice()
    }

    /**
     * On dismiss, the guide moves to step 17 first, and only then is the dialog closed with state
     * loss allowed and its value reset.
     */
    private fun onResumeGiveUpHintAgain(activity: GuideGameActivity) {
        //第二次举牌提醒
        GuideUtil.showGuide(
            activity.setPriceDialog?.giveUpView()!!,
            activity
            , GuideTipsComponent(
                1,
                "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                0,
                0,
                2,
                16
            ),
            false,
            dismissCallback = {
                GuideUtil.nextGuideOrFinish(GuideUtil.GUIDE_STEP_POSITION_17, activity)
                activity.setPriceDialog?.dismissAllowingStateLoss()
                activity.setPriceDialog?.resetValue()
            }
        )
    }

    private fun onResumeUnionPrice(activity: GuideGameActivity) {
        //假设联动报价
        activity.unionPriceOk()
    }

    /**
     * If GuideUtil.mOfferPriceRet is null, the ?. calls skip every field and the handler still
     * gets null.
     */
    private fun onceLastedRetPrice(activity: GuideGameActivity) {
        //最终报价返回
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        // The result field takes an Int, so the Long id is narrowed here.
        mOfferPriceRet?.userId = activity.mGuideUserId.toInt()
        mOfferPriceRet?.price = 13
        activity.onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    /**
     * Sequence numbers 17, 18 and 19 in these once steps must rise in the order the steps run.
     */
    private fun onceLastedOfferPrice(activity: GuideGameActivity) {
        //其余玩家出价广播
        val mOfferPrice = GuideUtil.mOfferPrice
        mOfferPrice?.seq = 17
        mOfferPrice?.userId = 10125664
        mOfferPrice?.curPrice = 17
        activity.onGmSothebysOfferPrice(mOfferPrice)
    }

    private fun onceLastedPass(activity: GuideGameActivity) {
        //某人过
        val mPass = GuideUtil.mPass
        mPass?.seq = 18
        mPass?.userId = 10125664
        activity.onCmdGmSothebysPass(mPass)
    }

    private fun onceLastedGotBrand(activity: GuideGameActivity) {
        //流拍，或成交
        val mGotBrand = GuideUtil.mGotCard
        mGotBrand?.seq = 19
        mGotBrand?.userId = activity.mGuideUserId
        mGotBrand?.brands = listOf("121")

        // The fund changes cancel out, -13 for the guide user and +13 for the other player, and
        // they match the final price of 13 from onceLastedRetPrice; this expects at least two
        // chgFunds entries.
        mGotBrand?.chgFunds?.get(0)?.userId = activity.mGuideUserId
        mGotBrand?.chgFunds?.get(0)?.incrFunds = -13
        mGotBrand?.chgFunds?.get(1)?.userId = 10125664
        mGotBrand?.chgFunds?.get(1)?.incrFunds = 13

        // Writes indexes 0 to 5, so userOfferPrices is expected to hold at least six entries.
        mGotBrand?.userOfferPrices?.get(0)?.price = 13
        mGotBrand?.userOfferPrices?.get(0)?.giveUp = false
        mGotBrand?.userOfferPrices?.get(1)?.price = 0
        mGotBrand?.userOfferPrices?.get(1)?.giveUp = true
        mGotBrand?.userOfferPrices?.get(2)?.price = 6
        mGotBrand?.userOfferPrices?.get(2)?.giveUp = false
        mGotBrand?.userOfferPrices?.get(3)?.price = 7
        mGotBrand?.userOfferPrices?.get(3)?.giveUp = true
        mGotBrand?.userOfferPrices?.get(4)?.price = 8
        mGotBrand?.userOfferPrices?.get(4)?.giveUp = true
        mGotBrand?.userOfferPrices?.get(5)?.price = 12
        mGotBrand?.userOfferPrices?.get(5)?.giveUp = false
        activity.onCmdGmSothebysGotBrand(mGotBrand)

        // 4500 ms after the got-card message has been handled, the finish screen of this guide is
        // shown.
        activity.mHandler.postDelayed(
            {
                activity.showOnceGuideFinish()
            }, 4500
        )
    }

    /**
     * Posts the whole bidding timeline at once. Each offer broadcast is followed 500 ms later by
     * its result, with one second between rounds, and every broadcast carries the price the
     * previous result set. Seat 2's result is 5; seat 3 bids from 5 and ends at 6; seat 4 bids
     * from 6 and ends at 8; seat 5 bids from 8.
     */
    private fun onceOverValueStep() {
        val activity = this

        mHandler.postDelayed({
            activity.mGameSep = 2

            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 3
            // curPrice is not set for this first broadcast, so it keeps whatever the shared object
            // already held.
            mOfferPrice?.shootType = 2
            // The !! throws if mUserMap has no entry for this seat.
            mOfferPrice?.userId = GuideUtil.mUserMap[2]!!
            activity.onGmSothebysOfferPrice(mOfferPrice)
        }, 2000)
        mHandler.postDelayed({
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.userId = GuideUtil.mUserMap[2]!!.toInt()
            mOfferPriceRet?.price = 5
            activity.onGmSothebysOfferPriceRet(mOfferPriceRet)
        }, 2500)

        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 4
            mOfferPrice?.userId = GuideUtil.mUserMap[3]!!
            mOfferPrice?.curPrice = 5
            mOfferPrice?.shootType = 2
            activity.onGmSothebysOfferPrice(mOfferPrice)
        }, 3500)
        mHandler.postDelayed({
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.userId = GuideUtil.mUserMap[3]!!.toInt()
            mOfferPriceRet?.price = 6
            activity.onGmSothebysOfferPriceRet(mOfferPriceRet)
        }, 4000)

        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 5
            mOfferPrice?.userId = GuideUtil.mUserMap[4]!!
            mOfferPrice?.curPrice = 6
            mOfferPrice?.shootType = 2
            activity.onGmSothebysOfferPrice(mOfferPrice)
        }, 5000)
        mHandler.postDelayed({
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!.toInt()
            mOfferPriceRet?.price = 8
            activity.onGmSothebysOfferPriceRet(mOfferPriceRet)
        }, 5500)

        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 6
            mOfferPrice?.userId = GuideUtil.mUserMap[5]!!
            mOfferPrice?.curPrice = 8
            mOfferPrice?.shootType = 2
            activity.onGmSothebysOfferPrice(mOfferPrice)
        }, 6500)

        // The remaining steps keep the same spacing, 7000 to 9500 ms after the call, and pass this
        // activity along.
        mHandler.postDelayed({ onceOverValueStep371(activity) }, 7000)
        mHandler.postDelayed({ onceOverValueStep372(activity) }, 8000)
        mHandler.postDelayed({ onceOverValueStep373(activity) }, 8500)
        mHandler.postDelayed({ onceOverValueStep374(activity) }, 9500)
    }
}

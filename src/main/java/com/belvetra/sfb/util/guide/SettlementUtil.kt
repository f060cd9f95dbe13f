/*
 * Builds scripted settlement data for a guided game tutorial and moves the tutorial forward with
 * GuideEvent messages on the default EventBus. gotCard and offerPrice edit the model objects held
 * in GuideUtil and return those same objects. init must run before showGuideOutCard, which reads
 * the binding and activity that init stores.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler

import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.ActivityGuideGameBinding

import org.greenrobot.eventbus.EventBus

class SettlementUtil {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityGuideGameBinding

    lateinit var mActivity: GuideGameActivity

    // 初始化
    fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
        mBinding = binding
        mActivity = activity
    }

    // 模拟结算抽卡
    fun gotCard(): CmdGmSothebysGotBrandModel? {
        // If GuideUtil.mGotCard is null, every apply below is skipped and null is returned; each
        // mUserMap lookup throws if its key is absent.
        val gotCard = GuideUtil.mGotCard

        gotCard?.apply {
            this.userId = GuideUtil.mUserMap[6]!!.toLong()
        }

        gotCard?.apply {
            this.brands = mutableListOf("5241")
        }


        gotCard?.apply {
            // The two changes cancel out (-281 + 281 = 0): user 6 pays exactly its winning bid of
            // 281 below, and user 1 receives it.
            this.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), -281),
                GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), 281)
            )
        }

        gotCard?.apply {
            // User 1 is the only entry flagged true, with price 0; users 2 to 6 bid rising amounts
            // from 200 to 281, so user 6 is the highest bidder.
            this.userOfferPrices = mutableListOf(
                OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), true, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 200),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 201),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 202),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 280),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 281)
            )
        }

        return gotCard
    }

    // 模拟结算出价
    fun offerPrice(): GmSothebysOfferPriceModel? {
        val offerPrice = GuideUtil.mOfferPrice

        offerPrice?.apply {
            this.shootType = 3
        }

        offerPrice?.apply {
            // Every one of the six users gets the same entry, false with a price of 0.
            this.shootUserPrice = mutableListOf(
                OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 0)
            )
        }

        return offerPrice
    }

    fun showGuideOutCard() {
        val rlMyCardsZone = mBinding.rlMyCardsZone
        // Highlights the third child of the zone; getChildAt returns null when the zone has fewer
        // than three children.
        val child = rlMyCardsZone.getChildAt(2)
        GuideUtil.showGuide(
            child,
            mActivity,
            GuideTipsComponent(
                1,
                "现在红色卡牌的价格非常高，我们把可以把手里高星级的卡牌打出去卖钱了。",
                0,
                0,
                2,
                16
            ),
            true,
            click = {
                EventBus.getDefault().post(
                    GuideEvent(TYPE.SETTLEMENT_UP_CARD)
                )
            }
        )
    }

    fun startSettlementGame() {
        // The no-argument Handler uses the calling thread's Looper, so this must be called on a
        // thread that has one; the room-load event is posted after 400 ms.
        Handler().postDelayed({
            EventBus.getDefault().post(GuideEvent(TYPE.SETTLEMENT_LOAD_ROOM))
        }, 400)
    }
}

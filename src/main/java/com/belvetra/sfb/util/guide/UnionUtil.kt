/*
 * Drives the union-auction part of a guided tutorial by preparing scripted round data and showing
 * a chain of highlight overlays over the guide game screen. init must run first, because every
 * overlay reads the lateinit binding and activity. Each step's onDismiss callback starts the next
 * step, so one entry call walks several overlays. showGuideZoomIn leads to showGuideTextDesc and
 * then showOnceGuideStep3, while showGuideCardPublic leads through the once and pricing steps to
 * showGuideUpCardPublic and the play-card button. Progress reaches the rest of the game only
 * through GuideEvent posts on the default EventBus.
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
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.guide.GuideBuilder
import org.greenrobot.eventbus.EventBus

class UnionUtil {

    /**
     * Set only by init; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityGuideGameBinding

    lateinit var mActivity: GuideGameActivity

    /**
     * Stores the screen binding and host activity that every show method uses, both for overlay
     * targets and as the window to show in; call it before any of them.
     */
    fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
        mActivity = activity
        mBinding = binding
    }

    // 填充引导用的拿牌数据
    fun gotCard(): CmdGmSothebysGotBrandModel? {
        // Fields are set on whatever GuideUtil.mGotCard holds; if it is null, every apply block is
        // skipped and null is returned. Each mUserMap lookup uses !!, so a missing seat key from 1
        // to 6 throws.
        val testData = GuideUtil.mGotCard
        testData?.apply {
            brands = mutableListOf("5521", "5311")
        }
        testData?.apply {
            // Seat 6 pays 42 and seat 1 receives 42, so the two changes sum to zero. The amount
            // equals seat 6's offer of 42, the highest of the numeric prices 35, 39, 34 and 42
            // listed below.
            chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), -42),
                GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), 42)
            )
        }
        testData?.apply {
            // The same seat 6 that pays in chgFunds is recorded as this result's user.
            userId = GuideUtil.mUserMap[6]!!.toLong()
        }
        testData?.apply {
            // One entry per seat from 1 to 6, in seat order; only seats 1 and 2 carry the true
            // flag, both with price 0.
            userOfferPrices = mutableListOf(
                OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), true, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), true, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 35),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 39),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 34),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 42),
            )
        }
        return testData
    }

    // 填充引导用的公开拍卖出价数据
    fun offerPriceByPublic(): GmSothebysOfferPriceModel? {
        // Behaves like gotCard: if GuideUtil.mOfferPrice is null, nothing is set and null is
        // returned, and a missing seat in mUserMap throws on !!.
        val testData = GuideUtil.mOfferPrice
        testData?.apply {
            shootType = 3
        }
        testData?.apply {
            // All six seats get the false flag and price 0, in seat order from 1 to 6.
            shootUserPrice = mutableListOf(
                OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 0),
                OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 0),
            )
        }
        return testData
    }

    /**
     * Final step of both card-playing paths. The center click only dismisses the overlay, and the
     * UNION_MINE_PUT_CARD post lives in onDismiss, so it goes out when this overlay closes.
     */
    fun showGuidePlayCardButton() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.btnPutCard)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                EventBus.getDefault().post(GuideEvent(TYPE.UNION_MINE_PUT_CARD))
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "点击卡牌之后， 点击出牌按钮即可将对应卡牌打出去",
                0, 0, 2, 16
            )
        )
        // Auto-dismiss is off here, so the center-click handler below is what closes the overlay.
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            guide.dismiss()
        }
        guide.show(mActivity)
    }

    fun showGuideThirdUpCard() {
        // getChildAt returns null when the hand zone has no child at that index, so the hand must
        // already hold laid-out cards before this is called.
        val itemView = mBinding.rlMyCardsZone.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)


        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                showGuidePlayCardButton()
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "这次单独出一张【联合拍卖】",
                0, 0, 2, 16, 5
            )
        )
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            // The card-up event is posted before dismiss, so it is sent ahead of the onDismiss
            // hand-off to the play-button step.
            EventBus.getDefault().post(GuideEvent(TYPE.UNION_UP_CARD))
            guide.dismiss()
        }
        // Moves the overlay up by half of dp2px(cardWidth - 5); for example, with cardWidth 45 the
        // offset is minus half of dp2px(40).
        guide.setOffsetY(-(CardsUtil.dp2px(mActivity.applicationContext, CardsUtil.cardWidth.toFloat() - 5) / 2))
        guide.show(mActivity)
    }

    // 显示引导文字
    fun showGuideTextDesc() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.tvCardDownRemindText)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                // Hands on to the step that asks the player to play the union card.
                showOnceGuideStep3()
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                0,
                "第一种：一次性打出自己手中的2张同色牌",
                10, 50,
                2, 32
            )
        )
        // Auto-dismiss is on and there is no center-click handler, so this step only explains and
        // posts no event.
        builder.setAutoDismiss(true)
        builder.createGuide().show(mActivity)
    }

    fun showGuideCardOnce() {
        // Child indices 3, 4 and 5 are highlighted in turn by showGuideCardPublic, this method and
        // showGuideCardPricing, and all three show the same tip text.
        val itemView = mBinding.rlMyCardsZone.getChildAt(4)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                showGuideCardPricing()
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "【联合拍卖】可以和公开拍卖、一轮拍卖、定价拍卖一起出牌。",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(true)
        val guide = builder.createGuide()
        guide.setOffsetY(-(CardsUtil.dp2px(mActivity.applicationContext, CardsUtil.cardWidth.toFloat() - 5) / 2))
        guide.show(mActivity)
    }

    fun showGuideCardPricing() {
        // Targets the same child index 5 as showGuideUpCardPublic, which follows it in the chain.
        val itemView = mBinding.rlMyCardsZone.getChildAt(5)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                showGuideUpCardPublic()
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "【联合拍卖】可以和公开拍卖、一轮拍卖、定价拍卖一起出牌。",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(true)
        builder.createGuide().show(mActivity)
    }

    fun showGuideCardPublic() {
        // Entry of the second path: highlights child 3, and through the onDismiss chain it
        // continues to indices 4 and 5 before the play-button step.
        val itemView = mBinding.rlMyCardsZone.getChildAt(3)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                showGuideCardOnce()
            }
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "【联合拍卖】可以和公开拍卖、一轮拍卖、定价拍卖一起出牌。",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(true)
        val guide = builder.createGuide()
        guide.setOffsetY(-(CardsUtil.dp2px(mActivity.applicationContext, CardsUtil.cardWidth.toFloat() - 5) / 2))
        guide.show(mActivity)
    }

    fun showGuideUpCardPublic() {
        val itemView = mBinding.rlMyCardsZone.getChildAt(5)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {}
            override fun onDismiss() {
                showGuidePlayCardButton()
            }
        })

        // 引导打出一张公开拍卖的牌
        builder.addComponent(
            GuideTipsComponent(
                1,
                "我们再来打出一张【公开卡牌】",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            // Posts UNION_UP_CARD_PUBLIC rather than UNION_UP_CARD, so subscribers can tell this
            // card play apart from the union card play.
            EventBus.getDefault().post(GuideEvent(TYPE.UNION_UP_CARD_PUBLIC))
            guide.dismiss()
        }
        guide.show(mActivity)
    }

    // 延迟显示联合拍卖的说明
    fun showGuideZoomIn() {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The hand zone is read only after the 400 ms
        // delay.
        Handler().postDelayed({
            val itemView = mBinding.rlMyCardsZone.getChildAt(0)
            val builder = GuideBuilder()
            builder.setTargetView(itemView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)

            builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
                override fun onShown() {}
                override fun onDismiss() {
                    showGuideTextDesc()
                }
            })

            builder.addComponent(
                GuideTipsComponent(
                    2,
                    "【联合拍卖】用户联合自己或其他用户手中的一张同色牌(非联合拍卖卡牌)一起拍卖",
                    -25, 30, 2, 16, 5
                )
            )
            builder.setAutoDismiss(true)
            val guide = builder.createGuide()
            // Uses a fixed shift of 38 instead of the card-width-based offset used by the other
            // card steps.
            guide.setOffsetY(-38)
            guide.show(mActivity)
        }, 400)
    }

    fun showOnceGuideStep3() {
        val itemView = mBinding.rlMyCardsZone.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            // The empty onDismiss ends this chain; what happens next depends on whoever handles
            // the UNION_UP_CARD event posted below.
            override fun onDismiss() {}
            override fun onShown() {}
        })

        // Same card-width-based upward offset as the other card steps, computed ahead of time and
        // applied negated below.
        val marginTop = CardsUtil.dp2px(
            mActivity.applicationContext,
            CardsUtil.cardWidth.toFloat() - 5
        ) / 2

        builder.addComponent(
            GuideTipsComponent(
                1,
                "我们现在来打出一张【联合卡牌】",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            EventBus.getDefault().post(GuideEvent(TYPE.UNION_UP_CARD))
            guide.dismiss()
        }

        guide.setOffsetY(-marginTop)
        guide.show(mActivity)

    }

    // 延迟后通知加载房间
    fun startUnionGame() {
        // Has the same Looper requirement as showGuideZoomIn; only the room-load event is sent,
        // 400 ms after the call.
        Handler().postDelayed({
            EventBus.getDefault().post(GuideEvent(TYPE.UNION_LOAD_ROOM))
        }, 400)
    }
}

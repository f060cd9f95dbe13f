/*
 * Runs the dark-auction (暗标拍卖) part of the guided tutorial. It chains highlight overlays built
 * with GuideBuilder, posts GuideEvent values on the default EventBus, and fills the shared
 * GuideUtil.mGotCard with scripted round results. init must run before any show method, because
 * those methods read the lateinit binding and activity. Overlays hand off through dismiss
 * callbacks: the text or zoom overlay leads to showOnceGuideStep3, whose center click posts
 * DARK_UP_CARD and opens showOnceGuidePlayCardButton, and dismissing that one posts
 * DARK_MINE_PUT_CARD. Every darkGot method mutates and returns the same GuideUtil.mGotCard object,
 * so each call overwrites the previous scripted result.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler

import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.view.guide.GuideBuilder

import org.greenrobot.eventbus.EventBus

/**
 *
 * 补充的引导 - 工具类
 */
class DarkUtil {
    /**
     * Set only by init, and reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: GuideGameActivity
    lateinit var mBinding: ActivityGuideGameBinding

    /**
     * Must be called before any show method, since each one reads mBinding and passes mActivity to
     * show.
     */
    fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
        mBinding = binding
        mActivity = activity
    }

    /**
     * 显示 暗拍卖规则描述
     */
    fun showGuideTextDesc() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.tvCardDownRemindText)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Dismissal is automatic here because of setAutoDismiss(true) below, and it moves
                // the user on to the card-selection step.
                showOnceGuideStep3()
            }

            override fun onShown() {
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                0,
                "【暗标拍卖】指的是所有用户都暗自输入一个价格（其他人不可见）一起亮出，出价最高者获得卡牌",
                10, 50, 2, 32
            )
        )
        builder.setAutoDismiss(true)
        builder.createGuide().show(mActivity)
    }

    /**
     * 显示 暗拍卖真实游戏 放大卡牌
     */
    fun showGuideZoomIn() {
        // Targets the first child of the player's card zone. ViewGroup.getChildAt returns null
        // when the zone is empty, so at least one card must be laid out before this runs.
        val targetView = mBinding.rlMyCardsZone.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Same follow-on as showGuideTextDesc, so both entry overlays lead into step 3.
                showOnceGuideStep3()
            }

            override fun onShown() {
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                2,
                "暗标拍卖-真：指所有用户输入一个其他用户不可见的价格后统一亮出，价高者得，若出价一样，则由最接近出牌者的用户获得。",
                -12, 30, 2, 16, 4
            )
        )
        builder.setAutoDismiss(true)
        val controller = builder.createGuide()
        // The offsets are set on the controller after createGuide and before show, so they are
        // already in place when the overlay is displayed.
        controller.offsetX = 40
        controller.offsetY = 30
        controller.show(mActivity)
    }

    /**
     * 引导点击出牌按钮
     */
    fun showOnceGuidePlayCardButton() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.btnPutCard)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Posted only when this overlay is dismissed. Because autoDismiss is false, that
                // happens through the center click set below.
                val event = GuideEvent(TYPE.DARK_MINE_PUT_CARD)
                EventBus.getDefault().post(event)
            }

            override fun onShown() {
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                1,
                "选中一张【暗标拍卖】的卡牌，点击【出牌】",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(false)
        val controller = builder.createGuide()
        // The center click is the only dismissal path set up here, and dismissing runs the
        // onDismiss above and thus posts the DARK_MINE_PUT_CARD event.
        controller.setOnCenterClickListener {
            controller.dismiss()
        }
        controller.show(mActivity)
    }

    /**
     * 引导 假 - 3 出牌
     */
    fun showOnceGuideStep3() {
        // Uses the same first-card target as showGuideZoomIn, with the same null case when the
        // card zone has no children.
        val targetView = mBinding.rlMyCardsZone.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                showOnceGuidePlayCardButton()
            }

            override fun onShown() {
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                1,
                "选中一张【暗标拍卖】的卡牌，点击【出牌】",
                0, 0, 2, 16
            )
        )
        builder.setAutoDismiss(false)
        val controller = builder.createGuide()
        controller.setOnCenterClickListener {
            // DARK_UP_CARD is posted before dismiss, so subscribers receive it before onDismiss
            // opens the play-card-button step.
            val event = GuideEvent(TYPE.DARK_UP_CARD)
            EventBus.getDefault().post(event)
            controller.dismiss()
        }
        controller.show(mActivity)
    }

    /**
     * 延迟 400ms 后 发送 加载房间 事件
     */
    fun startDarkGame() {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The event fires about 400 ms later.
        Handler().postDelayed({
            val event = GuideEvent(TYPE.DARK_LOAD_ROOM)
            EventBus.getDefault().post(event)
        }, 400)
    }

    /**
     * A safe-call assignment skips its right-hand side when mGotCard is null, so a null card stays
     * unchanged and null is returned. Otherwise each mUserMap lookup uses !! and throws
     * NullPointerException if that key is missing. In this result user 1 offers 15 and is charged
     * -15, while user 2, the entry flagged true with price 0, is credited +15.
     */
    fun darkGotCardForMe(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("441")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), -15),
            GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), 15)
        )
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 15),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), true, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 13),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 12),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 5),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 14)
        )
        return mGotCard
    }

    /**
     * User 1 is charged -12, equal to its offer of 12, and user 4, the entry flagged true, is
     * credited +12. The other offers of 11, 10, 6 and 11 change no funds.
     */
    fun darkGotCardForMeRound1(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("3411")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), -12),
            GotBrandFounds(GuideUtil.mUserMap[4]!!.toLong(), 12)
        )
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 12),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 11),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 10),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), true, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 6),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 11)
        )
        return mGotCard
    }

    /**
     * No one is credited. Users 1, 4, 2 and 6 are each charged exactly their offers of 7, 8, 10
     * and 5, user 3's offer of 3 is not charged, and user 5 is the entry flagged true with 0.
     */
    fun darkGotCardForMeRound1False(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("5412")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), -7),
            GotBrandFounds(GuideUtil.mUserMap[4]!!.toLong(), -8),
            GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), -10),
            GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), -5)
        )
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 7),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 10),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 3),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 8),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), true, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 5)
        )
        return mGotCard
    }

    /**
     * User 4, whose offer of 20 is the highest, is charged -20, and user 1, flagged true with an
     * offer of 14, is credited +20.
     */
    fun darkGotCardForNo4(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("441")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[4]!!.toLong(), -20),
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), 20)
        )
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), true, 14),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 15),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 13),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 20),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 18),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 12)
        )
        return mGotCard
    }

    /**
     * Has the same chgFunds and the same offers from users 2 to 6 as darkGotCardForNo4. Only user
     * 1's flagged entry differs, with price 0 instead of 14, and the brand list differs too.
     */
    fun darkGotCardForOther(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("5411")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[4]!!.toLong(), -20),
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), 20)
        )
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), true, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), false, 15),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 13),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 20),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 18),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 12)
        )
        return mGotCard
    }


    /**
     * The only method that sets userId, here to user 3, whose offer is 29. The other darkGot
     * methods leave userId as it was, including a value set by this call. Users 1, 4, 5 and 6 are
     * charged their offers of 30, 34, 33 and 35.
     */
    fun darkFalseGotCard(): CmdGmSothebysGotBrandModel? {
        val mGotCard = GuideUtil.mGotCard
        mGotCard?.brands = mutableListOf("4442")
        mGotCard?.chgFunds = mutableListOf(
            GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), -30),
            GotBrandFounds(GuideUtil.mUserMap[4]!!.toLong(), -34),
            GotBrandFounds(GuideUtil.mUserMap[5]!!.toLong(), -33),
            GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), -35)
        )
        mGotCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
        mGotCard?.userOfferPrices = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!.toLong(), false, 30),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!.toLong(), true, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!.toLong(), false, 29),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!.toLong(), false, 34),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!.toLong(), false, 33),
            OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!.toLong(), false, 35)
        )
        return mGotCard
    }


}

/*
 * Drives the fixed-price auction tutorial: it schedules the game-setup events and then chains
 * highlight overlays that point the player at one view at a time. init must run first, because
 * every show method reads the lateinit binding and activity. Each overlay's dismiss listener opens
 * the next one, so the text or zoom step leads to showOnceGuideStep3, which leads to the play-card
 * button step, whose dismissal finally asks for the price dialog. The rest of the app learns of
 * progress only through GuideEvent posts on the default EventBus.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.View

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideController

import org.greenrobot.eventbus.EventBus

class PricingUtil {

    /**
     * Set only by init; reading this or mActivity earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityGuideGameBinding
    lateinit var mActivity: GuideGameActivity

    /**
     * Stores the binding and activity that every overlay reads; call it before any show method.
     */
    fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
        this.mBinding = binding;
        this.mActivity = activity
    }

    fun startPricingGame() {
        // Each event gets its own Handler, with delays of 400, 800 and 1200 ms from the call, so
        // load-room, game-start and put-card arrive 400 ms apart and in that order. Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one, such as
        // the main thread.
        Handler().postDelayed(
            {
                EventBus.getDefault().post(GuideEvent(TYPE.PRICING_LOAD_ROOM));
            }
            , 400L
        )

        //开始游戏
        Handler().postDelayed(
            {
                EventBus.getDefault().post(
                    GuideEvent(
                        TYPE.PRICING_GAME_START
                    )
                );
            }
            , 800L
        )

        Handler().postDelayed(
            {
                EventBus.getDefault().post(
                    GuideEvent(
                        TYPE.PRICING_MINE_PUT_CARD
                    )
                );
            }
            , 1200L
        )
    }


    /**
     * 动画，文字说明
     */
    fun showGuideTextDesc() {
        //备注第一行文字引导
        val item: View = mBinding.tvCardDownRemindText
        // Dims the screen around the reminder text and explains fixed-price auction: the player
        // names a price, and if nobody accepts it, they must buy the card themselves.
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        // Dismissing the explanation is what opens the select-card step.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                showOnceGuideStep3()
            }

            override fun onShown() {
            }

        })
        builder.addComponent(
            GuideTipsComponent(
                0,
                "【定价拍卖】指的是在出牌时需要我们输入想要卖出的价如果有用户接受就成交。如果没人接受的话我们就只能自己出钱购买这张卡牌",
                10,
                50,
                2,
                32
            )
        )
        builder.setOverlayTarget(true)
        builder.build().show(mActivity)
    }

    /**
     * 动画，放大镜
     */
    fun showGuideZoomIn() {
        //开始引导
        val item: View = mBinding.rlMyCardsZone.getChildAt(0)

        // The target is the first child of rlMyCardsZone; if the zone is empty, getChildAt gives
        // null and the assignment to the non-null View throws, so cards must be laid out before
        // this runs.
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                showOnceGuideStep3()
            }

            override fun onShown() {
            }

        })
        builder.addComponent(
            GuideTipsComponent(
                2,
                "定价拍卖：出牌者在打出时输入想要卖出的价格，有人接受就成交；否则由自己出钱购买。",
                -12,
                30,
                2,
                16,
                1
            )
        )
        builder.setOverlayTarget(true)

        // The controller is kept so the 40 and 30 offsets can be applied before show, which the
        // text step does not do.
        val controller: GuideController = builder.build()
        controller.setOffsetX(40)
        controller.setOffsetY(30)
        controller.show(mActivity)
    }

    /**
     * 动画，第二步。
     */
    fun showOnceGuidePlayCardButton() {
        //第二步，点击按钮，上牌
        val item: View = mBinding.btnPutCard
        // Last overlay of the chain: it highlights btnPutCard, and its tip tells the player to
        // enter 15W and tap the bid button.
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Posting on dismissal rather than in the click handler means the price dialog is
                // requested whenever this overlay closes.
                EventBus.getDefault().post(
                    GuideEvent(
                        TYPE.PRICING_SHOW_PRICE_DIALOG
                    )
                );
            }

            override fun onShown() {}
        })

        builder.addComponent(
            GuideTipsComponent(
                1,
                "输入我的定价15W，点击【出价】",
                0,
                0,
                2,
                16
            )
        )
        builder.setOverlayTarget(false)
        val controller = builder.build()
        // Tapping the highlight only dismisses; the event is sent by the onDismiss above.
        controller.setOnCenterClickListener {
            controller.dismiss()
        }
        controller.show(mActivity)
    }

    /**
     * 动画，第三步
     */
    fun showOnceGuideStep3() {
        // Reached from both the text step and the zoom step; it needs at least one card in
        // rlMyCardsZone, as in showGuideZoomIn.
        val item: View = mBinding.rlMyCardsZone.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                showOnceGuidePlayCardButton()
            }

            override fun onShown() {}
        })
        builder.addComponent(
            GuideTipsComponent(
                1,
                "选中一张【定价拍卖】的卡牌，点击【出牌】",
                0,
                0,
                2,
                16
            )
        )
        builder.setOverlayTarget(false)

        val controller: GuideController = builder.build()
        controller.setOnCenterClickListener {
            // Posting before dismiss puts PRICING_UP_CARD on the bus ahead of the dismiss call
            // that opens the play-card step.
            EventBus.getDefault().post(
                GuideEvent(
                    TYPE.PRICING_UP_CARD
                )
            );
            controller.dismiss()
        }
        controller.show(mActivity)
    }
}

/*
 * Runs the public auction tutorial: it posts the room-load event, fills bid state into the shared
 * GuideUtil.mOfferPrice, and chains highlight overlays for choosing and playing a card. init must
 * be called first, because every overlay reads the lateinit binding and activity. The text or zoom
 * explanation opens showOnceGuideStep3, whose centre tap posts PUBLIC_UP_CARD and leads to the
 * play-card button step, whose dismissal posts PUBLIC_MINE_PUT_CARD. Both offer methods write into
 * the same shared object, so whichever runs last decides its fields.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.View

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideController

import org.greenrobot.eventbus.EventBus

class PublicUtil {

    /**
     * Set only by init; reading this or mActivity earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityGuideGameBinding
    lateinit var mActivity: GuideGameActivity

    fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
        this.mBinding = binding;
        this.mActivity = activity
    }

    fun startPublicGame() {
        // Only PUBLIC_LOAD_ROOM is scheduled, 400 ms after the call; Handler() needs the calling
        // thread to have a Looper.
        Handler().postDelayed(
            {
                EventBus.getDefault().post(
                    GuideEvent(
                        TYPE.PUBLIC_LOAD_ROOM
                    )
                );
            }
            , 400L
        )
    }

    /**
     * Edits the shared offer object itself rather than a new one: shoot type 3, price 0, duration
     * 30, user 0, and six bidders with fixed ids, each flagged false with 0. If
     * GuideUtil.mOfferPrice is null, every assignment is skipped and null is returned.
     */
    fun offerPrice(): GmSothebysOfferPriceModel? {
        val mOfferPrice = GuideUtil.mOfferPrice
        mOfferPrice?.shootType = 3
        mOfferPrice?.curPrice = 0
        mOfferPrice?.duration = 30
        mOfferPrice?.userId = 0
        // The list is replaced, not added to, so bidders from an earlier call do not remain.
        mOfferPrice?.shootUserPrice = mutableListOf(
            OfferPriceShootPriceModel(10150555, false, 0),
            OfferPriceShootPriceModel(10125664, false, 0),
            OfferPriceShootPriceModel(10150615, false, 0),
            OfferPriceShootPriceModel(10125633, false, 0),
            OfferPriceShootPriceModel(10150585, false, 0),
            OfferPriceShootPriceModel(10148028, false, 0),
        )

        return mOfferPrice
    }

    /**
     * Same reset as offerPrice, but the six bidder ids are read from GuideUtil.mUserMap under keys
     * 1 to 6.
     */
    fun offerPriceByUser(): GmSothebysOfferPriceModel? {
        val mOfferPrice = GuideUtil.mOfferPrice
        mOfferPrice?.shootType = 3
        mOfferPrice?.curPrice = 0
        mOfferPrice?.duration = 30
        mOfferPrice?.userId = 0
        // Each lookup uses !!, so a missing key throws NullPointerException before the list is
        // assigned, leaving the four fields above already changed.
        mOfferPrice?.shootUserPrice = mutableListOf(
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(1)!!.toLong(), false, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(2)!!.toLong(), false, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(3)!!.toLong(), false, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(4)!!.toLong(), false, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(5)!!.toLong(), false, 0),
            OfferPriceShootPriceModel(GuideUtil.mUserMap.get(6)!!.toLong(), false, 0),

            )

        return mOfferPrice
    }


    /**
     * 动画，文字说明
     */
    fun showGuideTextDesc() {
        //备注第一行文字引导
        val item: View = mBinding.tvCardDownRemindText

        // Dims the screen around the reminder text and explains open auction: anyone may bid, the
        // highest bidder wins when no one outbids them, and tapping give-up ends that player's
        // bidding.
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        // Dismissing the explanation opens the select-card step.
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
                "【公开拍卖】指的是所有用户都可以自由叫价,出价最高者在无人竞标的情况下将获得这张卡牌（点击放弃后，就不可以再参与竞标哦）",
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

        // Targets the first child of rlMyCardsZone; an empty zone makes getChildAt return null,
        // and the assignment to the non-null View throws.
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
                "公开拍卖：指所有用户均自由叫价，由最高出价者拍下该牌。",
                -10,
                30,
                2,
                16,
                3
            )
        )
        builder.setOverlayTarget(true)

        // Offsets are set on the built controller before show; the text step skips this.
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
        // Last overlay of the chain: it highlights btnPutCard and tells the player to tap the
        // play-card button.
        val builder = GuideBuilder()
        builder.setTargetView(item)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Unlike the pricing tutorial, dismissal posts the put-card event directly and
                // asks for no price dialog.
                EventBus.getDefault().post(
                    GuideEvent(
                        TYPE.PUBLIC_MINE_PUT_CARD
                    )
                );
            }

            override fun onShown() {}
        })
        builder.addComponent(
            GuideTipsComponent(
                1,
                "选中后，点击【出牌】按钮",
                0,
                0,
                2,
                16
            )
        )
        builder.setOverlayTarget(false)
        val controller: GuideController = builder.build()
        // Tapping the highlight only dismisses; the onDismiss above sends the event.
        controller.setOnCenterClickListener {
            controller.dismiss()
        }
        controller.show(mActivity)
    }

    /**
     * 动画，第三步
     */
    fun showOnceGuideStep3() {
        // Reached from both the text and zoom steps; its tip asks the player to pick the red
        // public-auction card, and it needs at least one card in the zone.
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
                "选中红色的公开拍卖卡牌",
                0,
                0,
                2,
                16
            )
        )
        builder.setOverlayTarget(false)

        val controller: GuideController = builder.build()
        controller.setOnCenterClickListener {
            // PUBLIC_UP_CARD is posted before dismiss, so it goes out ahead of the dismiss call
            // that leads to the play-card step.
            EventBus.getDefault().post(
                GuideEvent(
                    TYPE.PUBLIC_UP_CARD
                )
            );
            controller.dismiss()
        }
        controller.show(mActivity)
    }
}

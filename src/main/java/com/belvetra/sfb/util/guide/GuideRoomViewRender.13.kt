package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Html
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.activity.guide.component.GuideHandComponent

/**
 * Shows the numbered guide hints (label 1, then label 2), both anchored on mGameView.llSettleLeft
 * with the same offsets and arrow placement.
 */
class GuideRoomViewRender {

    // Anchor view; the second guide hint is only shown once it has been set.
    private var viewFirst: View? = null

    fun showRound1Settle(myContext: Activity, call: () -> Unit) {
        // call runs only from onDismissCallback, so whatever follows starts after the user
        // dismisses this masked hint, not when it appears.
        GuideUtil.showGuide(
            view = mGameView.llSettleLeft, context = myContext,
            customView = GuideHandComponent(
                activity = myContext,
                label = 1,
                leftText = Html.fromHtml("本回合<font color='#0000'>仅上榜卡牌(前三名)</font>参与计算"),
                xOffset = -16,
                yOffset = -37,
                arrowAngle = 3,
                arrowMarginLeft = 16,
                layoutType = GuideHandComponent.LAYOUT_TYPE.LEFT
            ), hasMask = true,
            onDismissCallback = { call() }
        )
    }

    fun showSettleDialog(model: GmSothebysSettleModel, context: Context) {
        initView(model = model, context = context)
    }

    // Show the second mask/hint pass after the anchor view has been laid out.
    fun showGuideValue2(myContext: Activity, handler: Handler, call: () -> Unit) {
        // If viewFirst is null, nothing is posted, so no hint appears and call never runs.
        // Otherwise the guide waits until the view's queued work has run.
        viewFirst?.post {
            GuideUtil.showGuide(
                view = mGameView.llSettleLeft, context = myContext,
                customView = GuideHandComponent(
                    activity = myContext,
                    label = 2,
                    leftText = Html.fromHtml("众生平等，<font color='#FF0000'>牌面不分</font>谁的最大！点新Avatar，可以快速发起竞Sir~"),
                    xOffset = -16,
                    yOffset = -27,
                    arrowAngle = 3,
                    arrowMarginLeft = 16,
                    layoutType = GuideHandComponent.LAYOUT_TYPE.LEFT
                ), hasMask = true, xOffsetRadius = 30, yOffsetRadius = -40,
                onDismissCallback = { call() },
                clip = null
            )
        }
    }

    private fun playFaceAnimate(context: Context, function: () -> Unit) {}

    private fun renderRightView(context: Context) {
    }

    fun renderFiveCountDown(context: Context, flag: Boolean, seconds: Int) {
    }

    fun renderUserNewSeat() {
    }

    fun userSendGift(senderId: Long, receiverId: Long, giftAnimationUrl: String, flag: Boolean) {
    }
}

/*
 * Runs the in-game part of the beginner guide: each method puts a highlight overlay on one view
 * with a tips component, and its dismiss or click callback starts the next step. The main chain is
 * showOnceGuideStep1 or showOnceGuideStep2, then showOnceGuideStep3, then
 * showOnceGuidePlayCardButton, then a value tip. The guide replays fixed play-card and settlement
 * results through the activity's round handlers. The shared mHandler spaces these replays in time,
 * and mGuideType's type and turn choose the closing dialog. showOnceGuideFinish marks the guide as
 * learned and either leaves the activity or resets it for the next guide.
 */
package com.belvetra.sfb.activity.guide

import storage.PrefsUtil
import android.os.Handler
import android.view.View
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.dialog.guide.CongratulationDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideComponent
import com.belvetra.sfb.view.guide.GuideController
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import org.greenrobot.eventbus.EventBus

/**
 * 新手引导游戏部分
 * */
class GuideGameActivity : BaseActivity() {

    /**
     * Guide progress read by showOnceGuideDeal (type 20, turn 2) and overwritten to type 1, turn 1
     * when the player continues past the first guide.
     */
    var mGuideType: GuideType? = null
    private var setPriceDialog: GuideSetPriceDialogView? = null
    private var firstGuide: GuideController? = null
    /**
     * Must be assigned before any guide method runs, since almost every step posts delayed work on
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler

    //新手引导最后游戏结束
    fun settlementShowGuidePutCard() {
        // The overlay is created with false for its boolean flag; the replay starts only from the
        // go-dialog callback.
        GuideUtil.showGuide(
            mBinding.btnPutCard,
            this,
            GuideTipsComponent(1, "出牌", 0, 0, 2, 16),
            false,
            mGoDialogCallback = {
                mHandler.postDelayed({
                    // If mPlayCardRet is null, the safe calls skip both assignments and null is
                    // still handed to the play-card handler.
                    val brush = GuideUtil.mPlayCardRet
                    brush?.brands = mutableListOf("5111")
                    brush?.seq = 4
                    onGmSothebysPlayCardsRet(brush)
                }, 1000)
                mHandler.postDelayed({
                    val settle = GuideUtil.mSettle
                    settle?.seq = 5
                    onGmSothebysSettle(settle, false)
                }, 2000)
            }
        )
    }

    /**
     * isBlackground is passed straight to setAutoDismiss. The built guide is kept in firstGuide.
     */
    fun showFirstStep(
        target: View,
        isBlackground: Boolean,
        component: GuideComponent
    ) {
        val builder = GuideBuilder()
        builder.setTargetView(target)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {
                // Two seconds after the overlay appears, a GUIDE_TYPE_DISMISS event is posted on
                // the default EventBus, so this step also closes through the event subscribers
                // rather than only by user input.
                mHandler.postDelayed({
                    EventBus.getDefault().post(GuideEvent(TYPE.GUIDE_TYPE_DISMISS))
                }, 2000)

            }

            override fun onDismiss() {

            }
        })


        builder.setAutoDismiss(isBlackground)
        builder.addComponent(component)
        firstGuide = builder.createGuide()?.apply {
            this.show(this@GuideGameActivity)
        }
    }

    /**
     * Two tips in a row: the wealth tip first, then, when it is dismissed, the honour tip. The
     * honour tip highlights honerView together with rankView, points up, and hands its end to
     * showGuideGameOverValue2Callback.
     */
    fun showGuideGameOverValue2() {
        GuideUtil.showGuide(
            mBinding.tvCardCardDownRemindText,
            this,
            GuideTipsComponent(0, "财富值为用户最终排名唯一指标，财富值越多的人排名越靠前。", 0, 0, 5, 32),
            true,
            mDismissCallback = {
                GuideUtil.showGuideOther(
                    mRoomViewRender.honerView(),
                    mutableListOf(mRoomViewRender.rankView()),
                    this,
                    GuideTipsComponent(
                        1,
                        "tips：荣誉值是系统根据你在这一局中的表现算出的综合得分，最终排名越高，获得的荣誉值就越高",
                        -60,
                        0,
                        4,
                        48,
                        direction = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                        fingerDirection = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                        fingerType = 2
                    ),
                    true,
                    mCallBack = showGuideGameOverValue2Callback(this)
                )
            }
        )
    }

    fun showOnceGuideDeal() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.dealView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                // The congratulation dialog appears only when type is 20 and turn is 2. Any other
                // state, including a null mGuideType, just closes the overlay.
                if (mGuideType?.type == 20) {
                    if (mGuideType?.turn == 2) {
                        showCongratulationDialog(
                            "恭喜您，以15W的价格出售了一张卡牌"
                        )
                    }
                }
            }
        })
        builder.addComponent(GuideTipsComponent(0, "成交后出牌者将获得该张卡牌售出的对应财富。", -20, 50, 2, 32))
        builder.setAutoDismiss(true)
        builder.createGuide().show(this)
    }

    fun showOnceGuideFinish() {
        // Stores 1 under the ONCE key before the dialog opens, so the guide counts as learned
        // whichever button is pressed.
        PrefsUtil.putInt(DataUtil.LEARNED.ONCE.name, 1)
        CongratulationDialog(
            this,
            "【恭喜您，花费13w成功购买了一张卡牌】",
            1,
            cancelCallback = {
                mHandler.postDelayed({
                    // On cancel, the activity closes 500 ms later.
                    finish()
                }, 500)
            },
            confirmCallback = {
                mGuideType?.turn = 1
                mGuideType?.type = 1
                GameData.reSetData()
                restRoomState()
                BuriedPointUtil.initClickAction(
                    this,
                    0,
                    "新手引导",
                    eventType = "点击",
                    eventName = "继续引导"
                )
                GuideUtil.loadData(applicationContext, mGuideType!!, this)
            }
        ).showDialog()
    }

    fun showOnceGuideGiveUp() {
        // Does nothing when setPriceDialog or its give-up view is null. View.post queues the step
        // on the UI thread, so it runs after the work already waiting there.
        setPriceDialog?.giveUpView()?.let { view ->
            view.post {
                showOnceGuideGiveUpLambda(this)
            }
        }
    }

    fun showOnceGuidePlayCardButton() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.btnPutCard)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {
            }

            override fun onDismiss() {

                // At 100 ms the scripted play is replayed with seq 3 and mGameSep set to 2. At
                // 1000 ms the value tip follows, so it appears after the played card is shown.
                mHandler.postDelayed({
                    val brush = GuideUtil.mPlayCardRet
                    mGameSep = 2
                    brush?.brands = mutableListOf("5211")
                    brush?.seq = 3
                    onGmSothebysPlayCardsRet(brush)
                    mRoomViewRender.renderHideTipsReadyButton()
                }, 100)


                mHandler.postDelayed({
                    showOnceGuideValue("回合结束时，当前卡牌颜色打出的数量在对应名次可获得的价值")
                }, 1000)

            }
        })
        builder.addComponent(GuideTipsComponent(1, "选中一张【一轮拍卖】的卡牌，点击【出牌】按钮", 0, 0, 2, 16))
        // Auto-dismiss is off, so the overlay only closes through the center-click handler below,
        // which receives the guide instance.
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            this.showOnceGuidePlayCardButtonLambda(guide)
        }
        guide.show(this)
    }

    fun showOnceGuideStep1() {
        // getChildAt(0) returns null when the hand container has no children, so the first hand
        // card must already be shown.
        val childAt = mBinding.handCardContainer.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(childAt)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {

            }

            override fun onDismiss() {
                // Skips straight to step 3. Step 2 also ends there, so either intro leads to the
                // same card-selection step.
                showOnceGuideStep3()
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                2,
                "一轮拍卖：指所有用户顺时针依次叫价一次，价高者得",
                -12,
                30,
                2,
                16,
                2
            )
        )
        builder.setAutoDismiss(true)
        builder.createGuide().apply {
            // These offsets are applied to the created guide after the builder's padding and
            // corner settings.
            this.setOffsetX(40)
            this.setOffsetY(30)
            this.show(this@GuideGameActivity)
        }
    }

    fun showOnceGuideStep2() {
        val builder =
            GuideBuilder()
        builder.setTargetView(mBinding.tvCardCardDownRemindText)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {

            }

            override fun onDismiss() {
                // Step 2 explains the same rule while highlighting the reminder text instead of a
                // card.
                showOnceGuideStep3()
            }
        })
        builder.addComponent(
            GuideTipsComponent(
                0,
                "【一轮拍卖】指的的是所有用户将按照顺时针的顺序，依次出价，价高者得（只有一次出价机会哦）",
                10,
                50,
                2,
                32
            )
        )
        builder.setAutoDismiss(true)
        builder.createGuide().show(this)
    }

    fun showOnceGuideStep3() {
        val view = mBinding.handCardContainer.getChildAt(0)
        val builder = GuideBuilder()
        builder.setTargetView(view)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                // Dismissal of this step leads on to highlighting the play-card button.
                showOnceGuidePlayCardButton()
            }
        })
        builder.addComponent(GuideTipsComponent(1, "选中一张【一轮拍卖】的卡牌，点击【出牌】按钮", 0, 0, 2, 16))
        // As in showOnceGuidePlayCardButton, only the center-click handler can end this step. It
        // gets both the activity and the guide.
        builder.setAutoDismiss(false)
        val guide = builder.createGuide()
        guide.setOnCenterClickListener {
            this.showOnceGuideStep3Lambda(this, guide)
        }
        guide.show(this)
    }


}

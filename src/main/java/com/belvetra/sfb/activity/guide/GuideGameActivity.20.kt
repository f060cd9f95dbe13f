/*
 * Runs a scripted tutorial round of the card game, driving the board from canned data in
 * GuideUtil. Each start method posts room load, game start and first card play onto mHandler at
 * fixed delays. Spotlight overlays built with GuideBuilder wait for a tap on the highlighted view
 * before advancing the script. The price dialog's views are the spotlight targets, and that dialog
 * is removed once its step is tapped.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.guide.GuideTipsDialog
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.Constant
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.CardGuideAttentionView
import com.belvetra.sfb.view.PopWindowBuilder
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideController
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import util.DensityUtil

class GuideGameActivity : BaseActivity() {
    /**
     * Read for its type when picking the exit message, and its round is reset to 0 when the dark
     * auction starts.
     */
    var mGuideType: GuideType? = null

    private var mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    /**
     * Must be assigned before any start method or spotlight callback runs, or touching it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    /**
     * Every access uses a safe call, so while it is null the buy and give-up spotlights have no
     * target view.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null


    /**
     * Set back to 0 just before the first card of the once game is played.
     */
    private var mGameSep = 0

    /**
     * Logs the exit click, then asks for confirmation; only the confirm action finishes the
     * activity.
     */
    private fun showExitDialog() {
        BuriedPointUtil.initClickAction(applicationContext, 0, "游戏", eventType = "点击", eventName = "退出引导")
        // The warning about losing the reward is used only when the type is 100 and the stored
        // state for learned_stage_2 is not 1; every other case gets the plain question.
        val message =  if( mGuideType?.type == 100 && Constant.getLearnState("learned_stage_2") != 1){
            "中途退出新手引导将无法获得奖励？"
        }else{
            "是否退出引导？"
        }
        // The confirm lambda logs a second event before finish(); the other two lambdas are empty,
        // so returning to the guide runs no code here.
        GuideTipsDialog(this,"系统提示",message,{
            BuriedPointUtil.initClickAction(applicationContext, 0, "新手引导", eventType = "点击", eventName = "继续退出")
            finish()
        },"继续退出","返回引导",{},{}).showDialog()
    }

    private fun showGuideBuy() {
        // post defers the spotlight until the price view has been laid out, so the target has real
        // bounds; if the dialog or its price view is null, nothing is shown.
        setPriceDialog?.priceView()?.apply {
            post {
                var builder = GuideBuilder()
                builder.target(setPriceDialog?.priceView())
                    .radius(150).padding(20).offsetY(10)
                builder.setListener(object : GuideBuilder.GuideBuilderListener{
                    override fun onShown() {
                    }
                    override fun onDismiss() {

                    }
                })
                val component =  GuideTipsComponent(1, "输入我的叫价13W，点击【出价】", 0, 0, 2, 16)
                builder.addComponent(component)
                builder.cancelable(false)
                var controller =  builder.build()
                // Order matters: the price dialog is removed and the overlay dismissed before
                // onceLasted() moves the script on.
                controller.setOnCenterClickListener {
                    setPriceDialog?.removeSelf()
                    controller.dismiss()
                    onceLasted()
                }
                controller.show(this@GuideGameActivity)
            }
        }
    }

    /**
     * The two-card popup is checked first and returns early, so at most one popup is shown;
     * function becomes the dismiss callback, and if neither tag is set no popup appears and
     * function is never called.
     */
    private fun showLeftTips(function: () -> Unit) {
        val tag = mBinding.ivTableCard1.getTag(R.id.card_img)
        val tag2 = mBinding.ivTableCard2.getTag(R.id.card_img2)
        if (tag2 != null) {
            // The x offset of -248dp equals the 240dp width plus 8dp, so the popup sits to the
            // left of the first table card; -112dp lifts it above the anchor.
            PopWindowBuilder.Builder(this@GuideGameActivity).openFloatUi().archView(mBinding.ivTableCard1)
                .setWidthAndHeight(DensityUtil.dpToPx(240.0f), WindowManager.LayoutParams.WRAP_CONTENT)
                .setContentMode("view_type")
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                .setMargin(DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(17.0f))
                .setxOffsects(-DensityUtil.dpToPx(248.0f))
                .setDismissCallBack(function)
                .setyOffsects(-DensityUtil.dpToPx(112.0f)).setContentView(
                    CardGuideAttentionView(
                        this,
                        listOf(tag as CardModel, tag2 as CardModel)
                    )
                ).build().show()
            return
        }
        if (tag != null) {
            PopWindowBuilder.Builder(this@GuideGameActivity).openFloatUi().archView(mBinding.ivTableCard1)
                .setContentMode("view_type")
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                .setWidthAndHeight(DensityUtil.dpToPx(240.0f), WindowManager.LayoutParams.WRAP_CONTENT)
                .setxOffsects(-DensityUtil.dpToPx(248.0f))
                .setyOffsects(-DensityUtil.dpToPx(112.0f))
                .setDismissCallBack(function)
                .setMargin(DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(17.0f))
                .setContentView(CardGuideAttentionView(this, listOf(tag as CardModel))).build().show()
        }
    }

    /**
     * Highlights the give-up view; tapping it removes the price dialog and feeds a got-brand event
     * built from the shared card template.
     */
    private fun showOnceGuideGiveUpAction(activity: GuideGameActivity) {
        val builder = GuideBuilder()
        builder
            .target(activity.setPriceDialog?.giveUpView())
            .radius(150).padding(20).offsetY(10)
        builder.setListener(object : GuideBuilder.GuideBuilderListener {
            override fun onShown() {
            }

            override fun onDismiss() {

            }
        })
        val component = GuideTipsComponent(1, "尽量避免购买自己出售的卡牌，选择【放弃】", 0, 0, 2, 16)
        builder.addComponent(component)
        builder.cancelable(false)
        val controller = builder.build()
        controller.setOnCenterClickListener {
            setPriceDialog?.removeSelf()
            // This mutates the shared GuideUtil.mGotCard object itself, so any later reader sees
            // seq 9 and the replaced brands list.
            val gotCard = GuideUtil.mGotCard
            gotCard?.seq = 9
            gotCard?.brands = mutableListOf("5211")
            onCmdGmSothebysGotBrand(gotCard)
            controller.dismiss()

            // The congratulation dialog is posted 4000 ms after the tap.
            mHandler.postDelayed({
                showCongratulationDialog("恭喜您，以16W的价格出售了一张卡牌")
            },4000)
        }
        controller.show(activity)
    }

    private fun showOnceGuidePlayCardButtonAction(c1: GuideController) {
        c1.dismiss()
    }

    /**
     * Raises a card through mGameViewEvent before dismissing the controller.
     */
    private fun showOnceGuideStep3Action(activity: GuideGameActivity,c1: GuideController) {
        mGameViewEvent.guideUpCard(
            applicationContext,
            mBinding
        )
       c1.dismiss()
    }

    /**
     * Posting on the anchor waits for its layout before the 70dp-tall skill popup is placed
     * against it.
     */
    internal fun showPopupWindow() {
        mBinding.skillAnchor.post {
            val height = CardsUtil.dp2px(applicationContext, 70f)
            PopWindowUtil.createPopupWindow(
                LayoutInflater.from(applicationContext).inflate(R.layout.view_guide_skill, null),
                mBinding.skillAnchor,
                height,
                0
            ).setOnDismissListener {
                // 100 ms after the popup closes, the sound plays and the hand spotlight follows;
                // with fewer than two hand cards only the sound plays.
                mHandler.postDelayed({
                    mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_FIRST_BLACK)
                    if (mBinding.handCardsContainer.childCount > 1) {
                        val childAt = mBinding.handCardsContainer.getChildAt(1)
                        // Half the pixel width of a card 5 units narrower than cardWidth; for
                        // example, cardWidth 60 gives dp2px(55) / 2, and it is passed negated as
                        // the horizontal offset.
                        val margin =
                            CardsUtil.dp2px(applicationContext, (CardsUtil.cardWidth - 5).toFloat()) / 2

                        GuideUtil.showGuide(
                            childAt, this@GuideGameActivity,
                            GuideHandComponent(
                                applicationContext,
                                1,
                                Html.fromHtml("黑色卡牌数量最多，可以打黑色"),
                                0,
                                20,
                                2,
                                layoutType = GuideHandComponent.LAYOUT_TYPE.DOWN,
                                fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT
                            ),
                            false, 10, -margin,
                            callback = {}
                        )
                    }
                }, 100)
            }
        }
    }

    /**
     * Hides the ready button and relabels it, then runs action 19 at 100 ms and action 20 at 500
     * ms, so 19 always runs first.
     */
    private fun startRound1Game() {
        mBinding.btnReady.let {
            it.setVisible(false)
            mBinding.btnReady.text = "开始对局"
            mHandler.postDelayed({
                startRound1GameAction19(this)
            }, 100)

            mHandler.postDelayed({
                startRound1GameAction20(this)
            }, 500)
        }
    }

    private fun startDarkGame() {
        // The script runs only from the label's completion callback; its three delays count from
        // that callback, giving room load, dark game start, then card play.
        GuideUtil.showLabel(mBinding.tvCardCardDownRemindText, "暗标拍卖",mHandler,this){
            mGuideType?.round = 0
            mHandler.postDelayed({
                loadRoomDetail(GuideUtil.mRoomDetail, true)
            }, 100)
            mHandler.postDelayed({
                onGameStart(GuideUtil.mGameStartDark)
            }, 200)
            mHandler.postDelayed({
                onUserPlayerCard(GuideUtil.mPlayCard)
            }, 500)
        }
    }



    /**
     * All three delays count from the same moment, so their order comes only from the rising
     * values: 400, then 800, then card play 4 seconds after game start.
     */
    internal fun startPublicGame() {
        mHandler.postDelayed({
            loadRoomDetail(GuideUtil.mRoomDetail, true)
        }, 400)
        mHandler.postDelayed({
            onGameStart(GuideUtil.mGameStart)
        }, 800)

        mHandler.postDelayed({
            onUserPlayerCard(GuideUtil.mPlayCard)
        }, 4800)
    }


    /**
     * Same room load and start timings as the public game, but the first card follows the start by
     * just 400 ms.
     */
    internal fun startOnceGame() {
        mHandler.postDelayed({
            loadRoomDetail(GuideUtil.mRoomDetail, true)
        }, 400)
        mHandler.postDelayed({
            onGameStart(GuideUtil.mGameStart)
        }, 800)

        mHandler.postDelayed({
            mGameSep = 0
            onUserPlayerCard(GuideUtil.mPlayCard)
        }, 1200)

    }


}

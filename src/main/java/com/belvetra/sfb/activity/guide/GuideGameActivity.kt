package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.RoomUser
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.dialog.guide.GuideGameOverDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.DarkUtil
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PricingUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.util.guide.Value1Util
import com.belvetra.sfb.util.guide.Value2Util
import com.belvetra.sfb.view.PopGameVote
import com.belvetra.sfb.view.guide.GuideController
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import logging.LogUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.dialog.guide.GuideFinishDialog
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.guide.Constant
import id.ServiceLocator
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import android.text.Html
import com.belvetra.lib.setVisible
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.belvetra.sfb.util.gameUtil.CardsUtil
import android.view.LayoutInflater
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.sfb.dialog.guide.CongratulationDialog
import android.view.WindowManager
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.dialog.guide.GuideTipsDialog
import com.belvetra.sfb.view.CardGuideAttentionView
import com.belvetra.sfb.view.PopWindowBuilder
import com.belvetra.sfb.view.guide.GuideBuilder
import util.DensityUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel
import com.belvetra.sfb.dialog.guide.GuideWelcomeDialog
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandUserModel
import com.belvetra.sfb.activity.guide.component.AuctionTypeComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.belvetra.lib.tools.Logger
import com.belvetra.sfb.util.ImChatMiddleWare
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.util.GameStep
import android.os.Bundle
import android.os.Looper
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.util.CountDownHeadUtil
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.PagUtil
import utils.StatusBarUtils as StatusBarHelper
import android.os.PersistableBundle
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSbBrandWorthModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.belvetra.sfb.view.RoundEndView
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.belvetra.sfb.api.bean.event.Round1MePutCardEvent
import com.belvetra.sfb.api.bean.event.Round1PriceEvent
import android.widget.ImageView
import java.math.BigDecimal
import com.belvetra.sfb.view.guide.GuideComponent
import java.util.ArrayList

/*
 * Hosts a scripted auction tutorial. Hard-coded game events are fed into the same handlers a live
 * room would use, on timers, and highlight tips step the player through each stage. A shared
 * Handler schedules every step as a delay from the moment its method is called, not from the step
 * before it. GameData and GuideUtil supply the shared state: the hand cards, the canned server
 * models and the guide flags. mGuideType's type and turn choose which tutorial chapter
 * checkDealSuccess opens once a deal completes.
 */


class GuideGameActivity() : BaseActivity() {

    /**
     * Checked when the 13400 ms step runs. When true, the scripted got-card result is stored in
     * GuideUtil. When false, the buy tip is shown on the one-price dialog.
     */
    /**
     * When true, publicFirstPrice does not show the re-bid tip and only sets
     * GuideUtil.secondOutPrice.
     */
    /**
     * When true, publicOverValueGiveUpGuide builds the got-card result itself instead of showing the give-up tip.
     */
    /**
     * When true, publicSecondTurnShowOfferAmountTip only sets GuideUtil.publicFirstOutPrice and shows no overlay.
     */
    /**
     * When true, unionOverValueShowGiveUpTip shows no tip and sets GuideUtil.isUnionGiveUp directly.
     */
    /**
     * 是否为后台引导
     */
    /**
     * Set to true at 6.5 s in outPriceFree and cleared in onResume.
     */
    /**
     * 是否是在后台引导
     */
    var isBackgroundGuide = false
    private lateinit var gameOverDialog: GuideGameOverDialog

    lateinit var mBinding: ActivityGuideGameBinding

    /**
     * 竞拍出价
     */
    internal fun auctionShowOfferPriceDialog(offerPrice: Int = 0, guideType: GuideType? = null, guide: Boolean = false) {
        // Only one price dialog may exist at a time; if one is already showing, a guided call
        // switches it to one-price mode instead of building a second view, and every other call
        // returns.
        if(setPriceDialog?.isShow == true){
            if (guide){
                setPriceDialog ?: return
                setPriceDialog!!.isOnePrice = true
            }
            return
        }
        // No bidding dialog is offered once GameData reports the game as failed.
        if(GameData.isGameFail()){
            return
        }
        LogUtils.log("竞价出价显示","show")
        // chips stays 0 when no hand-card entry matches the logged-in user's id, so the capped
        // starting offer below becomes 0 for any positive offerPrice.
        var chips = 0
        GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo?.user_id }?.let {
            chips = it.funds
        }
        // The starting offer is capped at the user's funds, for example offerPrice 500 with 300
        // chips opens at 300. GameData.mDataPutCardInfo must already be set, because the !! throws
        // otherwise.
        setPriceDialog = GuideSetPriceDialogView(this@GuideGameActivity, mRoomViewRender.mGameView.rootDialog, mRoomId.toLong(), true, GameData.mDataPutCardInfo!!.brands,guide,
                if(chips>=offerPrice)offerPrice else chips,lifecycleScope, guideType = guideType);
        setPriceDialog!!.showDialog()
    }


    /**
     * 自动打牌 and 出牌提示
     */
    fun autoPutCard() {
        // 自动出牌
        mHandler.postDelayed({
            // All four steps in this method are posted at once, so they run at 2, 5, 10 and 15
            // seconds after the call, ordered only by their delays.
            onUserPlayerCard(GuideUtil.mPlayCard)
        }, 2000)
        // 添加拍品，揭晓
        mHandler.postDelayed({
            mGameViewEvent.guideUpCard(applicationContext, mBinding)
        }, 5000)
        mHandler.postDelayed({
            // apply changes the shared GuideUtil.mPlayCardRet object in place, so later readers
            // see the overwritten brands; if it is null, null is passed on unchanged.
            val playCardRet = GuideUtil.mPlayCardRet?.apply {
                brands = mutableListOf("2352")
            }
            onGmSothebysPlayCardsRet(playCardRet)
            mRoomViewRender.renderHideTipsReadyButton()
        }, 10000)

        // 卡牌预估价值
        mHandler.postDelayed({
            // The tip text works the formula through: first place is (40W+30W)*5=350W, and the
            // other places differ only in the rank value, 20W and 10W. Its onNext sets
            // GuideUtil.mHasCallGuide.
            GuideUtil.showGuide(
                    target =  mBinding.rlTableCardValue,
                    activity = this@GuideGameActivity,
                    component = GuideTipsComponent(
                            type = 1,
                            content = "卡牌预估价值=(卡牌累计价值+名次预估价值)*星级数\n第一名：(40W+30W)*5=350W\n第二名：(40W+20W)*5=300W\n第三名：(40W+10W)*5=250W",
                            x = 0,
                            y = 0,
                            anchor = 1,
                            fit = 16,
                            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,
                            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT
                    ),
                    isControl = true,
                    click = { GuideUtil.mHasCallGuide = true }
            )
        }, 15000)
    }


    /**
     * Chains two tips, the seat avatar and then the player's money; the second opens only from the
     * first's onNext; only the second sets GuideUtil.mHasCallGuide and goes on to the hand-cards tip.
     */
    private fun baseTips2() {
        GuideUtil.showGuide(
                target = mBinding.seat2.avatarImage,
                activity = this@GuideGameActivity,
                component = GuideTipsComponent(
                        type = 1,
                        content = "竞拍过程中我的位置始终都在这里。",
                        x = 0,
                        y = 0,
                        anchor = 2,
                        fit = 16
                ),
                isControl = true,
                click = {
                    GuideUtil.showGuide(
                            target = mBinding.seat2.myMoneyText,
                            activity = this@GuideGameActivity,
                            component = GuideTipsComponent(
                                    type = 1,
                                    content = "我拥有的财富。",
                                    x = 0,
                                    y = 0,
                                    anchor = 2,
                                    fit = 16
                            ),
                            isControl = true,
                            click = { GuideUtil.mHasCallGuide = true; HandCardsTipAction(this)() }
                    )
                }
        )
    }

    /**
     * Chooses the next tutorial chapter from mGuideType's type (20 or 21) and turn. A null
     * mGuideType, any other type, or an unlisted turn does nothing, and a null helper util makes
     * its branch a no-op.
     */
    internal fun checkDealSuccess() {
        when (mGuideType?.type) {
            20 -> {
                if (mGuideType?.turn == 1) {
                    baseTips2()
                } else if (mGuideType?.turn == 2) {
                    mPublicUtil?.showGuideZoomIn()
                } else if (mGuideType?.turn == 3) {
                    showOnceGuideStep1()
                } else if (mGuideType?.turn == 4) {
                    mPricingUtil?.showGuideZoomIn()
                }
            }
            21 -> {
                if (mGuideType?.turn == 1) {
                    mDarkUtil?.showGuideZoomIn()
                } else if (mGuideType?.turn == 2) {
                    // Two intro tips on the same view run in sequence, and only the second one's
                    // onNext zooms into the union-auction helper.
                    GuideUtil.showGuide(
                            target = mBinding.tvCardDownRemindText,
                            activity = this@GuideGameActivity,
                            component = GuideTipsComponent(
                                    type = 0,
                                    content = "联合拍卖：用户联合自己或其他用户手中的一张同色牌(非联合&暗标卡牌)一起拍卖",
                                    x = 0,
                                    y = 0,
                                    anchor = 5,
                                    fit = 32
                            ),
                            isControl = true,
                            click = {
                                GuideUtil.showGuide(
                                        target = mBinding.tvCardDownRemindText,
                                        activity = this@GuideGameActivity,
                                        component = GuideTipsComponent(
                                                type = 0,
                                                content = "第一种：一次性打出自己手中的2张同色牌",
                                                x = 0,
                                                y = 0,
                                                anchor = 5,
                                                fit = 32
                                        ),
                                        isControl = true,
                                        click = { mUnionUtil?.showGuideZoomIn() }
                                )
                            }
                    )
                }
            }
        }
    }

    var requsetPermissonAction = false
    var onRequestPermisson = false


    /** 公共牌 */
    /**
     * Nullable helper; if it is null, outLowerStarCardOfferPrice passes a null model to
     * onGmSothebysOfferPrice.
     */
    /**
     * Source of the offer-price object; if it is null, offerPrice stays null and every offerPrice
     * update below is skipped, while announcements and passes still run.
     */
    /** 公共的拍卖工具类 */
    /**
     * Each step replayed in onResume creates a new instance here. outPriceFree reads it with a
     * safe call, so its offer model is null if no step has created one yet.
     */
    /**
     * When this is null, offerPrice is null in every flow: the price edits, the added amounts and
     * the highest-price animations are all skipped, and only plain view refreshes still run.
     */
    var mPublicUtil: PublicUtil? = null

    /** 价值1 */
    /** 一口价工具类 */
    /**
     * These helpers are nullable and not assigned here; publicOverValueStep reads mPublicUtil
     * through a safe call, so a null helper gives null values instead of a crash.
     */
    var mValue1Util :Value1Util?=null

    /** 价值2 */
    var mValue2Util : Value2Util?=null

    /** 结算 */
    /**
     * Nullable: if it is unset, offerPrice() is skipped and onGmSothebysOfferPrice receives null.
     */
    /** 结算工具类 */
    var mSettlementUtil: SettlementUtil?=null
    /** 定价 */
    /** 定价工具类 */
    var mPricingUtil : PricingUtil?=null

    /**
     * 联合拍卖
     */
    /** 联拍工具类 */
    var mUnionUtil : UnionUtil?=null

    /** 暗标拍卖 */
    /** 暗拍工具类 */
    var mDarkUtil:DarkUtil?=null
    /**
     * Read by checkDealSuccess to choose which chapter follows a completed deal.
     */
    /**
     * Passed with !! to renderSettleDialog, so it must be assigned before renderSettleDialogStep
     * runs.
     */
    /**
     * Passed unchanged to auctionShowOfferPriceDialog; it stays null until something assigns it.
     */
    /**
     * 引导类型
     */
    /**
     * Passed unchanged to auctionShowOfferPriceDialog at the end of the script.
     */
    /**
     * Settlement steps write its turn field.
     */
    /**
     * Read for its type when picking the exit message, and its round is reset to 0 when the dark
     * auction starts.
     */
    /**
     * Its type, turn and round select the branches below; while it is null, no nested when
     * matches, so those events do nothing, except GUIDE_SHOW_AUCTION_TYPE, whose !! throws.
     */
  /** 引导类型 */
    /**
     * Guide type taken from the intent. Type 100 selects the round-one sounds, title text and
     * loading path; any other value goes through GuideUtil.loadData.
     */
    /**
     * outPriceRound2 applies !! to this field's type, so a null here or a null type throws a
     * NullPointerException; outPriceRound3 simply skips setTurn.
     */
    /**
     * Guide progress read by showOnceGuideDeal (type 20, turn 2) and overwritten to type 1, turn 1
     * when the player continues past the first guide.
     */
    /**
     * Selects the follow-up after the value tip is dismissed; when null, every safe-call
     * comparison is false, so dismissal triggers nothing.
     */
    /**
     * 获取引导流程
     */
    var mGuideType: GuideType?=null
    /** 现在的拍卖类型 */
    /**
     * Holds the shoot type of the latest accepted broadcast, written before the branch runs.
     */
    /**
     * A value of 2 or 3 lets offers play a voice line. A value of 2 makes a status change to 1
     * remove a visible price dialog.
     */
    var nowShotType = 0

    /**
     * 弃拍次数
     */
    /** 现在的放弃人数 */
    /**
     * Running count of passes, compared against the seat count minus one to decide whether the
     * pass sound plays.
     */
    internal var nowGiveUpCount = 0

    /**
     * 出价次数
     */
    /** 现在的拍卖人数 */
    /**
     * Goes up by one for each broadcast that passes both early checks in onGmSothebysOfferPrice.
     */
    /**
     * Offers may play a voice line only above 1.
     */
    var nowPirceCount = 0

    /**
     * Counters and the sequence value here are internal, so helper classes in the package can read
     * and set them.
     */
  /**
   * Base for the round-3 sequence. The round-2 outcome sets it (25 after paying, 26 after
   * passing), and each round-3 step pre-increments it, so the money branch yields 26, 27, 28.
   */
    internal var round3Seq = 0

    /**
     * Every step edits it only inside a null-safe block, but the handler is still called with it
     * even when it is null.
     */
    /**
     * Taken from mPublicUtil at the start of publicSecondTurn, and stays null if mPublicUtil is
     * null.
     */
    /**
     * Shared bid state for publicSecondTurnOpenOffer through publicSecondTurnUser4SecondOffer. Each step uses safe calls, so if this is null the
     * changes are skipped but the handler is still called, with null.
     */
    private var offerPriceSecond : GmSothebysOfferPriceModel? = null

    /**
     * mSep and mGameSep are set back to 0 by restRoomState.
     */
    var mSep = 0

    /**
     * Set to 2 just before the 4111 and 5311 simulated plays.
     */
    /**
     * The first timed step of onceOverValueStep sets this to 2.
     */
    /**
     * Set to 2 by publicOverValueOpenOffer.
     */
    /**
     * Every play method sets this to 4, the card-play stage, before it queues its steps.
     */
    /**
     * Both round1_3OutCardByUser1 and round1_4OutCardByUser1 set this to 4.
     */
    /**
     * Set back to 0 just before the first card of the once game is played.
     */
    var mGameSep = 0

    //用户是否已经退出
    /** 是否已经结束 */
    /**
     * While true, every event handler below returns at once and the event is ignored.
     */
    /**
     * When true, every onGmSothebys handler returns before touching any state.
     */
    /**
     * When true, onUserPlayerCard returns at once and renders no turn.
     */
    var exit = false


    private var tipsDisBand: TipsDialog? = null
    //托管对话框
    var hostingDialog: HostingDialog? = null

    /**
     * 正在请求游戏数据中
     */
    /** 是否处于详情请求状态 */
    var mIsRequestGameDataing = false


    /**
     * 借贷款
     */
    var mLoanDialog: DaikuanDialog? = null

    var mLoadingDialog: LoadingDialog? = null

    /**
     * Pulled from GuideSettleDialog; it stays null until a settlement dialog is assigned.
     */
    var mSettleDialog: GuideSettleDialog? = null

    /** 重复获得奖励 */
    private var retryGetReward = false

    /**
     * At 1 s the fake-card result is fed in with seq 6, and at 4 s the congratulation dialog
     * follows. A null mDarkUtil passes a null model.
     */
    internal fun darkFalseGotCard() {
        mHandler.postDelayed({
            val model = mDarkUtil?.darkFalseGotCard()
            model?.seq = 6
            onCmdGmSothebysGotBrand(model)
        }, 1000)
        mHandler.postDelayed({
            showCongratulationDialog("未购买到假牌，无需担忧！")
        }, 4000)
    }

    /**
     * The canned result is given seq 7 and attributed to mGuideUserId before it is handled, so the
     * card lands on the guide's own seat.
     */
    private fun darkMeGotCard() {
        mHandler.postDelayed({
            val model = mDarkUtil?.darkGotCardForMe()
            model?.seq = 7
            model?.userId = mGuideUserId
            onCmdGmSothebysGotBrand(model)
        }, 1000)
        mHandler.postDelayed({
            // Stores the DARK learned flag as 1 at the 2 s mark, before the tip is shown, so it is
            // saved even if the tip is never completed.
            PrefsUtil.put(DataUtil.LEARNED.DARK.name, 1)
            GuideUtil.showGuide(
                    target = mBinding.tvCardDownRemindText,
                    activity = this@GuideGameActivity,
                    component = GuideTipsComponent(
                            type = 0,
                            content = "小贴士：相同的出价，按顺时针顺序获得",
                            x = 40,
                            y = 50,
                            anchor = 2,
                            fit = 32
                    ),
                    isControl = true,
                    click = {
                        showCongratulationDialog("", z = true)
                    }
            )
        }, 2000)
    }


    /**
     * Set only outside the code shown here; it is kept separate from mGuideUserId, which the
     * scripted events use.
     */
    /**
     * finish writes this value back into UserUtil.mUserInfo.user_id, so it must hold the user's
     * own id before the activity closes; otherwise the default of 0 is written.
     */
    /**
     * Id of the logged-in user, captured before the non-100 path overwrites UserUtil's user id
     * with mGuideUserId.
     */
    var mRealUserId: Long = 0L
    //声音
    /**
     * Declared lateinit, so any access before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSoundUtil: SoundUtil
    /**
     * Stays null until it is assigned elsewhere; the onResume helpers post nothing while it or its
     * views are null.
     */
    /**
     * When this is null at 13400 ms, buyView()?.post is skipped, so no tip appears.
     */
    /**
     * Its views are read with !! in user 6's last step, so it must be set within 3500 ms of
     * round1OutCardByUser6 being called.
     */
    /**
     * Targeted by the final hint of player 2's turn and dismissed at the end of both turns. The
     * hint uses !! on it, while the delayed dismiss in player 3's turn uses a safe call and does
     * nothing when it is null.
     */
    /**
     * Read with !! on buyView() and contentView() in the buy-hint step, so it and both views must
     * be non-null by then or that step throws.
     */
    /**
     * Must be non-null and laid out before unionPriceOk runs, because its buy view is taken with
     * !!.
     */
    var onePriceDialog: GuideOnePriceView? = null
    /**
     * Held so auctionShowOfferPriceDialog can detect an open dialog and darkOverValueStep can
     * target its give-up button.
     */
    /**
     * Read with ?. and then !! in every hint method, so it must be set before any of them runs, or
     * they throw NullPointerException.
     */
    /**
     * publicOverValueGiveUpGuide's non-background path anchors its tip on this dialog's give-up view, so the dialog
     * must be set by then or !! throws.
     */
    /**
     * Read only after auctionShowOfferPriceDialog has run; if it is still null then, no guide is
     * shown.
     */
    /**
     * Supplies the give-up and content views for the pricing hint. Both are read with !!, so that
     * hint may only be shown while this is non-null.
     */
    /**
     * Every access uses a safe call, so while it is null the buy and give-up spotlights have no
     * target view.
     */
    /**
     * Must be non-null when unionOverValueShowGiveUpTip shows its tip, because giveUpView() on it is forced
     * with !!.
     */
    /**
     * Other code can read this, but the private setter means only this class can assign it.
     */
    /**
     * Created on PRICING_SHOW_PRICE_DIALOG and removed on PRICING_INPUT_PRICE_OK only if it is
     * still showing.
     */
    /** 定价 */
    /**
     * 引导业务弹窗界面
     */
    var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * Feeds the shared GuideUtil.mOfferPrice with seq 3 and shootType 4 at 1 s. At 2 s it points
     * at the price dialog's give-up view, which must exist by then, because the !! throws
     * otherwise.
     */
    internal fun darkOverValueStep() {
        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq = 3
            offerPrice?.shootType = 4
            onGmSothebysOfferPrice(offerPrice)
        }, 1000)
        mHandler.postDelayed({
            GuideUtil.showGuide(
                    target = setPriceDialog?.giveUpView()!!,
                    activity = this@GuideGameActivity,
                    component = GuideTipsComponent(
                            type = 1,
                            content = "【暗标拍卖】不建议出价购买自己出售的卡牌，果断【放弃】",
                            x = 0,
                            y = 0,
                            anchor = 2,
                            fit = 16
                    ),
                    isControl = false,
                    centerClick = DarkOverValueAction(this)
            )
        }, 2000)
    }
    /** 出牌的用户id */
    internal var cardPushUserId=0L

    //服务
    var mScriptRoomService: RoomService? = null

    /**
     * Must be assigned before any scripted step runs, since every step posts through it; the
     * lateinit throws if it is read before then.
     */
    /**
     * Must be initialised before any got-card step or renderSettleDialogStep, or accessing it
     * throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before getNewerReward fails for the first time, because the retry posts
     * through it.
     */
    /**
     * lateinit, so it must be assigned before onceLastedGotBrand or onceOverValueStep runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before onceSecondTurn or outGreenCard runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    /**
     * Must be set before pricingSecondTurn or pricingThirdEnd runs; reading a lateinit property
     * that was never set throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before publicSecondTurn posts its callbacks here, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before round1OutCardByUser2 runs, or the lateinit access throws.
     */
        /**
         * This must be initialised before any method here runs, or reading it throws
         * UninitializedPropertyAccessException.
         */
    /**
     * Every step is queued here with postDelayed, so it must be initialised before
     * round1OutPriceByMePutCard is called or the lateinit access throws.
     */
    /**
     * All scheduling goes through this handler, so it must be assigned before either round method
     * runs.
     */
    /**
     * Posts every scripted step. It must be assigned before either round function runs, because a
     * lateinit property throws on first access otherwise. All delays in one call count from that
     * call, not from the previous step.
     */
    /**
     * Being lateinit, it must be assigned before any round method runs; every step posts through
     * it, and reading it unassigned throws.
     */
    /**
     * Every step schedules through this handler, so it must be initialized before any of them
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    /**
     * Lateinit: touching it before assignment throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before any start method or spotlight callback runs, or touching it throws
     * UninitializedPropertyAccessException.
     */
    /**
     * Every delayed step is posted here. Because it is lateinit, calling any entry point before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before any event that posts delayed work arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
  /**
   * Must be initialized before a snapshot is loaded, since the callback posts a delayed render
   * through it.
   */
    /**
     * Created in initPageBusiness on the calling thread's looper. It is lateinit, so any read
     * before that point throws.
     */
    /**
     * Must be assigned before any subscriber or settlement runs. Reading a lateinit property
     * before that throws UninitializedPropertyAccessException.
     */
    /**
     * Every scripted step is posted here, so it must be assigned before onResume or any guide
     * method runs.
     */
    /**
     * Every flow method posts to this handler, so calling any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    /**
     * Every timed step in this class is posted to this handler, so putCard, putThirdCard and
     * publicOverValueStep throw if it has not been assigned yet.
     */
    /**
     * Must be assigned before any guide method runs, since almost every step posts delayed work on
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any guide method runs.
     */
    /**
     * Must be assigned before any step method is called, because every step posts to it.
     */
    /**
     * Created in initPageBusiness; calling any scheduling method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    /** 房间ID. */
    /** 房间ID */
    /**
     * Saved with the instance state under the key room_id.
     */
    /**
     * Written to and read from the instance bundle under "room_id".
     */
    var mRoomId = 0

    /** 房间详情  */
  /**
   * Must be set before guideLoadGameDetail's callback runs, because that callback dereferences it
   * with !! for the panel visibility and the shooter seat number.
   */
    /** 请求到的房间信息 */
    /**
     * Room snapshot whose posInfo list is reordered at game start and read by the pass and settle
     * handlers; it is dereferenced with !!, so a null value throws.
     */
    /**
     * onGmSothebysStatusChg dereferences this with !!, so it must be set before any status change
     * arrives.
     */
    /**
     * onUserPlayerCard uses this to find the acting user's seat, so it must be non-null by then.
     */
    /**
     * reJoinRoom's callback and restRoomState dereference this with !!, so it must be non-null
     * whenever either of them runs.
     */
    /**
     * 房间详细信息
     */
    var mRoomDetail: RoomDetailModel? = null

    /** 是否重连  */
    /** 是否重回房间 */
    /**
     * Saved with the instance state under the key is_reconn, next to mRoomId.
     */
    /**
     * 是否是重连, 默认为 false
     */
    var mIsReconn = false

    /** 是否声音权限  */
    private var isAudioPermisson = false

    //是否轮到出牌
    /**
     * 是否是得到 fake 卡
     */
    var mPutCardTurn = true


    /**
     * 房间展示布局
     */
    /**
     * Renderer held for the whole activity; the finishing steps call it directly to hide the ready
     * state or clear the table.
     */
    /**
     * Looks up players by id so sounds can use their gender.
     */
    /**
     * Supplies mGameView.rootDialog, the parent view the price dialog is built on.
     */
    /** 基础信息渲染工具类 */
    /**
     * 房间界面渲染
     */
    /**
     * Created eagerly, so render calls on it need no null check.
     */
    /**
     * Receives the same handler in initPageBusiness and holds the list of seats being rendered.
     */
    var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()


    /**
     * Holds onePriceSetDialog, which closeAllDialog checks and removes along with the dialogs held
     * directly.
     */
    /** 事件类型 */
    /**
     * 界面事件
     */
    var mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    private var popGameVote: PopGameVote? = null

    /**
     * Only dismissed here, when GUIDE_TYPE_DISMISS arrives and before the next stage starts.
     */
    internal var firstGuide: GuideController? = null
    //是否已加入声网房间
    var mJoinAgoraRoom = false
    /** 是否首次加载序号 */
    private var isFirstLoadSep = true


    /**
     * Set only on the type-100 path, from the "userList" extra. That path closes the screen when
     * the extra is missing.
     */
    internal var roomUser: RoomUser? = null

    /**
     * A fixed id that darkMeGotCard assigns to the player's won card, so the scripted events treat
     * it as the player's own.
     */
    /**
     * Written into the play-card userId and into the second fund change of got-card steps, so the
     * tutorial player's own entries carry this id.
     */
    /**
     * Kept as a Long; it is passed as is for the got-card message and the offer-price result.
     */
    /**
     * The guided player's id; the last offer in onceSecondTurn uses the same value, 10150555.
     */
    /**
     * Player id that the got-brand step credits with +15 funds.
     */
    /**
     * Used only as the learner's id in outPriceMoneySelfRet. The value is below Int.MAX_VALUE, so
     * toInt keeps it intact.
     */
    /**
     * Used as the buyer and payer in the stored got-card result, and as the player making the seq
     * 15 bid.
     */
    /**
     * Stamped as the userId of the got-brand model in valueBuyGotCard.
     */
    /**
     * Written into UserUtil.mUserInfo.user_id for every guide type other than 100.
     */
    /**
     * Used as the guide player's id in the scripted got-card event, both as its userId and as the
     * payer in its fund changes.
     */
    var mGuideUserId:Long = 10150555


    /*
     * Scripts a tutorial game round by patching the shared message models held in GuideUtil (play-card
     * result, offer price, offer-price result, got-card) and passing them to the activity's own
     * game-event handlers, as if they had arrived from a server. Tip steps are chained through the
     * after callbacks of GuideUtil.showGuide, so each next action starts only once the current tip is
     * dismissed. The models are shared and only patched field by field, so any field a step leaves
     * alone keeps whatever an earlier step wrote. The order in which steps run therefore shapes what
     * each handler receives. Delayed follow-ups, such as the congratulation dialog, are posted on
     * mHandler.
     */

    /*
     * 暗标拍卖-假：依次展示两条引导提示
     */
    private fun darkSecondTurn() {
        // The second tip is shown only from the first tip's after callback, so the two tips appear
        // in order and DarkSecondTurnTask runs only after both are dismissed.
        GuideUtil.showGuide(
            mBinding.tvCardDownRemindText,
            this,
            GuideTipsComponent(0, "暗标拍卖-假：以黑色条纹表示，所有用户同时出价，价低者得，未获得卡牌的用户，会将出价的财富上缴给银行。"),
            true, click = {
                GuideUtil.showGuide(
                    mBinding.tvCardDownRemindText,
                    this,
                    GuideTipsComponent(0, "打出【暗标拍卖-假】的用户，默认不出价。该种卡牌打出后对其他用户具有一定的杀伤作用"),
                    true, click = { DarkSecondTurnTask(this)() })
            })

    }
    private fun darkThirdTurnStep() {
        // Dismissing this tip hands control to DarkThirdTurnTask.
        GuideUtil.showGuide(
            mBinding.tvCardDownRemindText,
            this,
            GuideTipsComponent(0, "在暗标拍卖中有一类特殊的牌【假牌】仅在【决战苏富比】模式中存在。卡面上以黑色条纹表示唯一不同的是出价最低的用户就得到这张卡牌", 40, 50, 2, 32),
            true,
            click = { DarkThirdTurnTask(this)() })
    }

    /*
     * 暗标拍卖-假
     * 模拟打出包含4111的卡牌
     */
    private fun showPlayCardsBrand4111() {
        mGameSep = 2
        // The ?.apply makes the patch a no-op if the shared model is null, and the handler is then
        // given null.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("4111")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    /**
     * 拍卖价-假
     * 假玩家出价15
     */
    private fun setOfferPriceStep1(){
        // Patches four fields of the shared offer model, so the handler receives userId 10125664,
        // seq 3, shootType 1 and curPrice 15. Any other field keeps its earlier value.
        GuideUtil.mOfferPrice?.apply {
            userId=10125664L
        }
        GuideUtil.mOfferPrice?.apply {
            seq=3
        }
        GuideUtil.mOfferPrice?.apply {
            shootType=1
        }
        GuideUtil.mOfferPrice?.apply {
            curPrice=15
        }
        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

    }

    /*
     * 暗标拍卖-假
     * 模拟打出包含5311的卡牌
     */
    private fun showPlayCardsBrand5311() {
        mGameSep = 2
        GuideUtil.mPlayCardRet?.apply {
            // Only this play step writes seq, so later plays that leave seq alone reuse the value
            // 3.
            seq=3
        }
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5311")
        }


        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)

        mRoomViewRender.renderHideTipsReadyButton()

    }
    /*
     * 暗标拍卖-假
     * 展示卡牌价值说明
     */
    private fun showOnceGuideValueStep() {
        showOnceGuideValue("回合结束时，当前卡牌颜色打出的数量在对应名次可获得的价值")
    }

    /**
     * 暗标拍卖-假
     * 模拟打出包含5411的卡牌
     */
    private fun showPlayCardsBrand5411() {

        // Neither mGameSep nor seq is set here, so both keep the values from the previous step.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5411")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun darkOverValueStepAction() {
        darkOverValueStep()
    }

    private fun showGuideCardPublicStep() {
        mUnionUtil?.showGuideCardPublic()
    }

    /*
     * 引导-假
     * 引导用户打出包含5521和5311的卡牌
     */
    private fun showPlayCardsBrands5521() {

        // userId stays mGuideUserId for every later play step that does not overwrite it.
        GuideUtil.mPlayCardRet?.apply {
            userId=mGuideUserId
        }
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5521","5311")
        }

        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun showTableCardGuideStep() {
        // Dismissing this tip moves on to the public-auction card guide.
        GuideUtil.showGuide(mBinding.rlTableCard, this,
            GuideTipsComponent(
                1,
                "联合拍卖的拍卖方式由另一种卡牌拍卖方式决定，拍卖方式为：公开拍卖",
                0, 0, 3, 16,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
            )
            , true, click = { showGuideCardPublicStep() }
        )
    }
    /*
    * 拍卖价-假
    * 假玩家出价15
    * */
    private fun setOfferPriceStep6(){
        GuideUtil.mOfferPrice?.apply {
            userId=10125664L
        }
        GuideUtil.mOfferPrice?.apply {
            seq=3
        }

        GuideUtil.mOfferPrice?.apply {
            shootType=1
        }
        GuideUtil.mOfferPrice?.apply {
            curPrice=15
        }

        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
    }
    /*
    * 假玩家出价15的结果
    *
    * */
    private fun setOfferPriceRetStep7(){
        // Mirrors the offer of 15 set in setOfferPriceStep6, so the result shows the same bidder
        // and the same price.
        GuideUtil.mOfferPriceRet?.apply {
            userId=10125664
        }

        GuideUtil.mOfferPriceRet?.apply {
            price=15
        }
        GuideUtil.mOfferPriceRet?.apply {
            shootType=1
        }

        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
    }


    private fun showSettleDialogStep() {
        // Does nothing if mSettleDialog has not been created.
        mSettleDialog?.showDialog()
    }

    private fun renderSettleDialogStep() {
        // Both settleModel and mGuideType must be non-null here. SettleObserver moves the
        // guide on once the settle dialog is done.
        mRoomViewRender.renderSettleDialog(
            mSettleDialog?.getSettleModel()!!, this, mHandler, mGuideType!!,
            SettleObserver(this)
        )
    }

    private fun setOfferPriceRetStep2(){

        GuideUtil.mOfferPriceRet?.apply {
            userId=10125664
        }
        GuideUtil.mOfferPriceRet?.apply {
            price=15
        }
        GuideUtil.mOfferPriceRet?.apply {
            shootType=1
        }

        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)

    }
    /*
       * 拍卖-假
       * 模拟假玩家获得卡牌4111，4秒后弹出恭喜对话框
       */
    private fun gotBrandCard4111(){
        // chgFunds must already hold at least two entries, or get(1) throws. In the example, entry
        // 0 gives the bidder -15 and entry 1 gives the guided user +15, which net to zero. This
        // matches the single offer of 15 in userOfferPrices and the "15W" message.
        GuideUtil.mGotCard?.apply {
            seq=4
        }

        GuideUtil.mGotCard?.apply {
            userId=10125664L
        }

        GuideUtil.mGotCard?.apply {
            brands= mutableListOf("4111")
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            userId=10125664L
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            incrFunds=-15
        }
        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            userId=mGuideUserId
        }
        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            incrFunds=15
        }
        GuideUtil.mGotCard?.apply {
            userOfferPrices=mutableListOf(OfferPriceShootPriceModel(10125664L,false,15))
        }

        onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        // The sound plays at once, while the congratulation dialog appears 4 × 1000 = 4000 ms
        // later through mHandler.
        mSoundUtil.playChatEffect("我要了", 1)
        mHandler.postDelayed({
            showCongratulationDialog("恭喜您，以15W的价格出售了一张卡牌")
        }, 4L * 1000)

    }
    /*
  * 模拟打出包含512的卡牌
  * 假
  */
    private fun showPlayCardsBrand512(){
        // Only brands changes here, so seq, userId and the other fields keep their values from
        // earlier plays.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("512")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    /*
    * 获得512模拟
    */
    private fun gotBrandCard512(){
        // Same sequence as gotBrandCard4111 with brand 512: seq 4, a -15/+15 fund swap between the
        // bidder and the guided user, and a delayed congratulation dialog.
        GuideUtil.mGotCard?.apply {
            seq=4
        }
        GuideUtil.mGotCard?.apply {
            userId=10125664L
        }
        GuideUtil.mGotCard?.apply {
            brands= mutableListOf("512")
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            userId=10125664L
        }

        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            incrFunds=-15
        }

        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            userId=mGuideUserId
        }

        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            incrFunds=15
        }

        GuideUtil.mGotCard?.apply {
            userOfferPrices=mutableListOf(OfferPriceShootPriceModel(10125664L,false,15))
        }

        onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        mSoundUtil.playChatEffect("我要了", 1)
        mHandler.postDelayed({
            showCongratulationDialog("恭喜您，以15W的价格出售了一张卡牌")
        }, 4L * 1000)
    }


    /*
     * Runs a scripted guide game screen. loadRoomDetail adjusts the incoming room detail and stores it
     * in RoomUtils, BgmUtils and mRoomDetail, then drives mRoomViewRender and binds mGameViewEvent
     * handlers. A LiveDataBus observer keeps remote-user mic states in step with the seats.
     * getNewerReward claims the guide reward, retrying once through mHandler. The small helper methods
     * build a fixed card-play result or attach guide tips to the one-price dialog's views.
     */
    /**
     * Several methods dereference mRoomDetail with !!, and it stays null until loadRoomDetail receives
     * a non-null model, so that call must come first.
     */
    private val scriptRoomService by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }

    private fun initObserver() {
        // Only a value of 0 resyncs mic states, but every emission re-renders the remote user
        // info.
        LiveDataBus.with("click_to_open_sound", Int::class.java).observe(this) {
            if (it != null && it == 0) {
                // Each seat gets one remoteUser call, marked open when its user matches any id in
                // the list.
                mRoomDetail?.posInfo?.onEach { posInfo ->
                    if (GameData.listRemouteUser.any { id -> (posInfo?.userInfo?.user_id ?: 0L) == id.toLong() }) {
                        MicUtil.remoteUser(true, posInfo?.userInfo?.user_id?.toInt() ?: 0)
                    } else {
                        MicUtil.remoteUser(false, posInfo?.userInfo?.user_id?.toInt() ?: 0)
                    }
                }
            }
            mRoomViewRender.renderUserRemoteInfo()
        }

    }

    private fun micChange() {
        // Room type 6 overrides the mic state. loadRoomDetail forces the type to 2 before storing
        // mRoomDetail, so data that passed through it never shows the ban icon.
        val isBanState =
            mRoomDetail?.info?.roomType == 6
        mRoomViewRender.mGameView.ivVoice.setImageResource(
            if (isBanState) R.mipmap.ic_ban_wheat
            else if (MicUtil.isMicOpen) R.mipmap.ic_game_voice_open
            else R.mipmap.ic_game_voice_close
        )
    }

    fun getNewerReward() {
        val userApi = ServiceLocator.getInstance().create(UserApi::class.java)
        // The request is tied to lifecycleScope, so it ends with the activity.
        ApiManager.request(lifecycleScope, userApi.newerReward("newbie_guide_first"),
            applicationContext,
            errorBlock = {
                // Retry once after a short delay before reporting the failure
                if (!retryGetReward) {
                    // The flag is never cleared, so after one retry every later failure goes
                    // straight to the toast.
                    retryGetReward = true
                    mHandler.postDelayed({
                        getNewerReward()
                    }, 500)
                } else {
                    ToastUtils.show("获取奖励失败， 请稍后重试")
                }
            }) { newerReward ->
            if (newerReward != null) {
                // A status of 2 only shows a tips dialog. Any other status completes the task,
                // records the learn state and shows the reward dialog.
                if (newerReward.finish_status==2) {
                    TipsDialog(this, "系统提示", "恭喜您完成新手指引!", confirmtext = "继续体验",
                        successCall = GetNewerRewardDialogAction(this)).showDialog()
                } else {
                    TaskCenter.completeTask(
                        "newbie_guide_first", true, true,
                        false, NewerRewardNoOp()
                    )

                    val constant: Constant = Constant
                    val learnState = constant.getLearnState("learned_stage_1")
                    // The stage is saved only when nothing is recorded yet, so repeated rewards do
                    // not rewrite it.
                    if (learnState == 0) {
                        constant.saveLearnState("learned_stage_1")
                    }
                    GuideFinishDialog(
                        this,
                        newerReward.rewards, "恭喜您完成新手指引", "初次见面， 略表心意~",
                        "继续体验", GetNewerRewardFinishAction(this)
                    ).showDialog()
                }
            }
        }
    }

    private fun loadRoomDetail(roomDetailModel: RoomDetailModel?, isReJoinRoom: Boolean = false) {
        val showTipsAll =
            if (mGuideType == null || mGuideType?.type != 100) false else true
        if (!showTipsAll) {
            // For every other type, the seat of mGuideUserId takes the current user's avatar and
            // nickname. The !! calls throw if either field is null.
            roomDetailModel?.posInfo?.find { it?.userInfo?.user_id == mGuideUserId }?.userInfo?.let {
                it.avatar = UserUtil.mUserInfo?.avatar!!
                it.nickname = UserUtil.mUserInfo?.nickname!!
            }
        }
        // These are set before updateRoomData, so RoomUtils and everything else that reads this
        // model see these values.
        roomDetailModel?.info?.roomType = 2
        roomDetailModel?.info?.rounds = 4
        RoomUtils.updateRoomData(roomDetailModel)
        // A null model still reaches updateRoomData, but nothing is stored or rendered.
        roomDetailModel?.let {
            if (mGuideType != null && mGuideType?.type == 23) {
                mGameViewEvent.setGuideType(mGuideType)
            }
            GameData.initScoreInfo()
            mRoomDetail = it
            BgmUtils.mRoomDetailModel = mRoomDetail
            updateResetUserList()
            mSep = it.seq
            // When rejoining, the ready, play-card and voice events are all bound, and the method
            // returns early. The normal path binds only the ready event.
            if (isReJoinRoom) {
                if (mRoomDetail != null) {
                    mGameViewEvent.bindReadyEvent(this, mBinding, mRoomDetail!!)
                }
                mRoomDetail?.let { detail ->
                    mGameViewEvent.bindPlayCardBtnEvent(this, mBinding, detail)
                    mGameViewEvent.bindVoiceActionEvent(this, mBinding, detail)
                }

                RoomMsgUserJoinOrLeaveModel(
                    UserUtil.mUserInfo!!.nickname, getString(R.string.join_room)
                )
                renderView()
                micChange()

                // When gameStatus is 1, mIsReconn is cleared and no pop button is shown.
                if (mRoomDetail!!.info.gameStatus == 1) {
                    mIsReconn = false
                } else {
                    var enableBtn = true
                    mRoomDetail!!.posInfo.onEach { posInfoModel ->
                        if (posInfoModel.userInfo == null) {
                            enableBtn = false
                        }
                    }
                    // The argument is true when any seat is empty. For example, four seats with
                    // one userInfo missing pass true.
                    mRoomViewRender.renderPopBtn(
                        this,
                        !enableBtn
                    ) {
                        reJoinRoom()
                    }
                }
                return
            } else {
                renderView()
                mGameViewEvent.bindReadyEvent(this, mBinding, mRoomDetail!!)
            }
            // This repeats the empty-seat check for the first-join path.
            var top = true
            mRoomDetail!!.posInfo.onEach { pos ->
                if (pos.userInfo == null) {
                    top = false
                }
            }
            mRoomViewRender.renderPopBtn(
                this,
                !top
            ) {
                reJoinRoom()
            }
        }
    }

    private fun isAudience() {
        // This only ever sets the flag to true, so a true value left over from earlier stays.
        mRoomDetail!!.obUsers?.onEach {
            if (checkIsMe(it.user_id)) {
                GameData.isAudience = true
            }
        }
        // An audience member follows the first seat's user; everyone else gets 0.
        GameData.lookUserId = if (GameData.isAudience) {
            mRoomDetail?.posInfo?.get(0)?.userInfo?.user_id ?: 0L
        } else {
            0L
        }
        if (GameData.isAudience) {
            BgmUtils.openAudienceModel()
        } else {
            BgmUtils.closeAudienceModel()
        }
    }

    //出牌回调通知
    private fun playMyCard1311AndHideTips() {
        val ret = GuideUtil.mPlayCardRet
        // This overwrites the shared GuideUtil result in place. mUserMap must hold key 1 or the !!
        // throws, and a null result is passed on as null.
        ret?.userId = GuideUtil.mUserMap[1]!!.toLong()
        ret?.brands = mutableListOf("1311")
        onGmSothebysPlayCardsRet(ret)
        // Unlike playMyCard1311, this also hides the ready-button tips.
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun showMyOutPriceLeftTips() {
        showLeftTips(MePutCardRound1Action(this))
    }

    //出牌回调通知
    private fun playMyCard1311() {
        val ret = GuideUtil.mPlayCardRet
        ret?.userId = GuideUtil.mUserMap[1]!!.toLong()
        ret?.brands = mutableListOf("1311")
        onGmSothebysPlayCardsRet(ret)
    }

    private fun resumeOnceBuyGuide() {
        showGuideBuy()
    }

    private fun resumeOnceGiveUpGuide() {
        showOnceGuideGiveUp()
    }

    private fun resumePricingBuyGuide() {
        // post runs the guide after the view's queued layout, so the tip is attached to a measured
        // view.
        onePriceDialog?.buyView()?.post {
            showPricingBuyGuide()
        }
    }

    private fun showPricingBuyGuide() {
        // If the dialog is cleared between the post and its run, the !! throws. clickBlock and
        // block receive separate accept and cancel actions.
        GuideUtil.showGuide(onePriceDialog?.buyView()!!, this, GuideTipsComponent(
            1, "叫价很合理，果断出手购买", 0, 0, 2, 16
        ), false, centerClick = ResumeGotCardAction(this), dismissAction = ResumeBuyGuideDismissAction(this))
    }

    private fun resumePricingGiveUpGuide() {
        // This defers the give-up guide in the same way as the buy guide.
        onePriceDialog?.giveUpView()?.post {
            showPricingGiveUpGuide()
        }
    }

    private fun showPricingGiveUpGuide() {
        // This mirrors the buy guide on the give-up view, with its own accept and cancel actions.
        GuideUtil.showGuide(onePriceDialog?.giveUpView()!!, this, GuideTipsComponent(
            1, "这个价格太高了，放弃", 0, 0, 2, 16
        ), false, centerClick = ResumePassAction(this), dismissAction = ResumeGiveUpGuideDismissAction(this))
    }

    /*
     * Plays a scripted tutorial auction: it fills the shared message objects held by GuideUtil with
     * fixed values and passes them to the activity's own auction handlers, as if they came from other
     * players. Tip overlays from GuideUtil.showGuide point at views of setPriceDialog, and each tip's
     * click or dismiss callback moves the guide to its next numbered step. The Handler schedules timed
     * events, all measured from the moment they are posted. GuideUtil's objects are reused, so every
     * step overwrites the fields it needs before passing the same instance on.
     */




    private fun onResumePublicAgain(activity: GuideGameActivity) {
        //再次举牌
        activity.publicAgainOutPrice()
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
        mOfferPriceRet?.userId = activity.mGuideUserId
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
        mGotBrand?.brands = mutableListOf("121")

        // The fund changes cancel out, -13 for the guide user and +13 for the other player, and
        // they match the final price of 13 from onceLastedRetPrice; this expects at least two
        // chgFunds entries.
        mGotBrand?.chgFunds?.get(0)?.userId = activity.mGuideUserId
        mGotBrand?.chgFunds?.get(0)?.incrFunds = -13
        mGotBrand?.chgFunds?.get(1)?.userId = 10125664
        mGotBrand?.chgFunds?.get(1)?.incrFunds = 13

        // Writes indexes 0 to 5, so userOfferPrices is expected to hold at least six entries.
        mGotBrand?.userOfferPrices?.get(0)?.price = 13
        mGotBrand?.userOfferPrices?.get(0)?.isGiveUp = false
        mGotBrand?.userOfferPrices?.get(1)?.price = 0
        mGotBrand?.userOfferPrices?.get(1)?.isGiveUp = true
        mGotBrand?.userOfferPrices?.get(2)?.price = 6
        mGotBrand?.userOfferPrices?.get(2)?.isGiveUp = false
        mGotBrand?.userOfferPrices?.get(3)?.price = 7
        mGotBrand?.userOfferPrices?.get(3)?.isGiveUp = true
        mGotBrand?.userOfferPrices?.get(4)?.price = 8
        mGotBrand?.userOfferPrices?.get(4)?.isGiveUp = true
        mGotBrand?.userOfferPrices?.get(5)?.price = 12
        mGotBrand?.userOfferPrices?.get(5)?.isGiveUp = false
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
            mOfferPriceRet?.userId = GuideUtil.mUserMap[2]!!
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
            mOfferPriceRet?.userId = GuideUtil.mUserMap[3]!!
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
            mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!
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
        mHandler.postDelayed({ onceOverValueUser5Ret(activity) }, 7000)
        mHandler.postDelayed({ onceOverValueUser6Offer(activity) }, 8000)
        mHandler.postDelayed({ onceOverValueUser6Ret(activity) }, 8500)
        mHandler.postDelayed({ onceOverValueGuideUserOffer(activity) }, 9500)
    }

    /*
     * Drives a scripted tutorial round on the activity's handler. Each step fills one of the shared
     * GuideUtil beans, sets its user, price and seq, and passes it to the activity's own event methods
     * as if it had come from the game. Every step reuses the same bean objects, so each step must set
     * the fields it relies on before dispatching, and the steps keep their order only through their
     * delays.
     */

    private fun onceOverValueUser5Ret(context: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        // The !! throws if mUserMap is null or has no entry for key 5, so the user map must be
        // filled before these steps run; a null mOfferPriceRet only makes the assignments skip.
        offerPriceRet?.userId = GuideUtil.mUserMap?.get(5)!!
        offerPriceRet?.price = 15

        context.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun onceOverValueUser6Offer(context: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.seq = 7
        offerPrice?.userId = GuideUtil.mUserMap?.get(6)!!.toLong()
        offerPrice?.curPrice = 15
        offerPrice?.shootType = 2

        context.onGmSothebysOfferPrice(offerPrice)
    }

    private fun onceOverValueUser6Ret(context: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap?.get(6)!!
        offerPriceRet?.price = 16

        context.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    // 引导用户报价
    private fun onceOverValueGuideUserOffer(context: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.seq = 8
        // Unlike the three steps before it, the offer is addressed to mGuideUserId, after onceOverValueUser6Ret set the
        // price to 16.
        offerPrice?.userId = context.mGuideUserId
        offerPrice?.curPrice = 16
        offerPrice?.shootType = 2

        context.onGmSothebysOfferPrice(offerPrice)
    }

    // 按时间顺序模拟第二轮的出牌与报价
    private fun onceSecondTurn() {
        // Set before any callback is posted, so the turn is already 2 when the first scripted play
        // arrives 1 s later.
        mGuideType?.turn = 2

        // All callbacks are posted at once, so each delay is an offset from this call, not from
        // the previous step: the card result fires 500 ms after the play, and the first offer 500
        // ms after that.
        mHandler.postDelayed({
            val userPlayCard = GuideUtil.mPlayCard
            userPlayCard?.seq = 10
            userPlayCard?.userId = 10125664L
            onUserPlayerCard(userPlayCard)
        }, 1000L)
        mHandler.postDelayed({
            val cardsRet = GuideUtil.mPlayCardRet
            cardsRet?.brands = mutableListOf("121")

            // 查找10125664的手牌
            val bean = GameData.mDataUserHandCard.firstOrNull { it.userId == 10125664L }
            cardsRet?.seq = 11
            cardsRet?.userId = 10125664L
            // The hand is emptied before the result is dispatched, so onGmSothebysPlayCardsRet
            // already sees it empty.
            bean?.handBrands?.clear()     // 清空手牌

            onGmSothebysPlayCardsRet(cardsRet)
        }, 1500L)

        mHandler.postDelayed({
            val step1 = GuideUtil.mOfferPrice
            step1?.seq = 12
            step1?.userId = 10150615L
            step1?.curPrice = 0

            onGmSothebysOfferPrice(step1)      // 10150615, 0
        }, 2000L)
        mHandler.postDelayed({
            val step2 = GuideUtil.mOfferPriceRet
            step2?.userId = 10150615
            step2?.price = 6

            onGmSothebysOfferPriceRet(step2)     // 10150615, 6
        }, 5000L)

        mHandler.postDelayed({
            // curPrice isn't set here, so this offer carries whatever the shared mOfferPrice last
            // held: 0 from step1, unless a handler changed it.
            val step3 = GuideUtil.mOfferPrice
            step3?.seq = 13
            step3?.userId = 10125633L
            onGmSothebysOfferPrice(step3)   // 10125633
        }, 6500L)
        mHandler.postDelayed({
            val step4 = GuideUtil.mOfferPriceRet
            step4?.userId = 10125633
            step4?.price = 8

            onGmSothebysOfferPriceRet(step4)   // 10125633, 8
        }, 7500L)

        mHandler.postDelayed({
            val step5 = GuideUtil.mOfferPrice
            step5?.seq = 14
            step5?.userId = 10150585L
            onGmSothebysOfferPrice(step5)   // 10150585
        }, 8000L)
        mHandler.postDelayed({
            val step6 = GuideUtil.mOfferPriceRet
            step6?.userId = 10150585
            step6?.price = 9

            onGmSothebysOfferPriceRet(step6)   // 10150585, 9
        }, 10000L)

        mHandler.postDelayed({
            // From here the beans come from DataUtil with the application context, not from the
            // GuideUtil fields.
            val step7 = DataUtil.offerPrice(applicationContext)
            step7?.seq = 15
            step7?.userId = 10148028L
            onGmSothebysOfferPrice(step7) // 10148028
        }, 10500L)
        mHandler.postDelayed({
            val step8 = DataUtil.offerPriceRet(applicationContext)
            step8?.userId = 10148028
            step8?.price = 12

            onGmSothebysOfferPriceRet(step8) // 10148028, 12
        }, 12500L)

        mHandler.postDelayed({
            val step9 = DataUtil.offerPrice(applicationContext)
            step9?.seq = 16
            step9?.userId = 10150555L
            step9?.curPrice = 12
            onGmSothebysOfferPrice(step9) // 10150555, 12
        }, 13000)
    }


    /**
     * 出绿牌
     *
     * @param card 牌id
     */
    private fun outGreenCard(card: String) {
        // Fetched once and captured by the later lambdas, so the steps from 800 ms to 11000 ms all
        // change and dispatch this same object; if mPublicUtil is null, it stays null.
        val offerPrice = mPublicUtil?.offerPrice()

        // renderHiddenReady runs right after the card result is dispatched at 500 ms; the
        // remaining steps come one per second up to 11000 ms, then 14000 to 16500 ms, all timed
        // from this call.
        mHandler.postDelayed({
            val playCardRet = GuideUtil.mPlayCardRet
            playCardRet?.brands = mutableListOf(card)
            playCardRet?.userId = GuideUtil.mUserMap?.get(1)!!.toLong()
            playCardRet?.seq = 3

            onGmSothebysPlayCardsRet(playCardRet)

            mRoomViewRender.renderHiddenReady()
        }, 500L)

        mHandler.postDelayed({
            offerPrice?.seq = 4
            onGmSothebysOfferPrice(offerPrice)
        }, 800L)

        mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            // Throws if mUserMap lacks key 3; the shootType 3 set here stays on the shared
            // mOfferPriceRet for later results that don't overwrite it.
            offerPriceRet?.userId = GuideUtil.mUserMap?.get(3)!!
            offerPriceRet?.price = 10
            offerPriceRet?.shootType = 3

            onGmSothebysOfferPriceRet(offerPriceRet)
        }, 2000L)

        mHandler.postDelayed({
            outGreenCardOfferTen(offerPrice, this)
        }, 3000L)

        mHandler.postDelayed({
            outGreenCardOfferRetFifteen(this)
        }, 4000L)

        mHandler.postDelayed({
            outGreenCardOfferFifteen(offerPrice, this)
        }, 5000L)

        mHandler.postDelayed({
            outGreenCardPassUser1(offerPrice, this)
        }, 6000L)

        mHandler.postDelayed({
            outGreenCardPassUser3(offerPrice, this)
        }, 7000L)

        mHandler.postDelayed({
            outGreenCardPassUser2(offerPrice, this)
        }, 8000L)

        mHandler.postDelayed({
            outGreenCardPassUser5(offerPrice, this)
        }, 9000L)

        mHandler.postDelayed({
            outGreenCardPassUser6(offerPrice, this)
        }, 10000L)

        mHandler.postDelayed({
            // Also receives the played card id, and is followed by a 3-second gap before the next
            // step at 14000 ms.
            outGreenCardGotBrand(this, card, offerPrice)
        }, 11000)

        mHandler.postDelayed({
            outGreenCardPlayCard(this)
        }, 14000)

        mHandler.postDelayed({
            outGreenCardPlayCardsRet(this)
        }, 14500)

        mHandler.postDelayed({
            outGreenCardOfferPrice(this)
        }, 15500)

        mHandler.postDelayed({
            outGreenCardShowTips(this)
        }, 16500)
    }

    // Activity that drives the guide game: it scripts the green-card, pass, offer and
    // play-card steps and the tips shown between them.

    /**
     * Mutates the passed model in place rather than copying it: seq becomes 5, the entry whose
     * userId matches mUserMap[3] gets price 10, and curPrice becomes 10. If the model is null,
     * every safe call is skipped and null is still dispatched. If no entry matches, only curPrice,
     * seq and shootType change.
     */
    private fun outGreenCardOfferTen(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        model?.seq = 5
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[3] }
        if (user != null) {
            user.price = 10
        }
        model?.curPrice = 10
        model?.shootType = 3
        activity.onGmSothebysOfferPrice(model)
    }

    /**
     * Reuses the shared GuideUtil.mOfferPriceRet instance, so outPriceFreeOfferPriceRet later
     * overwrites these fields. Kotlin skips the right-hand side of a safe-call assignment when the
     * receiver is null, so mUserMap[2]!! is only evaluated, and can only throw, when
     * mOfferPriceRet exists.
     */
    private fun outGreenCardOfferRetFifteen(activity: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap[2]!!
        offerPriceRet?.price = 15
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    /**
     * Next bid after outGreenCardOfferTen on the same model: user 2 raises from 10 to 15 at seq 6.
     * The got-brand step later charges this 15.
     */
    private fun outGreenCardOfferFifteen(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        model?.seq = 6
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[2] }
        if (user != null) {
            user.price = 15
        }
        model?.curPrice = 15
        model?.shootType = 3
        activity.onGmSothebysOfferPrice(model)
    }

    /**
     * The pass steps run seq 7, 8, 9, 10 and 11 for users 1, 3, 2, 5 and 6. Each step overwrites
     * the single shared mPass. Each step also marks giveUp on the model entry, so the offer list
     * carried by the got-brand step records who gave up.
     */
    private fun outGreenCardPassUser1(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 7
        pass?.userId = GuideUtil.mUserMap[1]!!
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[1] }
        if (user != null) {
            user.isGiveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser3(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 8
        pass?.userId = GuideUtil.mUserMap[3]!!
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[3] }
        if (user != null) {
            user.isGiveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser2(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 9
        pass?.userId = GuideUtil.mUserMap[2]!!
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[2] }
        if (user != null) {
            user.isGiveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser5(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 10
        pass?.userId = GuideUtil.mUserMap[5]!!
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[5] }
        if (user != null) {
            user.isGiveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser6(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 11
        pass?.userId = GuideUtil.mUserMap[6]!!
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[6] }
        if (user != null) {
            user.isGiveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    /**
     * Seq 12 awards the card to user 2. The funds change is balanced: mGuideUserId gets +15 and
     * user 2 gets -15, matching the 15 bid at seq 6. When the model is null, userOfferPrices keeps
     * whatever the shared mGotCard already held.
     */
    private fun outGreenCardGotBrand(activity: GuideGameActivity, card: String, model: GmSothebysOfferPriceModel?) {
        val gotCard = GuideUtil.mGotCard
        gotCard?.seq = 12
        gotCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
        gotCard?.chgFunds = mutableListOf(
                GotBrandFounds(activity.mGuideUserId, 15),
                GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), -15)
        )
        gotCard?.brands = mutableListOf(card)
        if (model != null) {
            gotCard?.userOfferPrices = model.shootUserPrice
        }
        activity.onCmdGmSothebysGotBrand(gotCard)
    }

    private fun outGreenCardPlayCard(activity: GuideGameActivity) {
        val playCard = GuideUtil.mPlayCard
        // The assignments run even though the card play is fixed for user 2 at seq 13, because
        // this shared instance may hold values from an earlier step.
        playCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
        playCard?.seq = 13
        activity.onUserPlayerCard(playCard)
    }

    private fun outGreenCardPlayCardsRet(activity: GuideGameActivity) {
        val playCardRet = GuideUtil.mPlayCardRet
        playCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
        playCardRet?.seq = 14
        // The returned brand list is always this single fixed entry, unlike the finish variant,
        // which uses its card argument.
        playCardRet?.brands = mutableListOf("3222")
        activity.onGmSothebysPlayCardsRet(playCardRet)
    }

    private fun outGreenCardOfferPrice(activity: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.userId = GuideUtil.mUserMap[3]!!.toLong()
        offerPrice?.seq = 15
        // shootType 2 here, whereas the earlier offer steps use 3.
        offerPrice?.shootType = 2
        activity.onGmSothebysOfferPrice(offerPrice)
    }

    private fun outGreenCardShowTips(activity: GuideGameActivity) {
        // The tip is anchored to tvCardDownRemindText. The next guide step runs only through
        // the callback, not after this call returns.
        GuideUtil.showGuide(activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(
                0,
                "正常情况下，购买了什么颜色卡牌，则会优先打出该颜色卡牌。",
                0, 0, 5, 32
        ), true, click = outGreenCardTipsCallback(activity))
    }

    // Continues the guide once the tip has been dismissed.
    private fun outGreenCardTipsCallback(activity: GuideGameActivity): () -> Unit {
        // The lambda captures the activity, so OutGreenCard16Action runs on that instance whenever
        // showGuide invokes it.
        return { OutGreenCard16Action(activity)() }
    }

    private fun outGreenCardFinishPlayCardsRet(card: String, activity: GuideGameActivity) {
        val playCardRet = GuideUtil.mPlayCardRet
        playCardRet?.brands = mutableListOf(card)
        playCardRet?.userId = GuideUtil.mUserMap[1]!!.toLong()
        // Seq 5 belongs to this finishing script and is independent of the seq 5 used by
        // outGreenCardOfferTen.
        playCardRet?.seq = 5
        activity.onGmSothebysPlayCardsRet(playCardRet)
        // The ready state is hidden only after the play result has been dispatched.
        activity.mRoomViewRender.renderHiddenReady()
    }

    private fun outGreenCardFinishShowTips(activity: GuideGameActivity) {
        GuideUtil.showGuide(activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(
                0,
                "Tips: 结束回合的卡牌不会计算价值，别选用高星卡牌结束回合哦，若自己手中高星红色卡牌偏多，也可以结算红色，保证后续手牌收益最大化～",
                0, 0, 5, 32
        ), true, click = outGreenCardFinishTipsCallback(activity))
    }

    // Continues the guide once the tip has been dismissed.
    private fun outGreenCardFinishTipsCallback(activity: GuideGameActivity): () -> Unit {
        // Ends the skill-1 flow through OutGreenCardFinishAction instead of another guide step.
        return { OutGreenCardFinishAction(activity)() }
    }

    private fun outLowerStarCardOfferPrice(activity: GuideGameActivity) {
        // Unlike the other steps, the model is requested fresh from mPublicUtil instead of taken
        // from GuideUtil's shared instances.
        val model = activity.mPublicUtil?.offerPrice()
        model?.seq = 4
        model?.userId = GuideUtil.mUserMap[2]!!.toLong()
        // Sets the offer duration to 0 before the model is dispatched as seq 4.
        model?.duration = 0
        activity.onGmSothebysOfferPrice(model)
    }

    private fun outLowerStarCardFinish(activity: GuideGameActivity) {
        // Order matters here: the table is cleared and the room state reset before the completion
        // dialog appears.
        activity.mRoomViewRender.renderClearTableInfo(0)
        activity.restRoomState()
        activity.showCongratulationDialog("恭喜您，完成进阶技巧1的学习！")
    }

    private fun outPriceFreeOfferPrice(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        // Only seq changes; every other field of the caller's model is dispatched unchanged.
        model?.seq = 5
        activity.onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeOfferPriceRet(activity: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        // User 3 answers with price 6 and shootType 3, again on the shared mOfferPriceRet.
        offerPriceRet?.userId = GuideUtil.mUserMap[3]!!
        offerPriceRet?.price = 6
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    /*
     * Drives a scripted auction tutorial by feeding the bidding screen fake events for other players.
     * Each step takes either the current offer model or a shared message object from GuideUtil (offer
     * result, pass or got-card). It overwrites the sequence number, player id, price or give-up flag
     * in place. It then hands the object to the matching on... handler. Player ids come from
     * GuideUtil.mUserMap under keys 1 to 6. Because the same objects are reused, fields set by one
     * step stay set for the next, so steps must run in script order.
     */

    // Scripted bidding steps of the simulated players in the free-bidding guide.
    private fun outPriceFreeUser3Offer(model: GmSothebysOfferPriceModel?) {
        // The free-bidding offers use seq 6, 7, 8 and 9 in turn, so the steps must fire in that
        // order.
        model?.seq = 6
        // If no entry matches player 3, own is null and that player's price stays unchanged, but
        // curPrice below is still raised.
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        own?.price = 6
        model?.curPrice = 6
        // Shoot type 3 is set on both the offer models and the result messages throughout the
        // free-bidding phase.
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser4Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        // The !! needs mUserMap to hold key 4, or this step throws before anything is sent. Each
        // player's result is sent first, then the offer model with the same price (8 here).
        mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!
        mOfferPriceRet?.price = 8
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser4Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 7
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[4]
        }
        // Scripted bids climb 6, 8, 9, 12, each written both to the player's entry and to
        // curPrice.
        own?.price = 8
        model?.curPrice = 8
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser5Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.userId = GuideUtil.mUserMap[5]!!
        mOfferPriceRet?.price = 9
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser5Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 8
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[5]
        }
        own?.price = 9
        model?.curPrice = 9
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeUser6Ret() {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.userId = GuideUtil.mUserMap[6]!!
        // Player 6's bid of 12 ends the scripted climb.
        mOfferPriceRet?.price = 12
        mOfferPriceRet?.shootType = 3
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceFreeUser6Offer(model: GmSothebysOfferPriceModel?) {
        model?.seq = 9
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[6]
        }
        own?.price = 12
        model?.curPrice = 12
        model?.shootType = 3

        onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeShowTips() {
        // The tip is anchored to the tvRank2 view of the screen binding.
        val view: TextView = mBinding.tvRank2
        GuideUtil.showGuide(view,
                this,
                GuideTipsComponent(0, "一星绿牌合理价格区间为：10-15w", 0, 0, 5, 32),
                true,
                click = { }
        )

        // 12 equals the curPrice left by outPriceFreeUser6Offer.
        auctionShowOfferPriceDialog(12, mGuideType)
    }

    // The other players pass one after another until the guide user wins the card.
    private fun outPriceGiveUpUser1Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        // Passes by players 1 to 5 use seq 10 through 14, and the got-card step then uses 15.
        mPass?.seq = 10
        mPass?.userId = GuideUtil.mUserMap[1]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[1]
        }
        // The flag is set on the offer model itself. outPriceGiveUpGotBrand later attaches that
        // model's list, so these flags reach the got-card message.
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser2Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 11
        mPass?.userId = GuideUtil.mUserMap[2]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[2]
        }
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser3Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 12
        mPass?.userId = GuideUtil.mUserMap[3]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser4Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 13
        mPass?.userId = GuideUtil.mUserMap[4]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[4]
        }
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpUser5Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        mPass?.seq = 14
        mPass?.userId = GuideUtil.mUserMap[5]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[5]
        }
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }

    private fun outPriceGiveUpGotBrand(model: GmSothebysOfferPriceModel?) {
        val mGotCard: CmdGmSothebysGotBrandModel? = GuideUtil.mGotCard
        mGotCard?.seq = 15
        // Player 6 is recorded as the winner. chgFunds moves 12 from player 6 to player 2: -12 and
        // +12 sum to zero, and 12 matches the last scripted bid.
        mGotCard?.userId = GuideUtil.mUserMap[6]!!
        mGotCard?.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[6]!!, -12),
                GotBrandFounds(GuideUtil.mUserMap[2]!!, 12)
        )
        mGotCard?.brands = mutableListOf("3312")
        // userOfferPrices is replaced only when both objects exist; otherwise it keeps whatever an
        // earlier step left.
        if (model != null && mGotCard != null) {
            mGotCard.userOfferPrices = model.shootUserPrice
        }

        onCmdGmSothebysGotBrand(mGotCard)
    }

    private fun outPriceGiveUpCongratulation() {
        // Shown after the got-card step to close this lesson.
        showCongratulationDialog("恭喜您，完成进阶技巧3的学习！")
    }

    private fun outPriceMoneySelfRet(price: Int) {
        val mOfferPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
        // shootType is not set here, so whatever an earlier step left on the shared object is sent
        // along.
        mOfferPriceRet?.userId = mGuideUserId
        mOfferPriceRet?.price = price
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun outPriceMoneyUser1Offer(model: GmSothebysOfferPriceModel?, price: Int) {
        // This path restarts at seq 10, the same number the give-up path starts with.
        model?.seq = 10
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { shootPrice ->
            shootPrice.userId == GuideUtil.mUserMap[1]
        }
        // Both the player's entry and curPrice take the caller's price, so the scripted bid
        // follows the given amount.
        own?.price = price
        model?.curPrice = price
        onGmSothebysOfferPrice(model)
    }

    private fun outPriceMoneyUser3Pass(model: GmSothebysOfferPriceModel?) {
        val mPass: CmdGmSothebysPassModel? = GuideUtil.mPass
        // seq 11 follows the 10 used by outPriceMoneyUser1Offer.
        mPass?.seq = 11
        mPass?.userId = GuideUtil.mUserMap[3]!!
        val own: OfferPriceShootPriceModel? = model?.shootUserPrice?.firstOrNull { price ->
            price.userId == GuideUtil.mUserMap[3]
        }
        // As in the give-up steps, marking the flag on the model keeps player 3's pass visible in
        // later offer updates.
        own?.isGiveUp = true

        onCmdGmSothebysPass(mPass)
    }


    /*
     * Scripts a tutorial auction by filling prepared message models from GuideUtil with fixed sequence
     * numbers and player ids, then feeding them into the activity's handlers as if a server had sent
     * them. Each private step covers one event: bids, passes, a won lot, a played card, a
     * congratulation dialog. Steps are meant to run in order, so their seq values climb within a
     * round. Player ids come from GuideUtil.mUserMap, and every lookup ends in !!, so a missing key
     * throws. Fields a step does not set keep whatever the model already holds.
     */

  /**
   * Echoes player 1's own bid of i back as an offer-price result with shootType 2.
   */
  private fun outPriceRound2MoneyUser1Ret(i: Int, activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPriceRet
    model?.userId = GuideUtil.mUserMap[1]!!
    model?.price = i
    model?.shootType = 2
    activity.onGmSothebysOfferPriceRet(model)
  }
  /**
   * Player 2 bids as seq 23, right after player 1's offer.
   */
  private fun outPriceRound2MoneyUser2Offer(activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPrice
    model?.seq = 23
    model?.shootType = 2
    model?.userId = GuideUtil.mUserMap[2]?.toLong()!!
    activity.onGmSothebysOfferPrice(model)
  }
  private fun outPriceRound2MoneyUser2Pass(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 24
    model?.userId = GuideUtil.mUserMap[2]!!
    activity.onCmdGmSothebysPass(model)
  }
  private fun outPriceRound2MoneyUser1GotBrand(i: Int, activity: GuideGameActivity) {
    // Player 1 wins lot "1211" as seq 25. With i = 30, chgFunds is [-30 for player 1, +30 for
    // player 2], so the two changes sum to zero.
    val model = GuideUtil.mGotCard
    model?.seq = 25
    model?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    // Player 1 pays the price to player 2
    model?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[1]?.toLong()!!, -i),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, i)
    )
    model?.brands = mutableListOf("1211")
    activity.onCmdGmSothebysGotBrand(model)
  }
  /**
   * Sets round3Seq to the last seq used on this branch, so round 3 continues at 26.
   */
  private fun outPriceRound2MoneyCongratulation(activity: GuideGameActivity) {
    activity.round3Seq = 25
    activity.showCongratulationDialog("恭喜您，完成出价策略2的学习！")
  }

  /**
   * The give-up branch starts at seq 23 like the money branch, but player 1 passes instead of
   * bidding.
   */
  private fun outPriceRound2GiveUpUser1Pass(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 23
    model?.userId = GuideUtil.mUserMap[1]!!
    activity.onCmdGmSothebysPass(model)
  }
  private fun outPriceRound2GiveUpUser2Offer(activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPrice
    model?.seq = 24
    model?.shootType = 2
    model?.userId = GuideUtil.mUserMap[2]?.toLong()!!
    activity.onGmSothebysOfferPrice(model)
  }
  private fun outPriceRound2GiveUpUser2Pass(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 25
    model?.userId = GuideUtil.mUserMap[2]!!
    activity.onCmdGmSothebysPass(model)
  }
  /**
   * On this branch the lot goes to player 6 for a fixed 25, since player 1 made no offer.
   */
  private fun outPriceRound2GiveUpUser6GotBrand(activity: GuideGameActivity) {
    val model = GuideUtil.mGotCard
    model?.seq = 26
    model?.userId = GuideUtil.mUserMap[6]?.toLong()!!
    val n = 25
    // Player 6 pays the price to player 2
    model?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[6]?.toLong()!!, -n),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, n)
    )
    model?.brands = mutableListOf("1211")
    activity.onCmdGmSothebysGotBrand(model)
  }
  /**
   * This branch used one seq more than the money branch, so round 3 resumes from 26.
   */
  private fun outPriceRound2GiveUpCongratulation(activity: GuideGameActivity) {
    activity.round3Seq = 26
    activity.showCongratulationDialog("恭喜您，完成出价策略2的学习！")
  }

  /**
   * Player 4 passes as seq 12. The pass is still sent when no matching entry is found in
   * shootUserPrice.
   */
  private fun outPriceMoneyUser4Pass(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 12
    model2?.userId = GuideUtil.mUserMap[4]!!
    val shoots = model?.shootUserPrice
    // Mark the first offer of the passing player as given up
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }
    if (find != null) {
      find?.isGiveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Same as the seq-12 pass, for player 5 as seq 13.
   */
  private fun outPriceMoneyUser5Pass(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 13
    model2?.userId = GuideUtil.mUserMap[5]!!
    val shoots = model?.shootUserPrice
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[5] }
    if (find != null) {
      find?.isGiveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Same again for player 6 as seq 14, the last pass before the lot is awarded.
   */
  private fun outPriceMoneyUser6Pass(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 14
    model2?.userId = GuideUtil.mUserMap[6]!!
    val shoots = model?.shootUserPrice
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[6] }
    if (find != null) {
      find?.isGiveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Player 1 takes lot "3312" as seq 15 and pays i to player 2.
   */
  private fun outPriceMoneyUser1GotBrand(i: Int, model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model3 = GuideUtil.mGotCard
    model3?.seq = 15
    model3?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    model3?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[1]?.toLong()!!, -i),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, i)
    )
    model3?.brands = mutableListOf("3312")
    // Copies the offer list into the result only when a source model exists, so passes marked
    // giveUp earlier show up in it.
    if (model != null) {
      model3?.userOfferPrices = model.shootUserPrice
    }
    activity.onCmdGmSothebysGotBrand(model3)
  }
  private fun outPriceMoneyCongratulation(activity: GuideGameActivity) {
    activity.showCongratulationDialog("恭喜您，完成进阶技巧3的学习！")
  }

  /**
   * Player 3 plays a card, taking the next round-3 seq.
   */
  private val outPriceRound3User3PlayCard: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.mPlayCard?.seq = ++it.round3Seq
    GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[3]?.toLong()!!
    it.onUserPlayerCard(GuideUtil.mPlayCard)
  }

  /**
   * Confirms player 3's play with card "5311" under its own seq, one above the play.
   */
  private val outPriceRound3User3CardRet: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.mPlayCardRet?.seq = ++it.round3Seq
    GuideUtil.mPlayCardRet?.userId = GuideUtil.mUserMap[3]?.toLong()!!
    GuideUtil.mPlayCardRet?.brands = mutableListOf("5311")
    it.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
  }

  /**
   * Bids arrive with their seq overwritten from round3Seq, so they stay after the card steps.
   */
  private val outPriceRound3Offer: (model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) -> Unit = { model, it ->
    model?.seq = ++it.round3Seq
    it.onGmSothebysOfferPrice(model)
  }

  /**
   * Points the tip at the dialog's give-up view. setPriceDialog must already be built when this
   * runs, or the !! throws.
   */
  private val outPriceRound3ShowGiveUpTip: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.showGuide(it.setPriceDialog?.giveUpView()!!, it, GuideTipsComponent(
        1,
        "此时可判断红牌大概率不能上榜（前三名），没有价值。不参与竞价",
        0,
        0,
        2,
        16
    ), false, centerClick = OutPriceRound3Action(it))
  }
  /**
   * Opens the offer dialog with 0, then adds the tip 300 ms later on mHandler.
   */
  private val outPriceRound3ShowOfferDialog: (activity: GuideGameActivity) -> Unit = {
    it.auctionShowOfferPriceDialog(0)
    it.mHandler.postDelayed({ outPriceRound3ShowGiveUpTip(it) }, 300)
  }

  /**
   * Moves the room to gameStatus 1 and reloads it before the second pricing scene's game detail is
   * loaded.
   */
  private fun outPriceSecondReloadRoom(activity: GuideGameActivity) {
    val model = GuideUtil.mRoomDetail
    model?.info?.gameStatus = 1
    activity.loadRoomDetail(model, true)
  }

  private fun outPriceSecondLoadGameDetail(activity: GuideGameActivity) {
    activity.guideLoadGameDetail(GuideUtil.mOutPrice2)
  }

  /**
   * Sets mGameSep to 3, then sends player 1's card play as seq 4.
   */
  private fun outPriceSecondUser1PlayCard(activity: GuideGameActivity) {

    activity.mGameSep = 3
    GuideUtil.mPlayCard?.seq = 4
    GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    activity.onUserPlayerCard(GuideUtil.mPlayCard)
  }

    /**
     * Screen that plays a scripted room for the guide: it builds fake room events on fixed timers and
     * passes them to this activity's own room event handlers, then shows guide tips tied to its views.
     */

    /**
     * Puts the tip on tvCardDownRemindText. The flag is true and only callbackOne is passed,
     * built from OutPriceSecondTipsAction.
     */
    private fun showOutPriceSecondTips(activity: GuideGameActivity) {
        GuideUtil.showGuide(activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(0, "技巧4：自己收益最大化的情况下主动结束回合。", 0, 0, 5, 32), true, dismissAction = OutPriceSecondTipsAction(activity))
    }

    private fun checkShootUserIsMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            checkIsMe(l)
        }
    }

    private fun checkShootUserIsMeAgain(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            checkIsMe(l)
        }
    }

    /**
     * Plays the GREAT effect with the player's gender only when the render knows the id and
     * checkIsMe accepts it. An unknown id plays nothing.
     */
    private fun playGreatSoundIfMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            if (checkIsMe(l))
                activity.mSoundUtil.playSoundEffectByGender(SoundUtil.PLAY_SOUND.GREAT, it.gender)
        }
    }

    private fun playNestedGreatSoundIfMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            if (checkIsMe(l))
                activity.mSoundUtil.playSoundEffectByGender(SoundUtil.PLAY_SOUND.GREAT, it.gender)
        }
    }

    //开始第二轮叫价
    private fun pricingSecondTurn() {
        // If mGuideType is null, the turn is left as it was.
        mGuideType?.turn = 2

        // Each postDelayed counts from the moment this method is called, not from the step before.
        // The steps run at 1000, 1500, 2000, 5000, 6500, 7500, 8000, 10000, 10500, 12500, 13000
        // and 13400 ms, and changing one delay does not move the others.
        mHandler.postDelayed({
            // GuideUtil.mPlayCard is one shared object changed in place. If it is null, no fields
            // are set and null is passed on.
            val playCard = GuideUtil.mPlayCard

            playCard?.seq = 5
            playCard?.userId = 10125664L
            onUserPlayerCard(playCard)

        }, 1000L)

        //出牌

        mHandler.postDelayed({
            val playCardRet = GuideUtil.mPlayCardRet

            playCardRet?.brands = mutableListOf("512")

            var game: GameStartUserInfoModel? = null

            // Compares userId as Long. If no hand has this id, game stays null and the clear below
            // is skipped.
            for (player in GameData.mDataUserHandCard) {
                if (player.userId.toLong() == 10125664L) {
                    game = player
                    break
                }
            }

            // The seq numbers go up with the delays, from 5 to 16.
            playCardRet?.seq = 6
            playCardRet?.userId = 10125664L
            game?.handBrands?.clear()
            onGmSothebysPlayCardsRet(playCardRet)

        }, 1500L)

        //叫价

        mHandler.postDelayed({
            // Every bid step reuses the same mOfferPrice object. This works because each runnable
            // sets seq, userId, curPrice and shootType right before it dispatches, and the
            // runnables run one at a time on the handler's thread.
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 7
            offerPrice?.userId = 10150615L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 2000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10150615
            pass?.seq = 8
            onCmdGmSothebysPass(pass)
        }, 5000L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 9
            offerPrice?.userId = 10125633L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 6500L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10125633
            pass?.seq = 10
            onCmdGmSothebysPass(pass)
        }, 7500L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 11
            offerPrice?.userId = 10150585L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 8000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10150585
            pass?.seq = 12
            onCmdGmSothebysPass(pass)
        }, 10000L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 13
            offerPrice?.userId = 10148028L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 10500L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10148028
            pass?.seq = 14
            onCmdGmSothebysPass(pass)
        }, 12500L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 15
            offerPrice?.userId = 10150555L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 13000L)

        // Runs 400 ms after the last bid, at 13000 ms.
        mHandler.postDelayed({
            LogUtils.log("isBackgroundGuide = " + isBackgroundGuide)
            if (isBackgroundGuide) {
                val gotCard = GuideUtil.mGotCard

                gotCard?.seq = 16
                gotCard?.userId = mGuideUserId
                gotCard?.brands = mutableListOf("512")
                // chgFunds needs at least two entries, since indices 0 and 1 are written.
                gotCard?.chgFunds?.get(0)?.userId = mGuideUserId
                // These amounts match the bid of 13: the guide user's funds change by -13 and
                // 10125664's by +13, so the total change is 0.
                gotCard?.chgFunds?.get(0)?.incrFunds = -13
                gotCard?.chgFunds?.get(1)?.userId = 10125664L
                gotCard?.chgFunds?.get(1)?.incrFunds = 13
                gotCard?.userOfferPrices = mutableListOf(OfferPriceShootPriceModel(mGuideUserId, false, 13))

                // Only stores the result and sets pricingFirst; nothing is sent to the handlers
                // here.
                GuideUtil.apply {
                    pricingGotCardForMe = gotCard
                    isPricingFirst = true
                }
            } else {
                // The tip is posted to the buy view, so it runs after that view's pending layout
                // work. The !! needs onePriceDialog to still be non-null when the posted runnable
                // runs.
                onePriceDialog?.buyView()?.post {
                    GuideUtil.showGuide(
                        onePriceDialog?.buyView()!!, this, GuideTipsComponent(
                            1, "叫价很合理，果断出手购买", 0, 0, 2, 16
                        ), false, dismissAction = PricingSecondDismissAction(this@GuideGameActivity), centerClick = PricingSecondCardAction(this@GuideGameActivity)
                    )
                }
            }

        }, 13400L)
    }

    /**
     * Runs three steps timed from the call: a bid of 30 by 10125664 at 1000 ms, that player's pass
     * at 2000 ms, and a tip at 3000 ms. It uses seq 15 and 16, the same numbers the second turn
     * uses.
     */
    fun pricingThirdEnd() {

        //出价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 15
            offerPrice?.userId = 10125664L
            offerPrice?.curPrice = 30
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 1000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10125664
            pass?.seq = 16
            onCmdGmSothebysPass(pass)
        }, 2000L)

        // Shown one second after the pass, anchored to rlTableCardValue, with
        // PricingThirdEndTask as callbackOne.
        mHandler.postDelayed({
            GuideUtil.showGuide(mBinding.rlTableCardValue, this, GuideTipsComponent(0, "自己购买自己定价的卡牌时，若财富不足则会破产。", -20, 10, 5, 32), true, dismissAction = PricingThirdEndTask(this@GuideGameActivity))
        }, 3000L)

    }

    /*
     * Runs a scripted single-player auction tutorial by posting delayed steps on mHandler that rewrite
     * shared model objects and pass them to this activity's auction handlers as if a server had sent
     * them. publicFirstPrice plays the first bidding round, then opens the price dialog and either
     * shows the re-bid tip through publicAgainOutPrice or only sets GuideUtil.secondOutPrice when
     * isBackgroundGuide is true. publicAgainOutPrice plays the rest of the round: the re-bid, three
     * passes, the card award, then saves the learned flag. The same GuideUtil objects (mOfferPriceRet,
     * mPass, mGotCard) and offerPriceSecond are changed and reused at each step, so the delays fix the
     * order of seq values 20 to 26. mHandler must be initialised before any step is posted, because it
     * is lateinit.
     */

    // 提示不合理定价的后果
    private fun pricingThirdTurn() {
        // The tip appears 500 ms after the call, not at once.
        mHandler.postDelayed({
            val guideTipsComponent = GuideTipsComponent(0, "不合理的定价会导致无人购买，只能自己回购", 40, 50, 2, 32)

            val callback = PricingThirdTurnTask(this)

            GuideUtil.showGuide(
                mBinding.tvCardDownRemindText,
                this,
                guideTipsComponent,
                true,
                click = callback
            )
        },500)
    }

    // 有人竞价后引导用户再次出价
    private fun publicAgainOutPrice() {
        // Needs setPriceDialog and its priceView to be non-null, or this throws before any step is
        // posted.
        val priceView = setPriceDialog?.priceView()!!

        val guideTipsComponent = GuideTipsComponent(1, "有人竞价，再次出价", 0, 0, 2, 16)

        // The timed steps are posted only when returnMaskRectDrawable runs. Each delay counts from
        // that moment, not from the previous step, so a step at 3000 runs 2 s after the one at
        // 1000.
        GuideUtil.showGuide(
            target = priceView,
            activity = this,
            component = guideTipsComponent,
            isControl = false,
            centerClick = {

                mHandler.postDelayed({

                    // The dialog is removed only if it is still showing.
                    setPriceDialog?.let {
                        if (it.isShow) {
                            it.removeSelf()
                        }
                    }

                    // This reuses the object from publicFirstPrice, which now carries the guided
                    // user's bid of 13 instead of 10.
                    val mOfferPriceRet = GuideUtil.mOfferPriceRet
                    mOfferPriceRet?.let {
                        it.userId = mGuideUserId
                        it.price = 13
                        it.shootType = 3
                    }
                    onGmSothebysOfferPriceRet(mOfferPriceRet)

                }, 1000)


                mHandler.postDelayed({
                    // The entry for mUserMap[1] goes to 13 and curPrice goes to 13 with seq 22,
                    // which follows seq 21 from the first round.
                    offerPriceSecond?.let {
                        it.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[1]
                        }?.price = 13

                        it.seq = 22
                        it.curPrice = 13
                        it.shootType = 3
                    }
                    onGmSothebysOfferPrice(offerPriceSecond)
                }, 3000)

                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.seq = 23
                        // Each pass step reuses one mPass object and only changes seq and userId,
                        // so the 7 s and 9 s steps overwrite what the 5 s step set.
                        it.userId = GuideUtil.mUserMap[4]!!
                    }

                    // Marking the passer as given up in offerPriceSecond keeps the offer list that
                    // is later attached to the card award consistent with the passes.
                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[4]
                        }?.isGiveUp = true
                    }

                    onCmdGmSothebysPass(mPass)
                }, 5000)


                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.seq = 24
                        it.userId = GuideUtil.mUserMap[3]!!
                    }

                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[3]
                        }?.isGiveUp = true
                    }

                    onCmdGmSothebysPass(mPass)
                }, 7000)


                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.seq = 25
                        it.userId = GuideUtil.mUserMap[2]!!
                    }

                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[2]
                        }?.isGiveUp = true
                    }

                    onCmdGmSothebysPass(mPass)
                }, 9000)

                mHandler.postDelayed({
                    val mGotCard = GuideUtil.mGotCard
                    mGotCard?.let {
                        it.seq = 26
                        it.userId = mGuideUserId
                        // These fund changes are equal and opposite: the guided user pays 13 and
                        // mUserMap[2] receives 13.
                        it.chgFunds = mutableListOf(
                            GotBrandFounds(mGuideUserId, -13),
                            GotBrandFounds(GuideUtil.mUserMap[2]!!, 13)
                        )
                        it.brands = mutableListOf("132")
                        if (offerPriceSecond != null) {
                            // The award takes the same list reference, so it carries the given-up
                            // flags set by the pass steps.
                            it.userOfferPrices = offerPriceSecond!!.shootUserPrice
                        }
                    }
                    onCmdGmSothebysGotBrand(mGotCard)
                }, 11000)

                mHandler.postDelayed({
                    // The learned flag is saved before the dialog is shown, so the tutorial counts
                    // as done even if the dialog is dismissed.
                    PrefsUtil.saveInt(DataUtil.LEARNED.PUBLIC.name,1)
                    showCongratulationDialog("恭喜您，花费13w成功购买了一张卡牌",1)
                }, 15000)

            })
    }


    /**
     * 开始竞公
     */
    private fun publicFirstPrice() {
        //指导人员出价
        mHandler.postDelayed({
            // The guided user opens at 10 after 1 s.
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.let {
                it.userId = mGuideUserId
                it.price = 10
                it.shootType = 3
            }
            onGmSothebysOfferPriceRet(mOfferPriceRet)
        }, 1000)

        //有人跟价
        mHandler.postDelayed({
            offerPriceSecond?.let {
                it.shootUserPrice?.find { userPrice ->
                    userPrice.userId == GuideUtil.mUserMap[1]
                }?.price = 10

                it.seq = 20
                it.curPrice = 10
                it.shootType = 3
            }
            onGmSothebysOfferPrice(offerPriceSecond)
        }, 3000)

        //有人跟价
        mHandler.postDelayed({

            // At 5 s mUserMap[4] outbids with 12 by changing the same mOfferPriceRet object.
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.let {
                it.userId = GuideUtil.mUserMap[4]!!
                it.price = 12
                it.shootType = 3
            }
            onGmSothebysOfferPriceRet(mOfferPriceRet)

        }, 5000)


        mHandler.postDelayed({
            offerPriceSecond?.let {
                it.shootUserPrice?.find { userPrice ->
                    userPrice.userId == GuideUtil.mUserMap[4]
                }?.price = 12

                // Seq 20 and 21 must stay below the 22 to 26 used in publicAgainOutPrice.
                it.seq = 21
                it.curPrice = 12
                it.shootType = 3
            }
            onGmSothebysOfferPrice(offerPriceSecond)
        }, 7000)

        //打开设置价格dialog
        mHandler.postDelayed({
            // The dialog opens with 12 as the current price, 500 ms after the last bid update.
            auctionShowOfferPriceDialog(12)
        },7500)

        //引导
        mHandler.postDelayed({
            // At 9 s this picks one of two paths: show the re-bid tip now, or set
            // GuideUtil.secondOutPrice so the tip can be shown later.
            if (isBackgroundGuide){
                GuideUtil.isSecondOutPrice = true
            }else{
                publicAgainOutPrice()
            }
        },9000)

    }


    /*
     * Runs a scripted auction tutorial. Each step method fills a pass, offer-result or offer-price
     * model with fixed seq, user and price values, then feeds it to the activity's own message
     * handlers, as the file's comments say, to simulate messages. The seq values rise from 3 to 12 and
     * the price goes from 5 to 6, 7 and 15, so each step relies on the earlier ones having run against
     * the same offer-price model. publicSecondTurn sets the turn to 2 and queues the second-turn
     * callbacks on mHandler. The last step either settles the card directly for a background guide or
     * shows a tip on the give-up button.
     */

    // 超值拍的各个引导步骤, 依次推进 seq 并模拟对应的消息
    private fun publicOverValueOpenOffer(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        activity.mGameSep = 2
        // If the model is null, the seq write is skipped and null is still passed on.
        it?.seq = 3
        activity.onGmSothebysOfferPrice(it)
    }

    // 模拟玩家拒拍, 并在出价列表中标记该玩家放弃
    private fun publicOverValueUser5Pass(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Uses seq 4, after the 3 from publicOverValueOpenOffer. The pass is reported first, and then the matching
        // bidder in the model's list is flagged giveUp.
        var temp = GuideUtil.mPass
        temp?.seq = 4
        var user = 10150585L
        temp?.userId = user
        activity.onCmdGmSothebysPass(temp)
        // Takes the first bidder whose userId equals the map entry. If none matches or the list is
        // null, nothing is flagged.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[5]
        }
        offerPriceShootPriceModel?.isGiveUp = true
    }

    private fun publicOverValueUser6Pass(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        var rapidreply = GuideUtil.mPass
        // Same pattern as publicOverValueUser5Pass, with seq 5 and the bidder under map key 6.
        rapidreply?.seq = 5
        rapidreply?.userId = 10148028
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[6]
        }
        offerPriceShootPriceModel?.isGiveUp = true
    }

    // 模拟玩家出价的结果
    private fun publicOverValueUser2FirstRet(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // Needs mUserMap to hold key 2, because !! throws NullPointerException otherwise. The
        // reported price of 5 is written into the model by publicOverValueUser2FirstOffer.
        offerPriceRet?.userId = GuideUtil.mUserMap[2]!!
        offerPriceRet?.price = 5
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    // 更新出价玩家的价格, 再推进当前出价
    private fun publicOverValueUser2FirstOffer(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Mirrors publicOverValueUser2FirstRet's result: bidder price 5, seq 6 and curPrice 5. The model then agrees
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

    private fun publicOverValueUser4Ret(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // The bidder under key 4 raises the price by one, to 6.
        offerPriceRet?.userId = GuideUtil.mUserMap[4]!!
        offerPriceRet?.price = 6
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueUser4Offer(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Writes back publicOverValueUser4Ret's bid: price 6, seq 7.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[4]
        }
        offerPriceShootPriceModel?.price = 6
        it?.seq = 7
        it?.curPrice = 6
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueUser3Ret(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        // The bidder under key 3 bids 7.
        offerPriceRet?.userId = GuideUtil.mUserMap[3]!!
        offerPriceRet?.price = 7
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueUser4Pass(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Key 4, the bidder at 6, passes at seq 8 and is flagged giveUp.
        var rapidreply = GuideUtil.mPass
        rapidreply?.seq = 8
        rapidreply?.userId = GuideUtil.mUserMap[4]!!
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[4]
        }
        offerPriceShootPriceModel?.isGiveUp = true
    }

    private fun publicOverValueUser3Offer(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
        // Writes back publicOverValueUser3Ret's bid of 7, with seq 9.
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[3]
        }
        offerPriceShootPriceModel?.price = 7
        it?.seq = 9
        it?.curPrice = 7
        it?.shootType = 3
        activity.onGmSothebysOfferPrice(it)
    }

    private fun publicOverValueUser2FinalRet(activity:GuideGameActivity) {
        var offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap[2]!!
        // Key 2 jumps to 15, the amount moved as funds in publicOverValueGiveUpGuide.
        offerPriceRet?.price = 15
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun publicOverValueUser3Pass(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        var rapidreply = GuideUtil.mPass
        // Key 3 passes at seq 10.
        rapidreply?.seq = 10
        rapidreply?.userId = GuideUtil.mUserMap[3]!!
        activity.onCmdGmSothebysPass(rapidreply)
        var offerPriceShootPriceModel: OfferPriceShootPriceModel? = it?.shootUserPrice?.firstOrNull {
            return@firstOrNull it.userId == GuideUtil.mUserMap[3]
        }
        offerPriceShootPriceModel?.isGiveUp = true
    }

    private fun publicOverValueUser2FinalOffer(it: GmSothebysOfferPriceModel?, activity:GuideGameActivity) {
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

    private fun publicOverValueShowOfferDialog(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
        // Opens the price dialog at curPrice, which is 15 when run after publicOverValueUser2FinalOffer. A null model or
        // curPrice throws at !!.
        activity.auctionShowOfferPriceDialog(it?.curPrice!!)
    }

    private fun publicOverValueGiveUpGuide(activity:GuideGameActivity, it:GmSothebysOfferPriceModel?) {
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
            GuideUtil.publicGotCardForNo2 = gotCard
            GuideUtil.isPublicFirstGiveUp = true
        } else {
            // Shows the tip on the dialog's give-up button and hands the activity and model to
            // PublicOverValueGiveUpAction.
            GuideUtil.showGuide(activity.setPriceDialog?.giveUpView()!!, activity, GuideTipsComponent(1, "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                    0, 0, 2, 16), false, centerClick = PublicOverValueGiveUpAction(activity, it))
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
        mHandler.postDelayed({ publicSecondTurnUser2PlayCard(it) }, 2000)
        mHandler.postDelayed({ publicSecondTurnUser2CardRet(it) }, 4000)
        // Runs at once, so offerPriceSecond is set before the first callback fires at 2000 ms.
        offerPriceSecond = this.mPublicUtil?.offerPrice()
        mHandler.postDelayed({ publicSecondTurnOpenOffer(it) }, 6000)
        mHandler.postDelayed({ publicSecondTurnUser5Pass(it) }, 8000)
        mHandler.postDelayed({ publicSecondTurnUser6Pass(it) }, 10000)
        mHandler.postDelayed({ publicSecondTurnUser4FirstRet(it) }, 12000)
        mHandler.postDelayed({ publicSecondTurnUser4FirstOffer(it) }, 14000)
        mHandler.postDelayed({ publicSecondTurnUser3Ret(it) }, 16000)
        mHandler.postDelayed({ publicSecondTurnUser3Offer(it) }, 18000)
        mHandler.postDelayed({ publicSecondTurnUser4SecondRet(it) }, 20000)
        mHandler.postDelayed({ publicSecondTurnUser4SecondOffer(it) }, 22000)
        // Fires 200 ms after the 22000 ms step, while the other steps are 2000 ms apart.
        mHandler.postDelayed({ publicSecondTurnShowOfferDialog(it) }, 22200)
        mHandler.postDelayed({ publicSecondTurnShowOfferAmountTip(it) }, 24000)
    }


    /*
     * Runs a scripted tutorial round of the auction card game. Each step fills in one of the shared
     * template models held by GuideUtil (mPlayCard, mPlayCardRet, mPass, mOfferPriceRet) and passes it
     * to the activity's own game-event handlers, taking player ids from GuideUtil.mUserMap by seat
     * index. Bid steps all change one shared offerPriceSecond model, raising seq from 13 to 19, so
     * they must run in order. Tip steps call GuideUtil.showGuide with an action lambda that leads into
     * the next tip.
     */

    /**
     * Builds the closure handed to showGuide as its action. When invoked, it shows the left tips
     * produced by PutThirdCardStepAction (the next card goes out once they close).
     */
    private fun putCardAction(activity: GuideGameActivity): () -> Unit {
        return {
            activity.showLeftTips(PutThirdCardStepAction(activity))
        }
    }

    private fun putThirdCardAction(activity: GuideGameActivity): () -> Unit {
        return {
            activity.showLeftTips(PutThirdCardAction(activity))
        }
    }

    /**
         * 竞价公共部分
         */
    private fun publicSecondTurnUser2PlayCard(activity: GuideGameActivity) {
        // apply changes the shared GuideUtil.mPlayCard in place rather than a copy. The !! throws
        // if seat 2 has no entry.
        val cardModel = GuideUtil.mPlayCard?.apply {
            userId = GuideUtil.mUserMap[2]!!
            seq = 13
        }
        onUserPlayerCard(cardModel)
    }

    private fun publicSecondTurnUser2CardRet(activity: GuideGameActivity) {
        // Replaces brands with a one-element list and sets the seat-2 player before the result is
        // delivered.
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("132")
            userId = GuideUtil.mUserMap[2]!!
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun publicSecondTurnOpenOffer(activity: GuideGameActivity) {
        // Resends the shared bid model with the next seq, 14, after the card result.
        offerPriceSecond?.seq = 14
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnUser5Pass(activity: GuideGameActivity) {
        val passModel = GuideUtil.mPass?.apply {
            seq = 15
            userId = 10150585
        }
        // Only the first bidder matching this seat gives up
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[5]
        }?.isGiveUp = true
        onCmdGmSothebysPass(passModel)
    }

    private fun publicSecondTurnUser6Pass(activity: GuideGameActivity) {
        val passModel = GuideUtil.mPass?.apply {
            seq = 16
            userId = 10148028
        }
        // In this step the pass handler runs before the seat-6 bidder is flagged giveUp, so it
        // sees the model with the flag not yet set.
        onCmdGmSothebysPass(passModel)
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[6]
        }?.isGiveUp = true
    }

    private fun publicSecondTurnUser4FirstRet(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            // mUserMap values are cast to Long for this model's userId. The cast throws if the seat
            // is missing.
            userId = GuideUtil.mUserMap[4] as Long
            price = 5
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnUser4FirstOffer(activity: GuideGameActivity) {
        // Records seat 4's bid of 5 in the shared model, then resends it with curPrice 5 and seq
        // 17. Seats 4 and 3 then alternate at 5, 6 and 7 with seq 17, 18 and 19.
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 5
        offerPriceSecond?.run {
            seq = 17
            curPrice = 5
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnUser3Ret(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            userId = GuideUtil.mUserMap[3] as Long
            price = 6
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnUser3Offer(activity: GuideGameActivity) {
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[3]
        }?.price = 6
        offerPriceSecond?.run {
            seq = 18
            curPrice = 6
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnUser4SecondRet(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            userId = GuideUtil.mUserMap[4] as Long
            price = 7
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnUser4SecondOffer(activity: GuideGameActivity) {
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 7
        offerPriceSecond?.run {
            seq = 19
            curPrice = 7
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnShowOfferDialog(activity: GuideGameActivity) {
        // Opens the offer-price dialog with argument 0 after the bidding at 7.
        auctionShowOfferPriceDialog(0)
    }

    private fun publicSecondTurnShowOfferAmountTip(activity: GuideGameActivity) {
        if (isBackgroundGuide) {
            GuideUtil.isPublicFirstOutPrice = true
        } else {
            // Both setPriceDialog and its parentView must be non-null here, or the !! throws.
            GuideUtil.showGuide(setPriceDialog?.getParentView()!!, activity,
                GuideTipsComponent(1, "这里是我参与竞价的出价金额", 100, 0, 2, 16),
                isControl = true,
                click = PublicSecondTurnPlus5GuideAction(activity)
            )
        }
    }

    internal fun round1OutCardByUser2() {
        // Schedules three delayed steps. Each delay counts from this call, not from the step
        // before it: the card is played at 500 ms, the result with seq 6 arrives at 1500 ms, and
        // the tip appears at 1800 ms.
        mGameSep = 4
        mHandler.postDelayed({
            val cardModel = GuideUtil.mPlayCard?.apply {
                seq = 5
                userId = GuideUtil.mUserMap[2]!!
            }
            onUserPlayerCard(cardModel)
        }, 500)
        mHandler.postDelayed({
            val cardRetModel = GuideUtil.mPlayCardRet?.apply {
                userId = GuideUtil.mUserMap[2]!!
                seq = 6
                brands = mutableListOf("1211")
            }
            onGmSothebysPlayCardsRet(cardRetModel)
        }, 1500)

        mHandler.postDelayed({ showLeftTips(Round1RemindRuleAction(this)) }, 1800)
    }

    /**
     * Delivers a card result with seq 1 and no userId set, so whatever userId the template already
     * holds is kept.
     */
    private fun putCardSendResult(activity: GuideGameActivity) {
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("2331")
            seq = 1
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun putCardShowValueTip(activity: GuideGameActivity) {
        val tip = GuideTipsComponent(1, "游戏过程就是通过不同的拍卖方式+策略技巧使得自己购买的卡牌价值变高，卡牌星级越高，" +
                "价值越高。", 15, 118, 2, 16, 3,
            GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
            GuideTipsComponent.FINGER_ORIENTATiON.LEFT)
        // Shows the card-value tip anchored on mBinding.rlTableCardValue. Its action leads on to putCardAction's
        // left tips.
        GuideUtil.showGuide(mBinding.rlTableCardValue, activity, tip, isControl = true, click = putCardAction(activity))
    }

    /**
     * Same steps as putCardSendResult with different brands. It also reuses seq 1.
     */
    private fun putThirdCardSendResult(activity: GuideGameActivity) {
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("3251")
            seq = 1
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun putThirdCardShowColorTotalTip(activity: GuideGameActivity) {
        val tip = GuideTipsComponent(1, "当前回合该颜色卡牌的累计价值及出现数量。", -10, 0, 4, 16,
            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP, fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
            topFingerOrientation = 1)
        // Shows the colour-total tip anchored on mBinding.rvScore, with the finger and arrow pointing
        // up. Its action leads to putThirdCardAction.
        GuideUtil.showGuide(mBinding.rvScore, activity, tip, isControl = true, click = putThirdCardAction(activity))
    }


    /*
     * Runs a scripted guide game by posting timed steps on a Handler. Each step fills one of
     * GuideUtil's shared models with a fixed seat user, sequence number and values, then passes it to
     * the same handler methods used for live game events. Each method posts all its steps at once, so
     * the delays are offsets from the call and set the order of the steps. The user-2 bidding method
     * hands off to user 3 after 6000 ms. Users 3 to 5 each chain to the next seat through the
     * showLeftTips callback.
     */
    /**
     * Schedules the delayed card-play steps of the round-one guide sequences for
     * users 2 to 6 and builds the tip shown after the last one.
     */

        fun round1OutCardByUser2OutPrice(){
        // mUserMap must hold seats 1 and 2, or the !! throws inside the
        // posted block.
        mHandler.postDelayed({
            //一号用户出了一个价格
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[1]!!
            model?.price = 15
            model?.shootType = 2
            onGmSothebysOfferPriceRet(model)
        }, 200L)


        mHandler.postDelayed({
            //二号用户出价状态
            val model = GuideUtil.mOfferPrice
            model?.seq = 12
            model?.userId = GuideUtil.mUserMap[2]!!
            onGmSothebysOfferPrice(model)
        }, 1200L)


        mHandler.postDelayed({
            //二号用户放弃
            val model = GuideUtil.mPass
            model?.seq = 13
            model?.userId = GuideUtil.mUserMap[2]!!
            onCmdGmSothebysPass(model)
        }, 2200L)

        // User 1 wins the card for the 15 just bid, so the fund changes mirror that price: -15 for
        // user 1 and +15 for user 2, which sum to zero.
        mHandler.postDelayed({
            //一号用户获得了牌品
            val model = GuideUtil.mGotCard
            model?.seq = 14
            model?.userId = GuideUtil.mUserMap[1]!!
            model?.chgFunds = mutableListOf(GotBrandFounds(GuideUtil.mUserMap[1]!!, -15), GotBrandFounds(GuideUtil.mUserMap[2]!!, 15))
            model?.brands = mutableListOf("1211")
            onCmdGmSothebysGotBrand(model)
        }, 2500L)

        // The 6000 ms gap leaves the got-card result showing for 3500 ms before user 3's turn
        // starts.
        mHandler.postDelayed({
            //切换到3号出牌阶段
            round1OutCardByUser3()
        }, 6000L)
    }

    private fun round1OutCardByUser3(){//3号出牌
        mGameSep = 4//出牌阶段
        // Every seat reuses the shared mPlayCard and mPlayCardRet objects, so userId, seq and
        // brands are rewritten before each hand-off. Seq 5 and then seq 6, 1000 ms apart, keep the
        // play ahead of its result.
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[3]!!
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[3]!!
            model?.seq = 6
            model?.brands = mutableListOf("4112")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // The next seat's method is the callback, so the chain moves to user 4 only when
        // showLeftTips invokes it.
        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips(Round1OutCardByUser3BiddingTask(this))
        }, 1800L)
    }

    fun round1OutCardByUser4(){//4号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[4]!!
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[4]!!
            model?.seq = 6
            model?.brands = mutableListOf("3411")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // Passing round1OutCardByUser5 carries the chain one seat further, again only through
        // showLeftTips.
        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips(Round1User4Sequence(this))
        }, 1800L)
    }

    fun round1OutCardByUser5(){//5号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[5]!!
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[5]!!
            model?.seq = 6
            model?.brands = mutableListOf("5412")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips(Round1OutCardByUser5Action(this))
        }, 1800L)
    }

    fun round1OutCardByUser6(){//6号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[6]!!
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[6]!!
            model?.seq = 6
            model?.brands = mutableListOf("1131")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // User 6's turn ends with a bid state instead of a left tip. Seq 7 follows the play's seq
        // 6, curPrice is 45 and seat 1 bids. The rule-reminder icon is shown at the same moment.
        mHandler.postDelayed({
            //第三个状态是出价状态
            val model = GuideUtil.mOfferPrice
            model?.seq = 7
            model?.shootType = 1
            model?.curPrice = 45
            model?.userId = GuideUtil.mUserMap[1]!!
            mBinding.ivRemindRule.setVisible(true)
            onGmSothebysOfferPrice(model)
        }, 2500L)

        // One second after the bid state, a hand pointer targets the dialog's buy view and also
        // lists its content view. touchOut is false; the tap buys user 6's card.
        mHandler.postDelayed({
            //开始用户6出黑卡操作
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.USER6_OUT_BLACK)

            GuideUtil.showGuideOther(
                onePriceDialog?.buyView()!!,
                mutableListOf(onePriceDialog?.contentView()!!),
                this,
                GuideHandComponent(
                    applicationContext,
                    mType = 1,
                    text = Html.fromHtml("又来一张黑色，黑色数量肯定前三啦。买它！"),
                    xOffset = -20,
                    yOffset = 10,
                    mAnchor = 2,
                    mFitPosition = 48,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                    gravity = GuideHandComponent.GRAVITY.END
                ),
                isControl = false,
                centerClick = Round1OutCardByUser6Action(this)
            )
        }, 3500L)
    }

    /*
     * Runs a scripted, timed auction demo for the guide: round1OutPriceByMePutCard fetches one
     * offer-price object from mPublicUtil and queues callbacks on mHandler that replay other seats'
     * bids and passes. Each bid is first announced through the shared GuideUtil.mOfferPriceRet object
     * and then written into the same offerPrice instance with a rising seq, so later steps see every
     * earlier change. Passes reuse GuideUtil.mPass in the same way and also flag the seat's entry in
     * offerPrice. The script ends by opening the set-price dialog and pointing the player at its
     * give-up view.
     */

    /**
     * All delays count from this call, not from the previous step, so the timeline is absolute:
     * 500, 1500, 2000 … 11000 ms, and reordering depends only on these numbers.
     */
    internal fun round1OutPriceByMePutCard() {

        val offerPrice = mPublicUtil?.offerPriceByUser()
        //第四轮出价
        mGameSep = 4
        // seq 5 pushes the starting state before any other seat has bid.
        mHandler.postDelayed({
            offerPrice?.seq = 5
            onGmSothebysOfferPrice(offerPrice)
        }, 500)

        // Each announcement runs 500 ms before its matching offerPrice update, here at 2000 ms.
        // The single mOfferPriceRet object is overwritten each time, so it holds only the latest
        // bid. mUserMap must contain keys 2 to 6, or the !! throws inside the callback.
        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[2]!!
            model?.price = 5
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 1500)

        mHandler.postDelayed({
            offerPrice?.seq = 6
            // Finds the bidding seat's entry in the shared list; if no entry matches, only the
            // per-seat price is skipped, while curPrice still advances.
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[2]
            }
            userOfferPrice?.price = 5
            offerPrice?.curPrice = 5
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 2000)

        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[4]!!
            model?.price = 6
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 3000)

        mHandler.postDelayed({
            offerPrice?.seq = 7
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[4]
            }
            userOfferPrice?.price = 6
            offerPrice?.curPrice = 6
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 3500)

        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[3]!!
            model?.price = 7
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 4500)

        mHandler.postDelayed({
            offerPrice?.seq = 8
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[3]
            }
            userOfferPrice?.price = 7
            offerPrice?.curPrice = 7
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 5000)

        // A pass uses seq 9 and sets giveUp on seat 4's entry; because offerPrice is one shared
        // object, that flag stays set for every later onGmSothebysOfferPrice call.
        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 9
            pass?.userId = GuideUtil.mUserMap[4]!!
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[4]
            }
            userOfferPrice?.isGiveUp = true
            onCmdGmSothebysPass(pass)
        }, 6000)


        // Seat 2 jumps from 7 to 15, the price the player is asked to answer at 11000 ms.
        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[2]!!
            model?.price = 15
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 7000)

        mHandler.postDelayed({
            offerPrice?.seq = 10
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[2]
            }
            userOfferPrice?.price = 15
            offerPrice?.curPrice = 15
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 7500)


        // Seats 3, 5 and 6 then pass one second apart, with seq 11, 12 and 13.
        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 11
            pass?.userId = GuideUtil.mUserMap[3]!!
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[3]
            }
            userOfferPrice?.isGiveUp = true
            onCmdGmSothebysPass(pass)
        }, 8500)


        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 12
            pass?.userId = GuideUtil.mUserMap[5]!!
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[5]
            }
            userOfferPrice?.isGiveUp = true
            onCmdGmSothebysPass(pass)
        }, 9500)


        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 13
            pass?.userId = GuideUtil.mUserMap[6]!!
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[6]
            }
            userOfferPrice?.isGiveUp = true
            onCmdGmSothebysPass(pass)
        }, 10500)

        //演示(轮到自己报价)
        mHandler.postDelayed({
            // 15 matches the curPrice written at 7500 ms.
            auctionShowOfferPriceDialog(15, mGuideType)
            setPriceDialog?.let {
                // post defers the guide until the give-up view has been attached and laid out.
                it.giveUpView()?.post({
                    //第四轮不要购买自己盲牌
                    mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.DONT_BUY_MYSELF)

                    // Highlights the give-up view together with the dialog content, with
                    // touchCancel off; the click callback below is what closes it.
                    GuideUtil.showGuideOther(
                        setPriceDialog?.giveUpView()!!, mutableListOf(
                            setPriceDialog?.getContentView()!!
                        ), this, GuideHandComponent(
                            applicationContext, 1, Html.fromHtml("尽量<font color='#000000'>不要购买</font>自己出售的卡牌哟"),
                            20, 20, 2, 16
                        ), isControl = false, centerClick = Round1OutPriceByMePutCardAction(this, offerPrice)
                    );
                })
            }
        }, 11000)
    }

    /*
     * Runs a scripted tutorial round by posting timed fake game events to mHandler, as if other
     * players had played cards, bid and passed, and feeding them to the activity's own event handlers.
     * round1_2OutCardByUser1 replays player 1's card and then shows a hand-pointer guide, whose click
     * plays out a card, a pass and a reply card. round1_2OutCardByUser1Click schedules a bidding
     * sequence that runs from 500 ms to 10 s. Each delay counts from the moment of the call, not from
     * the previous step, and the seq values rise in the order the steps fire.
     */
    /**
     * Every user id comes from GuideUtil.mUserMap with !!, so keys 1 to 6 must be present or the
     * posted callback throws.
     */

    fun round1_2OutCardByUser1() {

        // The guide step starts at 1 and jumps straight to 4 here.
        mGameSep = 4

        mHandler.postDelayed({
            // The shared GuideUtil play-card model is overwritten in place with seq 5 and player 1
            // before it is dispatched.
            val playCard = GuideUtil.mPlayCard
            playCard?.seq = 5
            playCard?.userId = GuideUtil.mUserMap[1]!!.toLong()
            mBinding.rlOutCard.setVisible(true)
            onUserPlayerCard(playCard)
        }, 100)


        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_BLACK_PUB)


            // Index 1 is read below, so at least two children are required, otherwise no guide is
            // shown.
            if (mBinding.rlMyCardsZone.childCount > 1) {
                val childAt = mBinding.rlMyCardsZone.getChildAt(1)
                // Half the card width minus 5 dp, converted to px. For a 60 dp card this is
                // dp2px(55) / 2, and it is passed negated as the margin.
                val mWidthMargin =
                    CardsUtil.dp2px(applicationContext, CardsUtil.cardWidth.toFloat() - 5) / 2
                GuideUtil.showGuide(
                    target = childAt,
                    activity = this,
                    component = GuideHandComponent(
                        context = applicationContext,
                        mType = 1,
                        text = Html.fromHtml("让我们购买到的黑色卡牌价值变高吧，<font color='#000000'>继续卖黑</font>！"),
                        xOffset = 0,
                        yOffset = 20,
                        mAnchor = 2,
                        m_layout = GuideHandComponent.LAYOUT_TYPE.DOWN,                       /** 手指方向 向上/向下**/
                        fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT,
                    ),
                    isControl = false,
                    offsetX = 10,
                    offsetY = -mWidthMargin,
                    centerClick = Round1_2OutCardByUser1Action(this)
                )
            }
        }, 300)


    }


    //依次模拟其他玩家的出牌、出价与放弃
    private fun round1_2OutCardByUser1Click() {

        // The play result, GuideUtil.mOfferPriceRet and GuideUtil.mPass are single shared objects.
        // Each callback resets their user, price or seq fields just before dispatching them.
        mHandler.postDelayed({
            val result = GuideUtil.mPlayCardRet
            result?.userId = GuideUtil.mUserMap[1]!!.toLong()
            result?.seq = 6
            result?.brands = mutableListOf("1331")
            onGmSothebysPlayCardsRet(result)
        }, 500)


        // Built once, then captured and mutated by every later callback. Bids and give-ups
        // therefore build up in this one object before each re-dispatch.
        val guideSetPrice = mPublicUtil?.offerPriceByUser()

        mHandler.postDelayed({
            guideSetPrice?.seq = 7
            onGmSothebysOfferPrice(guideSetPrice)
        }, 800)

        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[3]!!
            myModel?.price = 25
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 1800)

        mHandler.postDelayed({
            guideSetPrice?.seq = 8
            // If no entry matches player 3's id, only curPrice and shootType change.
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[3])?.toLong() }
                ?.apply {
                    price = 25
                }
            // Matches the 25 bid announced at 1800 ms, so the re-dispatched price agrees with it.
            guideSetPrice?.curPrice = 25
            guideSetPrice?.shootType = 3
            onGmSothebysOfferPrice(guideSetPrice)
        }, 2500)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 9
            myModel?.userId = GuideUtil.mUserMap[4]!!
            // Marks the give-up on the shared price model before the pass is dispatched, so the
            // next price dispatch shows player 4 as out.
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[4])?.toLong() }
                ?.apply {
                    isGiveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 3500)

        //报价6
        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[6]!!
            myModel?.price = 40
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 4500)
        //报价6
        mHandler.postDelayed({
            // Follows player 6's 40 bid at 4500 ms in the same way the 2500 ms step followed
            // player 3's bid.
            guideSetPrice?.seq = 10
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[6])?.toLong() }
                ?.apply {
                    price = 40
                }
            guideSetPrice?.curPrice = 40
            guideSetPrice?.shootType = 3
            onGmSothebysOfferPrice(guideSetPrice)
        }, 5000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 11
            myModel?.userId = GuideUtil.mUserMap[3]!!
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[3])?.toLong() }
                ?.apply {
                    isGiveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 6000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 12
            myModel?.userId = GuideUtil.mUserMap[5]!!
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[5])?.toLong() }
                ?.apply {
                    isGiveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 7000)

        // User 2's bid of 55 tops player 6's 40. After this, only player 6 is still due to pass.
        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[2]!!
            myModel?.price = 55
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 8000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 13
            myModel?.userId = GuideUtil.mUserMap[6]!!
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[6])?.toLong() }
                ?.apply {
                    isGiveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 9000)

        mHandler.postDelayed({
            // 55 is user 2's last bid from the 8000 ms step.
            auctionShowOfferPriceDialog(55)

        }, 9500)
        mHandler.postDelayed({
            // Nothing is dispatched if the dialog or its give-up view is null. Otherwise post
            // queues the final price update on that view.
            setPriceDialog?.giveUpView()?.post {
                round1_2OutCardByUser1ClickGiveUpGuide(guideSetPrice)
            }
        }, 10000)

    }


    /*
     * Scripts a tutorial bidding round by replaying fake game events on a timer. Each scripted step
     * takes a shared template object held by GuideUtil, overwrites its seq, userId and price fields,
     * and passes it to an event handler: onUserPlayerCard, onGmSothebysPlayCardsRet,
     * onGmSothebysOfferPrice or onCmdGmSothebysPass. The steps are spaced about a second apart through
     * mHandler. Guide overlays pause the script until the user finishes them, and their onDone
     * callbacks start the next stage. Player 3's turn is launched only from the overlay that ends
     * player 2's turn, so the two turns always run in that order.
     */
    /**
     * 新手引导
     */

    //定价弹窗中提示不要购买自己出售的卡牌
    private fun round1_2OutCardByUser1ClickGiveUpGuide(model: GmSothebysOfferPriceModel?) {
        // Highlights the give-up view inside the pricing dialog and shows the hand hint over it.
        // The offer model is not processed here; it is handed to onGmSothebysOfferPrice only from
        // onDone, after the user finishes the hint.
        GuideUtil.showGuideOther(
            setPriceDialog?.giveUpView()!!,
            mutableListOf(setPriceDialog?.getContentView()!!),
            this@GuideGameActivity,
            GuideHandComponent(
                applicationContext,
                1,
                Html.fromHtml("尽量<font color='#000000'>不要购买</font>自己出售的卡牌"),
                20, 20, 2, 16
            ),
            false,
            centerClick = Round1OfferPriceCardAction(this, model)
        )
    }

    /**
     * Player 2 plays a card, then players 3 to 6 each raise to 61 and pass. Player 1 then bids 61,
     * and at 11000 ms the user is prompted to give up pricing.
     */
    internal fun round1_2OutCardByUser2() {
        // Both scripted turns store the same step value 4.
        mGameSep = 4
        //2号玩家出牌
        mHandler.postDelayed({
            // GuideUtil.mPlayCard is one shared instance, so its fields are overwritten right
            // before each dispatch. A null template still reaches the handler through the safe
            // calls. mUserMap must hold seats 1 to 6, or the !! throws inside the runnable.
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
            onUserPlayerCard(mPlayCard)
        }, 500)

        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
            mPlayCardRet?.seq = 6
            // The result carries a single fixed card entry.
            mPlayCardRet?.brands = mutableListOf("3131")
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 1500)

        //3号加价
        mHandler.postDelayed({
            // seq climbs by one per event, from 5 to 15 in this turn. Every raise uses shootType 1
            // and curPrice 61.
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 7
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[3]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 2500)

        //3号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 8
            // Pass models take the id as Int, while play and offer models take Long.
            mPass?.userId = GuideUtil.mUserMap[3]!!
            onCmdGmSothebysPass(mPass)
        }, 3500)

        //4号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 9
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[4]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 4500)

        //4号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 10
            mPass?.userId = GuideUtil.mUserMap[4]!!
            onCmdGmSothebysPass(mPass)
        }, 5500)

        //5号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 11
            mOfferPrice?.userId = GuideUtil.mUserMap[5]!!.toLong()
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            onGmSothebysOfferPrice(mOfferPrice)
        }, 6500)

        //5号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 12
            mPass?.userId = GuideUtil.mUserMap[5]!!
            onCmdGmSothebysPass(mPass)
        }, 7500)

        //6号出价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 13
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[6]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 8500)

        //6号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 14
            mPass?.userId = GuideUtil.mUserMap[6]!!
            onCmdGmSothebysPass(mPass)
        }, 9500)

        //1号出价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 15
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[1]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 10500)

        //提示放弃定价
        mHandler.postDelayed({
            // Plays the round-one voice line just before the overlay, 500 ms after player 1's bid
            // at 10500.
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_GREEN_DONT_BUY)
            // Dereferences onePriceDialog with !!, so that dialog must still exist when this
            // fires.
            GuideUtil.showGuideOther(
                onePriceDialog?.giveUpView()!!,
                mutableListOf(onePriceDialog?.contentView()!!),
                this@GuideGameActivity,
                GuideHandComponent(
                    applicationContext,
                    1,
                    Html.fromHtml("目前绿色数量很少，定价高于第二名<font color='#000000'>风险太大</font>。放弃"),
                    10, 20
                ),
                false,
                centerClick = Round12OutCardByUser2Action(this)
            )

        }, 11000)
    }

    /**
     * Player 3 plays blue, players 4 to 6 join it or pass, then player 1 is shown the buy guide.
     * seq restarts at 5 and ends at 13.
     */
    internal fun round1_2OutCardByUser3() {
        mGameSep = 4
        //3号玩家出牌
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
            onUserPlayerCard(mPlayCard)
        }, 500)

        mHandler.postDelayed({ round1_2User3CardRet(this) }, 1500)
        mHandler.postDelayed({ round1_2User4Join(this) }, 2500)
        mHandler.postDelayed({ round1_2User4Pass(this) }, 3500)
        mHandler.postDelayed({ round1_2User5Join(this) }, 4500)
        mHandler.postDelayed({ round1_2User5Pass(this) }, 5500)
        mHandler.postDelayed({ round1_2User6Join(this) }, 6500)
        mHandler.postDelayed({ round1_2User6CardRet(this) }, 7500)
        mHandler.postDelayed({ round1_2User1Offer(this) }, 8500)
        mHandler.postDelayed({ round1_2ShowBuyBlueGuide(this) }, 9500)
    }


    /*
     * Drives a scripted tutorial round by acting out other players' moves and then pointing the user
     * at on-screen targets. Each step fills one of the shared message objects held by GuideUtil (play
     * card, play result, pass, offer price). It sets a rising seq number and a user id looked up in
     * GuideUtil.mUserMap, then passes the object to the activity's own game handlers. Steps are posted
     * to mHandler with delays, so a simulated move is handled before the hand overlay from
     * GuideUtil.showGuide or showGuideOther appears. The message objects are reused, so every step
     * overwrites the fields set by the step before it.
     */


    /**
     * Sends user 3's play result with seq 6 and brand "2531". Casting a missing mUserMap entry to
     * Number throws; a null mPlayCardRet skips every assignment and is still dispatched.
     */
    private fun round1_2User3CardRet(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.userId = (GuideUtil.mUserMap[3] as Number).toLong()
        mPlayCardRet?.seq = 6
        mPlayCardRet?.brands = mutableListOf("2531")
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    /**
     * User 4 joins user 3's play. jointBrandKey matches the "2531" sent in the previous step, and
     * jointUserId is user 3's id as a decimal string.
     */
    private fun round1_2User4Join(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 7
        mPlayCard?.userId = (GuideUtil.mUserMap[4] as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * The id is narrowed from Long to Int, so an id outside the Int range would wrap.
     */
    private fun round1_2User4Pass(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 8
        mPass?.userId = (GuideUtil.mUserMap[4] as Number).toLong()
        activity.onCmdGmSothebysPass(mPass)
    }

    /**
     * Same join as the seq 7 step, now by user 5 with seq 9.
     */
    private fun round1_2User5Join(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 9
        mPlayCard?.userId = (GuideUtil.mUserMap[5] as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * User 5 passes with seq 10, following user 5's join at seq 9.
     */
    private fun round1_2User5Pass(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 10
        mPass?.userId = (GuideUtil.mUserMap[5] as Number).toLong()
        activity.onCmdGmSothebysPass(mPass)
    }

    /**
     * User 6 joins user 3's "2531" play with seq 11.
     */
    private fun round1_2User6Join(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 11
        mPlayCard?.userId = (GuideUtil.mUserMap[6] as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * Ends the chain of joins with user 6's play result, brand "2111", seq 12.
     */
    private fun round1_2User6CardRet(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.seq = 12
        mPlayCardRet?.userId = (GuideUtil.mUserMap[6] as Number).toLong()
        mPlayCardRet?.brands = mutableListOf("2111")
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    /**
     * Posts user 1's offer at price 41 with shootType 1, seq 13.
     */
    private fun round1_2User1Offer(activity: GuideGameActivity) {
        val mOfferPrice = GuideUtil.mOfferPrice
        mOfferPrice?.seq = 13
        mOfferPrice?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
        mOfferPrice?.curPrice = 41
        mOfferPrice?.shootType = 1
        activity.onGmSothebysOfferPrice(mOfferPrice)
    }

    /**
     * The hint says blue is second by count and that pricing just above the third is reasonable,
     * so buy. The overlay targets the dialog's buy view and hands control to the stepOps listener.
     */
    private fun round1_2ShowBuyBlueGuide(activity: GuideGameActivity) {
        activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.BUY_BLUE_UNION)
        GuideUtil.showGuideOther(
            activity.onePriceDialog?.buyView()!!,
            mutableListOf(activity.onePriceDialog?.contentView()!!),
            activity,
            GuideHandComponent(
                activity.applicationContext,
                1, Html.fromHtml("蓝色数量第二名，略高于第三名的定价很合理。买它！"), 0, 15, 2, 48,
                fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                gravity = GuideHandComponent.GRAVITY.END
            ),
            false,
            centerClick = Round12OutCardByUser3Action(activity)
        )
    }

    /**
     * 第1回合 ，1出卡后，引导
     */
    fun round1_3OutCardByUser1() {
        mGameSep = 4
        // After 100 ms, e is made visible before user 1's seq 5 play is dispatched.
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mBinding.rlOutCard.setVisible(true)
            onUserPlayerCard(mPlayCard)

        }, 100)


        // At 700 ms, so user 1's play at 100 ms is handled first. If g0 has no children, the sound
        // still plays but no guide is shown.
        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_BLACK_UNION)
            if (mBinding.rlMyCardsZone.childCount <= 0) return@postDelayed
            val childAt = mBinding.rlMyCardsZone.getChildAt(0)
            // For example, a card width of 45 gives 40 dp. At density 2 that is 80 px, halved to
            // 40, which is passed as offsetY = -40. The horizontal offset stays fixed at 10.
            val offsetX =
                CardsUtil.dp2px(applicationContext, CardsUtil.cardWidth - 5f) / 2
            GuideUtil.showGuide(
                childAt, this,
                GuideHandComponent(
                    applicationContext, 1, Html.fromHtml("继续出黑，把黑色数量顶到第一名吧！让我们的利益最大化！"),
                    m_layout = GuideHandComponent.LAYOUT_TYPE.DOWN,
                    xOffset = 0,
                    yOffset = 20,
                    mAnchor = 2,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT
                ), false, centerClick = Round13OutCardByUser1Action(this),
                offsetY = -offsetX,
                offsetX = 10
            )
        }, 700)
    }

    /**
     * After 200 ms, user 1's result is sent as seq 6 with brand "1531". At 500 ms, a hint explains
     * that the round ends when any color reaches 6 cards.
     */
    private fun round1_3OutCardByUser1Click() {
        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.seq = 6
            mPlayCardRet?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mPlayCardRet?.brands = mutableListOf("1531")
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 200)
        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.END_CONDITION)
            GuideUtil.showGuideOther(
                mBinding.rvScore, mutableListOf(mBinding.rvScoreBoard), this,
                GuideHandComponent(
                    applicationContext,
                    1, Html.fromHtml("当任意一个颜色卡牌数量<font color='#000000' >出现6张时</font>，回合结束。"),
                    m_layout = GuideHandComponent.LAYOUT_TYPE.UP,
                    xOffset = -30,
                    yOffset = -30,
                    mAnchor = 4,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT
                ),
                true, Round1ThreeOutCardSteps(this)
            )
        }, 500)
    }

    /**
     * 第1回合 ，1出卡后，引导
     */
    fun round1_4OutCardByUser1() {
        // Opens the same way as round1_3OutCardByUser1, with user 1's seq 5 play after 100 ms.
        mGameSep = 4
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mBinding.rlOutCard.setVisible(true)
            onUserPlayerCard(mPlayCard)

        }, 100)


        // At 300 ms, after the 100 ms play has been dispatched.
        mHandler.postDelayed({
            round1_4ShowOutBlackGuide(this)
        }, 300)
    }


    /*
     * Scripts the tutorial's round-one fourth card and end-of-round settlement by filling the shared
     * sample models held in GuideUtil with fixed values and passing them to the activity's own
     * game-event handlers on a timed schedule. Each step either posts delayed runnables on mHandler or
     * shows a guide overlay whose action or dismiss callback starts the next step, so the flow only
     * advances as the player taps through. The models are reused objects, so each step overwrites
     * fields such as seq, userId and brands before dispatching. Player ids are looked up in
     * GuideUtil.mUserMap by seat number and force-unwrapped.
     */

    //region 第四张牌
    private fun round1_4ShowOutBlackGuide(g: GuideGameActivity) {
        // The sound always plays, but the guide is only shown when at least two hand cards exist,
        // because it highlights the child at index 1.
        g.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_BLACK_TO_END)
        if (g.mBinding.rlMyCardsZone.childCount > 1) {
            // Half of (card width minus 5) dp, converted to px, is passed negated as moveX to
            // shift the guide left; for example, a card width of 45 gives 40 dp converted, then
            // halved.
            val move = CardsUtil.dp2px(
                g.applicationContext,
                (CardsUtil.cardWidth - 5).toFloat()
            ) / 2
            val childAt = g.mBinding.rlMyCardsZone.getChildAt(1)
            // Tapping the highlighted card runs round1_4OutCardByUser1Click, which continues the
            // script.
            GuideUtil.showGuide(
                childAt,
                g, GuideHandComponent(
                    g.applicationContext,
                    1,
                    Html.fromHtml("黑色第一名，<font color='#000000'>我们赚最多</font>，出黑结束回合！"),
                    0,
                    20,
                    2,
                    m_layout = GuideHandComponent.LAYOUT_TYPE.DOWN,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT,
                ), false, 10, offsetY = -move, centerClick = Round1FourUpCardStep(g))
        }
    }

    /**
     * Both timers start from the tap: at 800 ms seat 1's play result with card "1411" is
     * dispatched, and at 1400 ms the burned-card explanation dialog opens.
     */
    private fun round1_4OutCardByUser1Click() {
        mHandler.postDelayed({
            // If GuideUtil.mPlayCardRet is null, every let is skipped and null is passed on to
            // onGmSothebysPlayCardsRet.
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.let {
                it.seq = 6
            }
            mPlayCardRet?.let {
                // The !! throws if seat 1 has no entry in mUserMap.
                it.userId = GuideUtil.mUserMap[1]!!
            }
            mPlayCardRet?.let {
                it.brands = mutableListOf("1411")
            }
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 800L)
        mHandler.postDelayed({
            val customView = LayoutInflater.from(applicationContext).inflate(
                R.layout.view_guide_on_fire,
                null
            )
            customView.findViewById<TextView>(R.id.txv_content).text = Html.fromHtml("<font color='#000000'>导致回合结束的最后1-2张牌</font>不会进入拍卖流程，也不会产生价值，视为：烧牌")
            // The hint has no button: closing it (a tap, autoDismiss) starts Round1FourSettleStep.
            GuideMascotDialog(
                this@GuideGameActivity,
                customView,
                false,
                dismissCall = {
                    Round1FourSettleStep(this@GuideGameActivity)()
                }, confirmCall = {
                })
                .showDialog()
        }, 1400L)
    }
    //endregion

    //region 结算指导
    /**
     * 暗拍逻辑
     */
    fun settlementDarkPutCard() {
        // The offer-price event with shootType 4 goes out at 500 ms and the got-brand result at
        // 1500 ms; the tip overlay follows 3500 ms after that, 5000 ms from the call.
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.let {
                it.seq = 21
            }
            mOfferPrice?.let {
                it.shootType = 4
            }
            onGmSothebysOfferPrice(mOfferPrice)
        }, 500L)

        mHandler.postDelayed({
            val mGotCard = GuideUtil.mGotCard
            mGotCard?.let {
                it.seq = 22
            }
            mGotCard?.let {
                it.brands = mutableListOf("4442")
            }
            mGotCard?.let {
                it.userId = GuideUtil.mUserMap[1]!!
            }
            mGotCard?.let {
                // The fund changes for seats 3 to 6 are the negatives of their offers listed below
                // (140, 150, 141, 143); seats 1 and 2 get no fund change.
                it.chgFunds = mutableListOf(
                    GotBrandFounds(GuideUtil.mUserMap[3]!!, -140),
                    GotBrandFounds(GuideUtil.mUserMap[4]!!, -150),
                    GotBrandFounds(GuideUtil.mUserMap[5]!!, -141),
                    GotBrandFounds(GuideUtil.mUserMap[6]!!, -143),
                )
            }
            mGotCard?.let {
                it.userOfferPrices = mutableListOf(
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!, false, 50),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!, true, 0),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!, false, 140),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!, false, 150),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!, false, 141),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!, false, 143),
                )
            }
            onCmdGmSothebysGotBrand(mGotCard)
            // This timer is posted from inside the 1500 ms runnable, so it counts from the
            // got-brand dispatch and not from the method call.
            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.tvCardDownRemindText,
                    this@GuideGameActivity,
                    GuideTipsComponent(
                        0,
                        "别担心！【赝品卡牌】仅在对应颜色上榜(前3名)后才计算其价值，未上榜时其价值为0",
                        0,
                        0,
                        5,
                        32
                    ), true, dismissAction = {
                        mGuideType?.let {
                            // Dismissing the tip sets turn to 3, and one second later the last
                            // out-card tip shows (its card raise leads to settlementFinalOutCard).
                            it.turn = 3
                        }
                        mHandler.postDelayed({
                            mSettlementUtil?.showGuideOutCard()
                        }, 1000L)

                    })
            }, 3500L)
        }, 1500L)
    }
    /**
     * 最后一个人出牌
     */
    private fun settlementFinalOutCard() {
        // Waits for a tap on the put-card button; the player's own play of "5241" is then
        // dispatched at 500 ms, and at 1000 ms a tip appears whose dismissal runs
        // settlementFinall.
        GuideUtil.showGuide(
            mBinding.btnPutCard,
            this@GuideGameActivity,
            GuideTipsComponent(1, "打出这张牌", 0, 0, 2, 16), false, centerClick = {
                mHandler.postDelayed({
                    val mPlayCardRet = GuideUtil.mPlayCardRet
                    mPlayCardRet?.seq = 19
                    // The player's own id is used here instead of a seat from mUserMap, so no !!
                    // can throw in this runnable.
                    mPlayCardRet?.userId = mGuideUserId     //当前操作用户，自己
                    mPlayCardRet?.brands = mutableListOf("5241")
                    onGmSothebysPlayCardsRet(mPlayCardRet)
                }, 500L)
                mHandler.postDelayed({
                    GuideUtil.showGuide(
                        mBinding.rlCardCountDown,
                        this@GuideGameActivity,
                        GuideTipsComponent(0, "如果这张牌这回合结束时第一名价值4*90W = 360W第三名也有4*70 = 280W"), true, dismissAction = {
                            settlementFinall()
                        })
                }, 1000L)
            })
    }

    /**
     * 结算
     */
    fun settlementFinall() {
        // Turn is set to 3 right away, before the queued events. Seat 3's play-card event goes out
        // at 500 ms, its result "5111" at 1500 ms, and the settle event at 2500 ms, with seq
        // values 23, 24 and 25 in that order.
        mGuideType?.let {
            it.turn = 3
        }
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 23
            // Seat 3 must be present in mUserMap, or the !! throws inside the posted runnable.
            mPlayCard?.userId = GuideUtil.mUserMap[3]!!
            onUserPlayerCard(mPlayCard)
        }, 500L)

        //打牌
        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.seq = 24
            mPlayCardRet?.brands = mutableListOf("5111")
            mPlayCardRet?.userId = GuideUtil.mUserMap[3]!!
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 1500L)
        //结算
        mHandler.postDelayed({
            val mSettle = GuideUtil.mSettle
            mSettle?.let {
                it.seq = 25
            }
            onGmSothebysSettle(mSettle, false)
        }, 2500L)
    }
    //endregion

    /*
     * Runs a scripted tutorial auction game in which each congratulation dialog moves a progress state
     * forward. That state lives in mGuideType as three counters: type picks the lesson (20 to 23),
     * turn picks the auction mode within it, and round counts steps inside a turn. Between stages the
     * code resets GameData and the room, and sets GuideUtil.mGameStart, which is shared static state,
     * before the next stage starts. settlementPlayDarkFalse replays fixed opponent actions through
     * mHandler on a timer, so mHandler must be set before either method runs.
     */

    /**
     * Sets turn 2, then shows a tip. Only once the player moves past the tip does it schedule the
     * scripted card play, its result and an offer, at 500, 1500 and 2500 ms after that moment.
     */
    private fun settlementPlayDarkFalse(){
        mGuideType?.turn = 2
        GuideUtil.showGuide(mBinding.tvCardDownRemindText,this,
                GuideTipsComponent(0, "小tips：越高星的卡牌在后期价值越高，1张三星卡牌的价值要超过2张1星卡牌，尽量把高星卡牌留在后面的回合哦", 30, 0, 5, 32), true,click = {
            mHandler.postDelayed({ this.onUserPlayerCard(GuideUtil.mPlayCard.apply {
                // apply changes the shared GuideUtil object in place. If mPlayCard is null,
                // nothing is set and null is passed on.
                this?.seq=18//将挂牌数据序号更改为18
                // The !! throws if mUserMap has no entry for key 2.
                this?.userId=GuideUtil.mUserMap[2]!!
            }) }, 500)

            mHandler.postDelayed({ this.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet.apply {
                this?.seq=19//将序号更改为19
                this?.brands=mutableListOf("4442")
                this?.userId=GuideUtil.mUserMap[2]!!
            }) }, 1500)
            //出价
            mHandler.postDelayed({
                // This and the next post share a 2500 ms delay. The handler runs them in posting
                // order, so the offer comes before the fake-card tip.
                this.onGmSothebysOfferPrice(mSettlementUtil?.offerPrice()?.apply {
                    this.seq=20//将序号更改为20
                })
            }, 2500)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.tvCardDownRemindText,this,
                        GuideTipsComponent(0, "进阶玩法2:【赝品卡牌】,以黑色条纹表示，仅能暗标拍卖", 0, 0, 5, 32),
                        true, click = {
                        }
                )
            }, 2500)
        })
    }

    // Shows the congratulation dialog; its second callback moves the guide on to the next stage
    fun showCongratulationDialog(s: String, i: Int = 0, z: Boolean = false) {
        // The first callback does nothing. Only the second one moves the guide forward.
        val dialog = CongratulationDialog(this, s, i, z, {
        }, {
            // Lesson 20 walks turns 1→2→3→4. For example, closing on turn 2 resets the data, sets
            // turn 3 and loads mGameStartOnce. Turn 4 then needs two closes before switching to
            // lesson 21.
            if (mGuideType?.type == 20) {
                if (mGuideType?.turn == 1) {
                    // The reset runs before mGameStart is swapped, so the next auction mode starts
                    // from cleared data.
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 2
                    GuideUtil.mGameStart = GuideUtil.mGameStartPublic
                    GuideUtil.showLabel(mBinding.tvCardDownRemindText, "公开拍卖", mHandler, this, StartPublicGameAction(this))
                } else if (mGuideType?.turn == 2) {
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 3
                    GuideUtil.mGameStart = GuideUtil.mGameStartOnce
                    GuideUtil.showLabel(mBinding.tvCardDownRemindText, "一轮拍卖", mHandler, this, StartOnceGameAction(this))
                } else if (mGuideType?.turn == 3) {
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 4
                    GuideUtil.mGameStart = GuideUtil.mGameStartPricing
                    GuideUtil.showLabel(mBinding.tvCardDownRemindText, "定价拍卖", mHandler, this, StartPricingGameAction(this))
                } else if (mGuideType?.turn == 4) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        pricingThirdTurn()
                    } else if (mGuideType?.round == 1) {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        // Each move to a new lesson sets turn 1 and round 0, so that lesson's
                        // branches start from their first case.
                        mGuideType?.type = 21
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "拍卖方式2")
                        GuideUtil.loadWay2(this)
                    }
                }
            } else if (mGuideType?.type == 21) {
                // On turn 1, round 0 plays a second dark-auction turn. Any other round moves to
                // turn 2 without changing round.
                if (mGuideType?.turn == 1) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        darkSecondTurn()
                    } else {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 2
                        startUnionGame()
                    }
                } else if (mGuideType?.turn == 2) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        UnionSecondTurnAction(this)()
                    } else if (mGuideType?.round == 2) {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        mGuideType?.type = 22
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "结算介绍")
                        GuideUtil.loadSettlement(this)
                    }
                }
            } else if (mGuideType?.type == 22) {
                // On turn 1, only round 0 acts. On any other turn, round 1 starts the second value
                // game, and any other round moves to lesson 23.
                if (mGuideType?.turn == 1) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        valueSecondTurn()
                    }
                } else {
                    if (mGuideType?.round == 1) {
                        mGuideType?.round = 2
                        startValue2Game()
                    } else {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        mGuideType?.type = 23
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "进阶引导")
                        GuideUtil.loadAdvanced(this)
                    }
                }
            } else if (mGuideType?.type == 23) {
                // Lesson 23 checks only round, stepping 0→1→2→3, and closing on round 3 ends the
                // activity.
                if (mGuideType?.round == 0) {
                    mGuideType?.round = 1
                    outCardSecondTurn()
                } else if (mGuideType?.round == 1) {
                    mGuideType?.round = 2
                    GameData.reSetData()
                    restRoomState()
                    startOutPriceGame()
                } else if (mGuideType?.round == 2) {
                    mGuideType?.round = 3
                    outPriceSecond()
                } else if (mGuideType?.round == 3) {
                    // RESULT_OK tells the caller that the tutorial reached its end. Type values
                    // outside 20 to 23 close the dialog with no change.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
        dialog.showDialog()
    }


    /*
     * Runs a scripted tutorial round of the card game, driving the board from canned data in
     * GuideUtil. Each start method posts room load, game start and first card play onto mHandler at
     * fixed delays. Spotlight overlays built with GuideBuilder wait for a tap on the highlighted view
     * before advancing the script. The price dialog's views are the spotlight targets, and that dialog
     * is removed once its step is tapped.
     */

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
        mBinding.rlMyCardView.post {
            val height = CardsUtil.dp2px(applicationContext, 70f)
            PopWindowUtil.createPopupWindow(
                LayoutInflater.from(applicationContext).inflate(R.layout.view_guide_skill, null),
                mBinding.rlMyCardView,
                height,
                0
            ).setOnDismissListener {
                // 100 ms after the popup closes, the sound plays and the hand spotlight follows;
                // with fewer than two hand cards only the sound plays.
                mHandler.postDelayed({
                    mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_FIRST_BLACK)
                    if (mBinding.rlMyCardsZone.childCount > 1) {
                        val childAt = mBinding.rlMyCardsZone.getChildAt(1)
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
                                m_layout = GuideHandComponent.LAYOUT_TYPE.DOWN,
                                fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT
                            ),
                            false, 10, -margin,
                            centerClick = PopupWindowUpCardAction(this@GuideGameActivity)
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
                startRound1GameSetup()
            }, 100)

            mHandler.postDelayed({
                startRound1GameShowWelcome()
            }, 500)
        }
    }

    private fun startDarkGame() {
        // The script runs only from the label's completion callback; its three delays count from
        // that callback, giving room load, dark game start, then card play.
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "暗标拍卖",mHandler,this){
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


    /*
     * Runs a scripted tutorial of the auction game by feeding models held in GuideUtil into the
     * activity's ordinary game handlers, such as loadRoomDetail, guideLoadGameDetail, onGameStart,
     * onUserPlayerCard and the offer-price handlers. Each stage posts its steps on mHandler with
     * growing delays, so the room state loads before the game detail and the guide tip appears last.
     * GuideUtil.mUserMap is the state the stages share: startRound1GameSetup fills it with 1-based
     * seat keys, and the offer-result steps read it. mHandler is lateinit, so it must be assigned
     * before any stage runs.
     */

    // Seats the guide players in order and makes the current user the room owner.
    private fun startRound1GameSetup() {
        val roomDetail = GuideUtil.mRoomDetail
        // Cleared first so that ids from an earlier, longer player list cannot survive under high
        // seat keys.
        GuideUtil.mUserMap.clear()
        var posInfo = mutableListOf<PosInfoModel>()
        // The map key is i + 1, but the PosInfoModel index is i. With users a, b, c this gives the
        // map {1→a, 2→b, 3→c} and seats 0, 1, 2 with the flag false, true, true, because only the
        // first seat gets false.
        for (i in 0 until roomUser!!.list.size) {
            GuideUtil.mUserMap[i + 1] = roomUser!!.list[i].user_id
            posInfo.add(
                PosInfoModel(
                    i,
                    i != 0,
                    roomUser!!.list[i],
                    mutableListOf()
                )
            )
        }
        roomDetail?.posInfo = posInfo
        // Requires a logged-in user whose user_id is present and numeric; otherwise the !! or
        // toInt() throws.
        roomDetail?.info?.owner = UserUtil.mUserInfo?.user_id!!.toInt()
        roomDetail?.info?.roomType = 5
        loadRoomDetail(roomDetail, true)
    }

    private fun startRound1GameShowWelcome() {

        mBinding.rlTableUnstart.setVisible(true)
        GuideWelcomeDialog(this, Round1StartStep(this)).showDialog()
    }

    /**
     * The same loadingDialog is handed to both the success and the failure callback, so whichever
     * one runs has it.
     */
    internal fun startRound2() {
        var loadingDialog =
            LoadingDialog(
                this,
                "请稍后..."
            )
        loadingDialog.show()
        ApiManager.request(
            lifecycleScope,
            scriptRoomService.startRound2(),
            this,
            lifecycleOwner = this,
            onSuccess = RoundTwoCreateRoomCallback(loadingDialog, this),
            onFailed = Round2FailureHandler(loadingDialog)
        )
    }

    private fun startSettlementGame() {
        GameData.isAudience = false
        // The delays set the order: room status at 100 ms, game detail at 400 ms, and the tip at
        // 900 ms, once both have been applied.
        mHandler.postDelayed({
            GuideUtil.mRoomDetail.also { model ->
                model?.posInfo?.get(0)?.isReady = false
                model?.posInfo?.get(1)?.isReady = false
                model?.posInfo?.get(2)?.isReady = false
                model?.posInfo?.get(3)?.isReady = false
                model?.posInfo?.get(4)?.isReady = false
                model?.posInfo?.get(5)?.isReady = false
                model?.info?.gameStatus = 1
                loadRoomDetail(model, true)
            }
        }, 100)
        mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mGameData) }, 400)
        mHandler.postDelayed({
            GuideUtil.showGuide(
                mBinding.tvCardDownRemindText,
                this,
                GuideTipsComponent(0, "【决战苏富比】为【现代艺术】的进阶玩法", 0, 0, 5, 32),
                isControl = true,
                click = SettlementMultiplierGuideAction(this)
            )
        }, 500 + 400)
    }

    private fun startUnionGame() {
        // Every step here waits for the label animation to end. The round and mGameSep are reset
        // to 0 before the room reload at 100 ms, the game start at 200 ms and the card play at 500
        // ms.
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "联合拍卖", mHandler, this, callback = {
            mGuideType?.round = 0
            mGameSep = 0
            mHandler.postDelayed({ loadRoomDetail(GuideUtil.mRoomDetail, true) }, 100)
            mHandler.postDelayed({ onGameStart(GuideUtil.mGameStartUnion) }, 100 + 100)
            mHandler.postDelayed({
                GuideUtil.mPlayCard.also { model ->
                    model?.seq = 1
                    // The played card is credited to mGuideUserId as sequence 1, whatever user the
                    // shared model held before.
                    model?.userId = mGuideUserId
                    onUserPlayerCard(model)
                }
            }, 100 + 100 + 300)
        })
    }

    private fun startValue1Game() {
        GameData.isAudience = false
        mHandler.postDelayed({
            GuideUtil.mRoomDetail.also { model ->
                model?.info?.gameStatus = 1
                loadRoomDetail(model, true)
            }
        }, 100)
        mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mValue1) }, 400)
        mHandler.postDelayed({
            GuideUtil.showGuide(
                mBinding.tvCardDownRemindText,
                this,
                GuideTipsComponent(0, "一局有4个回合，在每回合结算中，只计算颜色张数排名前三的卡牌价值，其余颜色卡牌不结算", 0, 0, 5, 32),
                isControl = true,
                click = Value1ScoreGuideAction(this)
            )
        }, 500 + 400)
    }

    private fun startValue2Game() {
        // Same schedule as startValue1Game, but it starts only after the label animation ends and
        // loads GuideUtil.mValue2.
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "如何计算卡牌价值2", mHandler, this, callback = {
            GameData.isAudience = false
            mHandler.postDelayed({
                GuideUtil.mRoomDetail.also { model ->
                    model?.info?.gameStatus = 1
                    loadRoomDetail(model, true)
                }
            }, 100)
            mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mValue2) }, 400)
            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.tvCardDownRemindText,
                    this,
                    GuideTipsComponent(0, "卡牌累计价值及最终排名", 0, 0, 5, 32),
                    isControl = true,
                    click = Value2PlayCardsAction(this)
                )
            }, 500 + 400)
        })
    }

    private fun unionOverValueStepOffer3(model: GmSothebysOfferPriceModel?) {
        // The caller's model is changed in place before it is forwarded.
        model?.seq = 3
        onGmSothebysOfferPrice(model)
    }

    // Seat 3 wins the bid at 20.
    private fun unionOverValueStepRet3() {
        GuideUtil.mOfferPriceRet.also { model ->
            model?.shootType = 3
            model?.price = 20
            // Seat key 3 is list[2] from setup, so the player list must have held at least three
            // users for the !! to pass.
            model?.userId = GuideUtil.mUserMap[3]!!
            onGmSothebysOfferPriceRet(model)
        }
    }

    // Sets seat 3's offer to 20, if seat 3 is among the bidders.
    private fun unionOverValueStepOffer4(model: GmSothebysOfferPriceModel?) {
        model?.seq = 4
        // If no bidder matches, or seat 3 has no map entry, the prices stay as they were and the
        // model is still forwarded with seq 4.
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[3]?.toLong() }?.price = 20
        onGmSothebysOfferPrice(model)
    }

    // Seat 4 wins the bid at 21.
    private fun unionOverValueStepRet4() {
        GuideUtil.mOfferPriceRet.also { model ->
            model?.shootType = 3
            model?.price = 21
            // Requires at least four seated users, since seat key 4 maps to list[3].
            model?.userId = GuideUtil.mUserMap[4]!!
            onGmSothebysOfferPriceRet(model)
        }
    }


    /*
     * Scripted guide steps feed preset auction events into the activity's normal event handlers, so
     * the guide replays a fixed sequence of bids, passes and card plays. Each step takes one of the
     * shared models held in GuideUtil (offer result, pass, play-card or play-card result). It
     * overwrites that model's seq and user fields, plus price or card fields where needed, and passes
     * the model to the matching handler. These models are single shared instances, so each step
     * overwrites what the step before it wrote, and steps must run in seq order. Players are looked up
     * in GuideUtil.mUserMap under keys 1 to 6.
     */
    // Private handlers for the guide flow's scripted steps: each one updates the offer, pass, or
    // play-card models held by GuideUtil, forwards them to the activity, and in some cases shows a
    // guide tip.
    //

    private fun unionSecondTurnRemind() {
        // Anchors a tip to tvCardDownRemindText and passes UnionSecondTurnRemindCallback, whose
        // callback changes no state.
        GuideUtil.showGuide(mBinding.tvCardDownRemindText, this, GuideTipsComponent(
            0,
            "第二种：由其他用户参与，一起拍卖2张同色牌",
            60,
            0,
            5,
            32
        ), true, click = UnionSecondTurnRemindCallback(this))
    }

    // Sets the scripted price on the bid that belongs to the given guide user.
    private fun unionOverValueOffer5(model: GmSothebysOfferPriceModel?) {
        model?.seq = 5
        // If no bid matches the user under key 4, the list is left as it is and the model is still
        // forwarded. A matching bid gets price 21, and the model carries seq 5.
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }?.price = 21
        onGmSothebysOfferPrice(model)
    }

    private fun unionOverValueUser5Ret() {
        // Pairs with unionOverValueOffer6. Both record price 34 for the user under key 5: this one
        // on the offer result and that one on the user's bid.
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 34
        // The map entry must exist and be a Number, or this throws. It is taken as Long.
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[5]!! as Number).toLong()
        onGmSothebysOfferPriceRet(mOfferPriceRet)

    }

    private fun unionOverValueOffer6(model: GmSothebysOfferPriceModel?) {
        model?.seq = 6
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[5] }?.price = 34
        onGmSothebysOfferPrice(model)
    }

    /**
     * Same shape as unionOverValueUser5Ret, with price 35 for the user under key 3, matching
     * unionOverValueOffer7.
     */
    private fun unionOverValueUser3Ret() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 35
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[3]!! as Number).toLong()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer7(model: GmSothebysOfferPriceModel?) {
        model?.seq = 7
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[3] }?.price = 35
        onGmSothebysOfferPrice(model)
    }

    /**
     * Price 39 for the user under key 4, matching unionOverValueOffer8.
     */
    private fun unionOverValueUser4Ret() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 39
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[4]!! as Number).toLong()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer8(model: GmSothebysOfferPriceModel?) {
        model?.seq = 8
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }?.price = 39
        onGmSothebysOfferPrice(model)
    }

    /**
     * Price 42 for the user under key 6, matching unionOverValueOffer9. The bids rise 34, 35, 39,
     * 42 across seq 6 to 9.
     */
    private fun unionOverValueUser6Ret() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 42
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[6]!! as Number).toLong()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer9(model: GmSothebysOfferPriceModel?) {
        model?.seq = 9
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[6] }?.price = 42
        onGmSothebysOfferPrice(model)
    }

    private fun unionOverValueUser2Pass() {
        // The passes of seq 10 to 13 reuse the one mPass object and rewrite only seq and userId, so the users
        // under keys 2, 3, 4 and 5 pass in that order.
        val mPass = GuideUtil.mPass
        mPass?.seq = 10
        mPass?.userId =
            (GuideUtil.mUserMap[2]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValueUser3Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 11
        mPass?.userId =
            (GuideUtil.mUserMap[3]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValueUser4Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 12
        mPass?.userId =
            (GuideUtil.mUserMap[4]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValueUser5Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 13
        mPass?.userId =
            (GuideUtil.mUserMap[5]!! as Number).toLong()

        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValueShowOfferDialog() {
        // Passes 0 as the first argument and leaves the dialog type and flag at their defaults.
        auctionShowOfferPriceDialog(0)
    }

    private fun unionOverValueShowGiveUpTip() {
        if (!isBackgroundGuide) {
            GuideUtil.showGuide(
                setPriceDialog?.giveUpView()!!, this, GuideTipsComponent(
                    1,
                    "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                    0,
                    0,
                    2,
                    16
                ), false, centerClick = UnionOverValueGiveUpCallback(this)
            )
        } else {
            // Sets the same flag that UnionOverValueGiveUpCallback sets, so the background path
            // skips the tip.
            GuideUtil.isUnionGiveUp = true
        }
    }

    private fun unionThirdTurnUser1CardRet() {
        // Opens the third turn: the user under key 1 plays the card keyed "5531", and the plays of seq 28 to
        // 34 then join it.
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.seq = 27
        mPlayCardRet?.userId = (GuideUtil.mUserMap[1]!! as Number).toLong()
        mPlayCardRet?.brands = mutableListOf("5531")
        onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    private fun unionThirdTurnUser2Join() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 28
        mPlayCard?.userId = (GuideUtil.mUserMap[2]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        // jointUserId holds the key-1 user's id as a string and names whose card is being joined.
        // It must agree with the userId set in unionThirdTurnUser1CardRet.
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnUser2Pass() {
        // Each join is followed by a pass from the same user. Even seq numbers 28 to 34 are joins
        // and odd seq numbers 29 to 35 are passes, for keys 2 to 5.
        val mPass = GuideUtil.mPass
        mPass?.seq = 29
        mPass?.userId = (GuideUtil.mUserMap[2]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurnUser3Join() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 30
        mPlayCard?.userId = (GuideUtil.mUserMap[3]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnUser3Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 31
        mPass?.userId = (GuideUtil.mUserMap[3]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurnUser4Join() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 32
        mPlayCard?.userId = (GuideUtil.mUserMap[4]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnUser4Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 33
        mPass?.userId = (GuideUtil.mUserMap[4]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurnUser5Join() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 34
        mPlayCard?.userId = (GuideUtil.mUserMap[5]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnUser5Pass() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 35
        mPass?.userId = (GuideUtil.mUserMap[5]!! as Number).toLong()
        onCmdGmSothebysPass(mPass)
    }

    /**
     * Passed as nextCallback for the unionOverValueShowGiveUpTip tip. Its callback sets GuideUtil.isUnionGiveUp, the
     * same flag the background branch sets directly.
     */
    private class UnionOverValueGiveUpCallback(private val activity: GuideGameActivity) : () -> Unit {
        override fun invoke() {
            GuideUtil.isUnionGiveUp = true
        }
    }

    /**
     * Its callback leaves all state unchanged.
     */
    private class UnionSecondTurnRemindCallback(private val activity: GuideGameActivity) : () -> Unit {
        override fun invoke() {
        }
    }

    /*
     * Drives a scripted tutorial match: each numbered step fills a shared model held in GuideUtil with
     * a sequence number, seat user ids and card keys, then passes it to the activity's own on-handlers
     * as if play had advanced. Other steps show a GuideUtil tip, and clicking that tip starts the next
     * step. The public entry points schedule steps with mHandler.postDelayed, so mHandler must be
     * assigned before any of them runs. closeAllDialog tears down whichever price, loan or settlement
     * dialog is currently showing.
     */


    private fun unionThirdTurnUser6Join(activity: GuideGameActivity) {
        // GuideUtil.mPlayCard is shared, so each assignment overwrites whatever an earlier step
        // left. If it is null, every assignment is skipped and null is passed on.
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 36
        // The !! throws a NullPointerException if seat 6 has no entry in mUserMap. The same holds
        // for every mUserMap lookup below.
        mPlayCard?.userId = GuideUtil.mUserMap[6]!!
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        // The joint partner is seat 1, passed as a string, while userId takes the raw map value.
        mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnUser6Pass(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 37
        // Same seat 6 as the play in unionThirdTurnUser6Join, converted with toInt(). Its seq 37 follows that
        // play's 36.
        mPass?.userId = GuideUtil.mUserMap[6]!!
        activity.onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurnShowFreeCardTip(activity: GuideGameActivity) {
        // Anchored to tvRank3. Only the tip's click moves the script on to UnionThirdTurnAction.
        GuideUtil.showGuide(
            activity.mBinding.tvRank3, activity,
            GuideTipsComponent(
                0,
                "若无人参与联合，则由出牌者免费获得当前卡牌",
                -20,
                50, 2, 32
            ), true, click = {
                UnionThirdTurnAction(activity)()
            }
        )
    }

    private fun value1OutputLastedCardRet(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        // Replaces the result's brand list with a new single-card list rather than adding to the
        // old one.
        mPlayCardRet?.brands = mutableListOf("5211")
        mPlayCardRet?.seq = 3
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    private fun value1OutputLastedSettle(activity: GuideGameActivity) {
        val mSettle = GuideUtil.mSettle
        // seq 4 follows the play result's seq 3, and false is passed as the settle handler's
        // second argument.
        mSettle?.seq = 4
        activity.onGmSothebysSettle(mSettle, false)
    }

    private fun valueBuyGotCard(activity: GuideGameActivity) {
        // darkGotCardForMe builds the model, so a null mValue1Util leaves model null and null
        // reaches onCmdGmSothebysGotBrand.
        var model = activity.mValue1Util?.darkGotCardForMe()
        model?.seq = 9
        model?.userId = activity.mGuideUserId
        activity.onCmdGmSothebysGotBrand(model)
    }

    private fun valueBuyCongratulation(activity: GuideGameActivity) {
        // The flag is written under the enum constant's name before the dialog shows, so it is
        // saved as soon as this step runs.
        PrefsUtil.put(DataUtil.LEARNED.VALUE1.name, 1)
        activity.showCongratulationDialog(
            "哇！恭喜您，本轮只花了40w就买到了一张最高价值60w的卡牌"
        )
    }


    private fun valueThridTurnOffer(activity: GuideGameActivity) {
        // mSettlementUtil supplies the offer model. Its seq 8 falls between the refill's 5 and the
        // got-brand model's 9.
        val model = activity.mSettlementUtil?.offerPrice()
        model?.seq = 8
        activity.onGmSothebysOfferPrice(model)
    }

    private fun valueThridTurnShowOfferDialog(activity: GuideGameActivity) {
        // Only the first argument is given, so type and flag take their parameter defaults.
        activity.auctionShowOfferPriceDialog(0)
    }


    private fun valueThridTurnShowPriceTip(activity: GuideGameActivity) {
        // A null price dialog skips the whole tip, but view20!! throws if the dialog exists
        // without that view.
        activity.setPriceDialog?.let {
            it.showGuideByLimit(
                it.view20!!,
                40,
                20,
                "拿下这张卡牌，40w是一个比较合理的价格",
                "输入好金额后即可点击【出价】，参与竞价"
            )
        }
    }

    private fun valueSecondTurnRefillCards(activity: GuideGameActivity) {
        val mOutsCard = GuideUtil.mOutsCard
        mOutsCard?.seq = 5
        // Each of the six seats gets its own new single-card list with the same key, so all hands
        // are refilled alike and no list is shared between users.
        mOutsCard?.users = mutableListOf(
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[1]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[2]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[3]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[4]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[5]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[6]!!,
                mutableListOf("5411")
            )
        )

        activity.onCmdGmSothebysOutsBrand(mOutsCard)
    }

    private fun valueSecondTurnShowRefillTip(activity: GuideGameActivity) {
        // Anchored to the card-down reminder text. Its click continues with ValueSecondTurnFirstTip.
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText, activity,
            GuideTipsComponent(
                0,
                "每一回合结束后都会给所有用户补充同样数量卡牌，但是第四回合（最后回合）将不会进行补牌哦。",
                0,
                0, 5, 32
            ), true, click = {
                ValueSecondTurnFirstTip(activity)()
            }
        )
    }

    fun closeAllDialog() {
        // A dialog is closed only when it is visible or showing. A null field fails its check, so
        // calling this with nothing open does nothing.
        if (setPriceDialog?.visibility == View.VISIBLE) {
            setPriceDialog?.removeSelf()
        }
        if (onePriceDialog?.isShowing == true) {
            onePriceDialog?.dismiss()
        }
        if (mGameViewEvent.onePriceSetDialog?.isShow == true) {
            mGameViewEvent.onePriceSetDialog?.removeSelf()
        }
        if (mLoanDialog != null && mLoanDialog?.isShowing() == true) {
            mLoanDialog?.dismiss()
        }
        if (mSettleDialog != null && mSettleDialog?.isShow == true) {
            mSettleDialog?.removeSelf()
        }
    }

    fun darkShowFalseValue() {
        GuideUtil.showGuide(
            mBinding.rlTableCardValue, this,
            GuideTipsComponent(
                1,
                "3号打出了一张【假牌】这里是对这张牌预估亏损价值，在回合结束时到达对应的排名这张牌将亏损相应的钱",
                0,
                0, 3, 16,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
            ), true, click = {
                mHandler.postDelayed({
                    // Runs 1000 ms after the tip is clicked. The shared offer model gets seq 9 and
                    // shoot type 4, then goes to onGmSothebysOfferPrice.
                    val mOfferPrice = GuideUtil.mOfferPrice
                    mOfferPrice?.seq = 9
                    mOfferPrice?.shootType = 4
                    onGmSothebysOfferPrice(mOfferPrice)
                }, 1000)
                mHandler.postDelayed({
                    // Runs 3000 ms after the click, which is 2000 ms after the offer above.
                    // Nothing happens if setPriceDialog is null.
                    setPriceDialog?.showGuidePlus5(15)
                }, 3000)
            }
        )
    }

    fun darkThirdTurn() {
        // Turn, end count and cached card JSON are reset at once, before darkThirdTurnStep runs 500 ms
        // later. A null mGuideType skips only the turn update.
        mGuideType?.turn = 3
        GameData.endGameCount = 6
        CardsUtil.jsonCard = null
        mHandler.postDelayed({ darkThirdTurnStep() }, 500)
    }


    /*
     * Runs a scripted tutorial for several auction game kinds. A single EventBus subscriber receives
     * each GuideEvent and branches on event.type, then on mGuideType's type, turn or round, to start a
     * stage, animate cards through mGameViewEvent or open and close the price dialog. Timed follow-up
     * steps are queued on mHandler, so several card animations play one after another from a single
     * event. GuideUtil carries the shared data that the handlers read: room detail, game start, the
     * played card and the showBoard flag.
     */

    /**
     * Sticky means the last posted GuideEvent is delivered as soon as this activity registers, so
     * a step posted before registration is not lost; priority 1000 runs this ahead of
     * lower-priority main-thread subscribers for the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1000)
    fun eventObserver(event: GuideEvent){
        val type = event.type
        when(type){
            TYPE.GUIDE_SHOW_AUCTION_TYPE->{
                // Both the type and the name are force-unwrapped, so mGuideType and both fields
                // must be set before this event is posted.
                showFirstStep(mBinding.tvCardDownRemindText, isBlackground = false, AuctionTypeComponent(mGuideType?.type!!, mGuideType?.name!!))
            }
            TYPE.GUIDE_TYPE_DISMISS->{
                firstGuide?.dismiss()
                // Type codes map to stage starters; a code that is not listed only dismisses the
                // guide and starts nothing.
                when(mGuideType?.type){
                    0 -> {
                        startBaseGame()
                    }
                    1 -> {
                        mPricingUtil?.startPricingGame()
                    }
                    2 -> {
                        startOnceGame()
                    }
                    10 -> {
                        // For type 10, turn 2 goes on to the second out-price step and any other
                        // turn starts that game from the beginning.
                        if (mGuideType?.turn == 2){
                            outPriceSecond()
                        }else{
                            startOutPriceGame()
                        }
                    }
                    3 -> {
                        mPublicUtil?.startPublicGame()
                    }
                    4 -> {
                        mDarkUtil?.startDarkGame()
                    }
                    5 -> {
                        mUnionUtil?.startUnionGame()
                    }
                    8 -> {
                        mSettlementUtil?.startSettlementGame()
                    }
                    6 -> {
                        startValue1Game()
                    }
                    9 -> {
                        startOutCardGame()
                    }
                    7 -> {
                        startValue2Game()
                    }
                    23 -> {
                        showOutPriceSecondTips(this)
                    }
                }
            }
            TYPE.LOAD_DATA_SUCCESS->{
                // LOAD_DATA_SUCCESS uses its own set of type codes (100, 20 to 23), separate from
                // the ones in GUIDE_TYPE_DISMISS; other codes ignore the event.
                when(mGuideType?.type){
                    100->{
                        startRound1Game()
                    }
                    22->{
                        startValue1Game()
                    }
                    21->{
                        startDarkGame()
                    }
                    23->{
                        startOutCardGame()
                    }
                    20->{
                        startBaseGame()
                    }
                }
            }
            TYPE.PRICING_LOAD_ROOM->{
                // Reads the room detail cached in GuideUtil, so that value must be stored before
                // this event is posted.
                loadRoomDetail(GuideUtil.mRoomDetail,false)
            }
            TYPE.PRICING_GAME_START->{
                onGameStart(GuideUtil.mGameStart)
            }
            TYPE.PRICING_MINE_PUT_CARD->{
                onUserPlayerCard(GuideUtil.mPlayCard)
            }
            TYPE.PRICING_UP_CARD->{
                mGameViewEvent.guideUpCard(applicationContext,mBinding)
            }
            TYPE.PRICING_SHOW_PRICE_DIALOG->{
                // The dialog is rebuilt on every show event, and the new instance replaces any
                // earlier one held in setPriceDialog.
                setPriceDialog = GuideSetPriceDialogView(this, mRoomViewRender.mGameView.rootDialog,
                    mRoomId.toLong(), false, mutableListOf("4111"), true, 0, null).apply {
                    setGuide(true, 3)
                }
                setPriceDialog?.showDialog()
            }
            TYPE.PRICING_INPUT_PRICE_OK->{
                // The null check and isShow together make confirming a price that was never shown,
                // or already closed, skip the removal.
                if (setPriceDialog != null && setPriceDialog!!.isShow){
                    setPriceDialog?.removeSelf()
                }
                when(mGuideType?.type){
                    20->{
                        when(mGuideType?.turn){
                            // Only turn 4 of type 20 schedules anything; other turns just close
                            // the dialog.
                            4 ->{
                                // Delays count from the same posting moment, so cards rise at 0.5
                                // s, 1.5 s and 2.5 s, and the priced card 4111 is played at 3.6 s;
                                // player 2 then takes it for 15 (seq 3 and 4).
                                mHandler.postDelayed({
                                    mGameViewEvent.guideUpCard(applicationContext,mBinding)
                                },500)
                                mHandler.postDelayed({
                                    mGameViewEvent.guideUpCard(applicationContext,mBinding)
                                },1500)
                                mHandler.postDelayed({
                                    mGameViewEvent.guideUpCard(applicationContext,mBinding)
                                },2500)
                                mHandler.postDelayed({
                                    showPlayCardsBrand4111()
                                },3600)
                                mHandler.postDelayed({ setOfferPriceStep1() },4600)
                                mHandler.postDelayed({ setOfferPriceRetStep2() },5600)
                                mHandler.postDelayed({ gotBrandCard4111() },6600)
                            }
                        }
                    }
                    // Same three-card timing as type 20 turn 4, but it ends by filling the bag at
                    // 3.6 s instead of playing card 4111.
                    1->{
                        mHandler.postDelayed({
                            mGameViewEvent.guideUpCard(applicationContext,mBinding)
                        },500)
                        mHandler.postDelayed({
                            mGameViewEvent.guideUpCard(applicationContext,mBinding)
                        },1500)
                        mHandler.postDelayed({
                            mGameViewEvent.guideUpCard(applicationContext,mBinding)
                        },2500)
                        mHandler.postDelayed({
                            mGameViewEvent.initGuideBagCard(applicationContext,mBinding)
                        },3600)
                    }
                    3->{
                        //公拍
                        //出底价
                        publicFirstPrice()
                    }
                    4->{
                        //暗拍
                        when(mGuideType?.turn){
                            // Turn 3 of the dark auction takes the path where the card is not won;
                            // every other turn takes the path where the player gets it.
                            3->{
                                darkFalseGotCard()
                            }
                            else->{
                                darkMeGotCard()
                            }
                        }
                    }
                    // Types 22 and 6 share the same buy step.
                    22->{
                        valueBuy()
                    }
                    6->{
                        //价值拍
                        valueBuy()
                    }
                }
            }
            TYPE.PUBLIC_LOAD_ROOM->{
                startPublicGame()
            }
            TYPE.PUBLIC_UP_CARD->{
                mGameViewEvent.guideUpCard(applicationContext,mBinding)
            }
            TYPE.PUBLIC_MINE_PUT_CARD->{
                // The bag is prepared at 200 ms and filled at 1000 ms, so the fill waits for the
                // preparation.
                mHandler.postDelayed({
                    mGameViewEvent.guideInitBag(applicationContext,mBinding)
                },200)
                mHandler.postDelayed({
                    mGameViewEvent.initGuideBagCard(applicationContext,mBinding)
                },1000)
            }
            TYPE.DARK_LOAD_ROOM->{
                startDarkGame()
            }
            TYPE.DARK_UP_CARD->{
                mGameViewEvent.guideUpCard(applicationContext,mBinding)
            }
            TYPE.DARK_MINE_PUT_CARD->{
                // Here the two steps run 100 ms apart, at 100 ms and 200 ms.
                mHandler.postDelayed({
                    mGameViewEvent.guidePutBag(applicationContext,mBinding)
                },100)
                mHandler.postDelayed({
                    mGameViewEvent.initGuideBagCard(applicationContext,mBinding)
                },200)
            }
            TYPE.UNION_LOAD_ROOM->{
                startUnionGame()
            }
            TYPE.UNION_UP_CARD->{
                // Both branches raise a card; outside round 2, the next bag placement also follows
                // 400 ms later.
                if (mGuideType?.round == 2){
                    mGameViewEvent.guideUpCard(applicationContext,mBinding)
                }else{
                    mGameViewEvent.guideUpCard(applicationContext,mBinding)
                    mHandler.postDelayed({
                        unionSecondPutBag()
                    },400)
                }
            }
            TYPE.UNION_UP_CARD_PUBLIC->{
                mGameViewEvent.guideUpCard(applicationContext,mBinding,5)
            }
            TYPE.UNION_MINE_PUT_CARD->{
                // In round 2, putting a card moves straight to the third turn; in other rounds,
                // the bag is put at 100 ms and filled at 1000 ms.
                if (mGuideType?.round == 2){
                    unionThirdTurn()
                }else{
                    mHandler.postDelayed({
                        mGameViewEvent.guidePutBag(applicationContext,mBinding)
                    },100)
                    mHandler.postDelayed({
                        mGameViewEvent.initGuideBagCard(applicationContext,mBinding)
                    },1000)
                }
            }
            TYPE.SETTLEMENT_LOAD_ROOM->{
                startSettlementGame()
            }
            TYPE.SETTLEMENT_UP_CARD->{
                // Raises the card first, then turn 3 goes to the final out-card step and other
                // turns show the put-card hint.
                mGameViewEvent.guideUpCard(applicationContext,mBinding,chooseIndex = 2)
                if (mGuideType?.turn == 3){
                    settlementFinalOutCard()
                }else{
                    settlementShowGuidePutCard()
                }
            }
            TYPE.SETTLEMENT_SHOW_BOARD->{
                // The flag is set inside the delayed block, just before the restart, so the
                // restarted stage reads it as true.
                mHandler.postDelayed({
                    GuideUtil.showBoard = true
                    startSettlementGame()
                },1000)
            }
            TYPE.VALUE1_PUT_LASTED_CARD->{
                // The card rises with the same type 2 call used for settlement before the last
                // output step runs.
                mGameViewEvent.guideUpCard(applicationContext,mBinding,chooseIndex = 2)
                value1OutputLasted()
            }
            TYPE.VALUE1_SHOW_BOARD->{
                mHandler.postDelayed({
                    GuideUtil.showBoard = true
                    renderSettleDialogStep()
                },1000)
            }
            TYPE.OUT_CARD_LOWER_STAR->{
                outLowerStarCard()
            }
            TYPE.OUT_CARD_GREEN_CARD->{
                // Round 3 takes the finishing path. In both paths event.data is force-unwrapped,
                // so a green-card event without data throws.
                if (mGuideType?.round == 3){
                    outGreenCardFinish(event.data!!)
                }else{
                    outGreenCard(event.data!!)
                }
            }
            TYPE.OUT_PRICE_GIVE_UP->{
                outPriceGiveUpProcess()
            }
            TYPE.OUT_PRICE_MONEY->{
                // The bid amount comes from event.data converted with toInt(); a null data throws
                // here.
                outPriceMoneyProcess(event.data!!.toInt())
            }
            TYPE.OUT_PRICE_ROUND2_GIVE_UP->{
                outPriceRound2GiveUpProcess()
            }
            TYPE.OUT_PRICE_ROUND2_MONEY->{
                // Same conversion as the first-round bid, but routed to the round-two handler.
                outPriceRound2MoneyProcess(event.data!!.toInt())
            }
            TYPE.GUIDE_SHOW_ZOOM_IN->{
                // Only types 1 to 4 have a zoom-in step; other types ignore this event.
                when(mGuideType?.type){
                    1 -> {//竞拍guide
                        mPricingUtil?.showGuideZoomIn()
                    }
                    2 -> {
                        showOnceGuideStep1()
                    }
                    3 -> {//公拍guide
                        mPublicUtil?.showGuideZoomIn()
                    }
                    4->{ //暗拍
                        mDarkUtil?.showGuideZoomIn()
                    }
                }
            }
            else->{
            }
        }
    }

    /*
     * Holds the state of a guided game room: step counters, reconnect and request flags, the room id,
     * user ids, and the helpers and dialogs that the other guide utilities read and write through
     * public fields. finish() tears all of this down in a fixed order. exitRoom() sends the room id to
     * the server and then runs a callback.
     */

    /**
     * Built on first access, so the API service is only created once exitRoom or another caller
     * first uses it.
     */
    val roomApi: ScriptRoomApi by lazy {
        ApiManager.create(ScriptRoomApi::class.java)
    }


    override fun finish() {
        // The exit flag and teardown come after super.finish(). The room service is nulled after
        // exitRoom so it is not reused, and mSoundUtil and mHandler are lateinit, so finish throws
        // if it runs before they are assigned.
        super.finish()
        exit = true
        ImChatMiddleWare.stopUnReadCheck()
        // 断开时，清掉内存数据
        GameData.reSetData()
        mScriptRoomService?.exitRoom()
        mScriptRoomService = null
        UserUtil.mUserInfo?.user_id = mRealUserId
        mSoundUtil.release()
        // Passing null removes every pending callback and message, so no timer step fires after
        // the activity has finished.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 打印游戏序列变化，始终返回 true
     */
    fun gameSeqHelper(seq: Int, step: String, isCheck: Boolean = false): Boolean {
        // For example, step "deal", seq 5 and mGameSep 4 log "deal:新5，旧4" under the tag SEQ.
        Logger.d("SEQ", step + ":新" + seq + "，旧" + mGameSep)
        return true
    }

    fun exitRoom(call: () -> Unit) {
        // The request body has a single entry, room_id, taken from mRoomId.
        val body = HashMap<String, Any>()
        body.put("room_id", mRoomId)
        // The request runs in GlobalScope, so it is not bound to this activity's lifecycle; call
        // runs inside the block that ApiManager.request invokes with the response.
        ApiManager.request(GlobalScope, roomApi.exitScriptRoom(body)) {
            call()
        }
    }

    /*
     * Rebuilds a tutorial room's game screen from a server game snapshot. guideLoadGameDetail stores
     * the game id and sequence, then hands the snapshot to GameData.update. The callback receives the
     * resulting GameStep and first copies per-round brand worths into GameData's tables. It then
     * dispatches on the step to handler methods such as onGmSothebysLoan, onGmSothebysOfferPrice and
     * onGmSothebysSettle, and finally redraws the top view, score, board, money and player status
     * through mRoomViewRender. GameData is shared state between this activity, the renderer and
     * CardsUtil, so it must be filled before the render calls read it.
     */

  fun guideLoadGameDetail(mData: GameDetailModel?) {
    // A null snapshot is ignored, so nothing is stored or redrawn.
    if (mData == null) return
    mData.globalData?.let { globalData ->
      globalData.gameId?.let { id -> id.saveToKeyMap("gameinfo") }
    }
    mGameSep = mData.seq
    mRoomViewRender.clearUserXinyong()
    GameData.update(this@GuideGameActivity, mData, GameDetailStepHandler(this@GuideGameActivity, mData))
  }

    /*
     * Runs a guided game screen. Setup reads the guide type from the intent, builds the sound helper
     * and the per-auction helpers against one shared binding, and then hands data loading to
     * GuideUtil. Type 100 takes the round-one path, and every other type takes the general path.
     * Incoming got-card and out-card commands are checked first against the exit flag and then against
     * the sequence check; only then do they change the shared GameData state and the table. The
     * got-card handler reads the pending put-card info in GameData and then clears it, so that info
     * must be set before it runs.
     */

    /**
     * Clicking the room id text opens the same exit dialog as the back button.
     */
    fun initClick() {
        mBinding.tvRoomId.setOnClickDelay {
            showExitDialog()
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = ActivityGuideGameBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        mGuideType = intent.getSerializableExtra("guideType") as GuideType
        // Requires user info to be loaded, since the !! throws otherwise. A recreated screen takes
        // the id kept in its saved state; otherwise the value is read here, before the non-100
        // branch below replaces that id.
        mRealUserId = savedInstanceState?.getLong("real_user_id", 0L)?.takeIf { it != 0L }
            ?: UserUtil.mUserInfo?.user_id!!
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CardsUtil.jsonCard = null
        // GameData is reset before any helper or loader below touches it.
        GameData.reSetData()
        StatusBarHelper.setStatusBarMode(this, 0)
        mRoomId = 1012098
        mIsReconn = true
        initClick()
        initObserver()
        PagUtil.loadAnimation(this, "pag/pag_table_unstart.pag", mBinding.pagTableUnstart, false, "", 1)
        PagUtil.playAnimation(mBinding.pagTableUnstart, 1) {}
        // The sound helper must exist before the render and event helpers receive it further down.
        mSoundUtil = SoundUtil(applicationContext)
        mSoundUtil.initSound()
        if (mGuideType?.type == 100) {
            mSoundUtil.initRound1Sound()
            mGameViewEvent.setGuideType(mGuideType)
        }

        mRoomViewRender.mSoundUtil = mSoundUtil
        mGameViewEvent.setSoundUtil(mSoundUtil)

        // Every helper is initialised with the same binding and this activity, so they all draw
        // into one layout.
        mPricingUtil = PricingUtil()
        mPricingUtil?.init(mBinding, this)

        mPublicUtil = PublicUtil()
        mPublicUtil?.init(mBinding, this)

        mDarkUtil = DarkUtil()
        mDarkUtil?.init(mBinding, this)

        mUnionUtil = UnionUtil()
        mUnionUtil?.init(mBinding, this)

        mValue1Util = Value1Util()
        mValue1Util?.init(mBinding, this)

        mSettlementUtil = SettlementUtil()
        mSettlementUtil?.init(mBinding, this)
        // Requires a looper on the calling thread; the !! throws otherwise.
        mHandler = Handler(Looper.myLooper()!!)

        if (mGuideType?.type == 100) {
            mBinding.tvRounds.text = "新手引导·第一回合"
            val userList = intent.getSerializableExtra("userList")
            // Without the user list the round-one flow cannot start, so the screen closes and
            // GuideUtil is never called.
            if (userList == null) {
                finish()
                return
            }
            roomUser = userList as RoomUser
            GuideUtil.loadRound1Data(this)
        } else {
            UserUtil.mUserInfo?.user_id = mGuideUserId
            GuideUtil.loadData(applicationContext, mGuideType!!, this)
        }
        if (savedInstanceState != null) {
            /**
             * A missing or mismatched entry keeps the field's current value instead of throwing.
             */
            savedInstanceState?.apply {
                mGuideType = savedInstanceState.getSerializable("guideInfo") as? GuideType ?: mGuideType
                mRoomDetail = savedInstanceState.getSerializable("roomDetail") as? RoomDetailModel ?: mRoomDetail
                mRoomId = savedInstanceState.getInt("room_id")
            }
            // Binds to the calling thread's looper; the !! holds here because this runs from onCreate
            // on the main thread.
            mHandler = Handler(Looper.myLooper()!!)
            // 用户加入默认模拟的房间信息
            mRoomDetail?.posInfo?.forEach {
                // Each seat is wrapped and posted as a kind _1 event, which the observer below turns
                // into a seat update.
                val roomUserInfo = RoomUserInfo()
                roomUserInfo.posInfoModel = it
                UserChangeEvent.getInstance().postSequence(UserChangeEvent.CallBackRoomInfoDataInfo.CallBackUserInfoChangeRoomControl, UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_1, roomUserInfo)
            }

            // Handles an event only when its setter asks to notify and its key is non-null, then
            // branches on what; only kind _1 changes state.
            UserChangeEvent.getInstance().observe(this) {
                if (it.setter.notify) {
                    it.value.key?.run {
                        LogUtils.log("执行序列化操作 $it")
                        when (it.what) {
                            UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_1 -> {
                                val roomUserInfo = it.anyValue as RoomUserInfo
                                var isNewUser = false
                                // The seat count is the room's maximum number of players.
                                val posSize = mRoomDetail!!.posInfo.size // 最大玩家数量
                                val newUser = roomUserInfo.posInfoModel
                                val joinUserId = newUser!!.userInfo?.user_id ?: 0

                                // 有效加入用户数量
                                var joinUserSize = 0
                                // 用户更新如果房间位置没有设置默认值
                                // 当前房间没有人在线不需要进行更新操作
                                for (i in 0 until posSize) {
                                    // The scan counts occupied seats and stops at the first seat whose
                                    // user id equals the joining id. An empty seat counts as id 0.
                                    // Example: seats [A, empty, B] and an event for B give counts 1,
                                    // 1, 2 and a match at index 2. The match adds one more, for 3, and
                                    // clears isNewUser.
                                    val posInfoModel: PosInfoModel = mRoomDetail!!.posInfo.get(i) as PosInfoModel
                                    if (posInfoModel.userInfo != null) {
                                        ++joinUserSize
                                    }
                                    val userInfo = posInfoModel.userInfo
                                    val userId = userInfo?.user_id ?: 0
                                    if (userId == joinUserId) {
                                        //更新信息操作
                                        posInfoModel.userInfo = newUser.userInfo
                                        // While cards are shown, the current user's own seat is not
                                        // inserted into the render list.
                                        if (!(mRoomDetail!!.isShowCard && joinUserId == UserUtil.mUserInfo!!.user_id)) {
                                            mRoomViewRender!!.posInfoListLiveData[i] = posInfoModel
                                        }
                                        joinUserSize++
                                        isNewUser = false
                                        break
                                    } else {
                                        isNewUser = true
                                    }
                                }
                                // With cards shown, the seat list is reordered so that it starts at
                                // the current user.
                                var isShowCard: Boolean = mRoomDetail!!.isShowCard
                                if (isShowCard) {
                                    updateResetUserList()
                                    val posInfoModels = ArrayList<PosInfoModel?>()
                                    posInfoModels.addAll(mRoomDetail!!.posInfo)
                                }
                                if (isNewUser && joinUserSize < posSize) {
                                    //新用户加入

                                }
                            }
                            UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_2 -> {}
                            UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_3 -> {}
                            UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_4 -> {}
                            UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_5 -> {}
                        }
                    }
                }
                // Release runs for every emission, whether or not it was handled, and it needs a
                // non-null eventId that is an Int.
                UserChangeEvent.getInstance().release(it.value.key, it.value.eventId!!);
            }
            // Sharing the handler keeps the renderer's posted work in the same queue as the guide
            // steps.
            mRoomViewRender.setInsHandler(mHandler);
            // Guide data is applied only when a guide type was restored.
            mGuideType?.let { setGuideData(it) }
        }
    }

    /** The restored lesson type goes to the view event, as on a first start. */
    private fun setGuideData(guideType: GuideType) {
        mGameViewEvent.setGuideType(guideType)
    }

    /** Outside round 2 of the union lesson the raised card goes out as UNION_MINE_PUT_CARD does it. */
    private fun unionSecondPutBag() {
        mHandler.postDelayed({
            mGameViewEvent.guidePutBag(applicationContext,mBinding)
        },100)
        mHandler.postDelayed({
            mGameViewEvent.initGuideBagCard(applicationContext,mBinding)
        },1000)
    }

    fun isFirstLoadSep() = isFirstLoadSep

    /**
     * 请求游戏详情
     */
    fun loadGameDetail() {
        // Set before the request goes out; the error callback resets it.
        mIsRequestGameDataing = true
        ApiManager.request(lifecycleScope, roomApi.getGameDetail(mRoomId), error = {
            mIsRequestGameDataing = false
        }) { result ->
            // 初始化gameInfo
            result?.globalData?.gameId?.let { gameInfo ->
                gameInfo.saveToKeyMap("gameinfo")
            }
            // Copies the response sequence into mGameSep before GameData is updated from the same
            // result.
            mGameSep = result!!.seq
            mRoomViewRender.clearUserXinyong()
            GameData.update(this, result) {}
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Handles a got-card command in three steps. It returns early after exit or when the sequence
     * check fails. Otherwise it renders the outcome inside mRoomViewRender's scope, then plays the
     * shot-type effect unless the status is 2 or 3, and finally resets the per-round counters.
     */
    fun onCmdGmSothebysGotBrand(model: CmdGmSothebysGotBrandModel?) {
        if (exit) return
        // A null model throws at the !!.
        if (gameSeqHelper(model!!.seq, "得牌").not()) return
        mRoomViewRender.run {
            mBinding.rlMyCardsZone.let { rlMyCardsZone ->
                CardsUtil.renderLightCard(rlMyCardsZone.children.toList() as List<ImageView>)
            }
            clearUserPutCardFlag(this@GuideGameActivity)
            renderFiveCountDown(this@GuideGameActivity, false, 0)
            mBinding.pagTableStart.setVisible(true)
            PagUtil.loadAnimation(
                this@GuideGameActivity,
                "pag/pag_table_got.pag",
                mBinding.pagTableStart,
                false,
                "",
                1
            )
            PagUtil.playAnimation(mBinding.pagTableStart, 1) {}
            GameData.lastJoinId = ""
            // Walks the cards of the pending put. That put is cleared further down, so this loop
            // must run before the reset.
            GameData.mDataPutCardInfo?.brands?.forEach {
                val card = CardsUtil.getCardInfoById(this@GuideGameActivity, it)
                // 一口价或者暗拍
                if (card.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                    // 如果是暗拍，先亮出暗拍信息
                    if (card.auctionType == CardsUtil.CardType.DARK_PRICE.type) {
                        model.userOfferPrices.forEach { shootPriceModel ->
                            renderPutPricePop(
                                this@GuideGameActivity,
                                true,
                                shootPriceModel.userId,
                                if (shootPriceModel.isGiveUp) -1 else shootPriceModel.price,
                                card.auctionType == CardsUtil.CardType.DARK_PRICE.type,
                                card.isFake
                            )
                        }
                    }
                    // True only when the last brand in the command has auction type 1. For
                    // example, brands [a, b] where b has type 1 gives true whatever a's type is.
                    val worsen = CardsUtil.getCardInfoById(
                        this@GuideGameActivity,
                        model.brands[model.brands.size - 1]
                    ).auctionType == 1

                    // 得牌的收牌移除卡牌
                    renderPutPricePop(
                        this@GuideGameActivity,
                        false,
                        0,
                        0,
                        card.auctionType == CardsUtil.CardType.DARK_PRICE.type,
                        card.isFake,
                        worsen,
                        model.userId
                    )
                }
            }
            // Saved before mDataPutCardInfo is nulled. Falls back to 0 when no put was pending.
            cardPushUserId = GameData.mDataPutCardInfo?.userId ?: 0
            GameData.mDataPutCardInfo = null
            // Passes the ids of occupied seats only; seats with null userInfo are dropped by
            // mapNotNull.
            renderHeadCountDown(
                this@GuideGameActivity,
                false,
                mRoomDetail!!.posInfo.mapNotNull {
                    it.userInfo ?: return@mapNotNull null
                    it.userInfo!!.user_id
                },
                0
            )
            //玩家钱数变动
            model.chgFunds.indices.forEach { index ->
                GameData.mDataUserHandCard.firstOrNull {
                    it.userId == model.chgFunds[index].userId
                }?.let {
                    it.funds += model.chgFunds[index].incrFunds
                }
            }
            //玩家赢得牌添加
            GameData.mDataUserHandCard.firstOrNull {
                it.userId == model.userId
            }?.let {
                // The win list is created on first use so the addAll below has a target.
                if (it.handWinsBrands == null) {
                    it.handWinsBrands = arrayListOf()
                }
                model.userStatus.let { status ->
                    if (status == 2 || status == 3) return@let
                    it.handWinsBrands.addAll(model.brands)
                }
            }
            //钱币动画
            renderMoneyAnimation(model.chgFunds, model.userId, false)
            // For statuses 2 and 3 the cards go to the out-card rendering. Otherwise the got-card
            // animation runs, and its callback refreshes the card counts and win piles.
            if (model.userStatus == 2 || model.userStatus == 3) {
                renderCurrentWinsCardsPartCount(this@GuideGameActivity, null, model.brands.size)
                renderOnePriceOutCard(this@GuideGameActivity, model.brands)
            } else {
                renderGotCard(this@GuideGameActivity, model.brands, model.userId) {
                    renderPlayersCardsNum()
                    renderPlayersWinCards(this@GuideGameActivity)
                    renderCurrentWinsCardsPartCount(this@GuideGameActivity)
                }
            }
            // Closes a price dialog that is still on screen.
            setPriceDialog?.run { if (visibility == View.VISIBLE) removeSelf() }
        }
        // The counters reset so the next round starts from zero.
        nowShotType = 0
        nowPirceCount = 0
        nowGiveUpCount = 0
    }

    /**
     * Handles an out-card command. The countdowns stop before the sequence check, so even a
     * rejected command stops them. An accepted command advances the round and redraws the table.
     */
    fun onCmdGmSothebysOutsBrand(model: CmdGmSothebysOutsBrandModel?) {
        if (exit) return
        CountDownUtil.stop()
        CountDownHeadUtil.stop()
        if (gameSeqHelper(model!!.seq, "补牌").not()) return
        // Incremented before the top view is redrawn.
        ++GameData.currentround
        mRoomViewRender.renderTopView(this)
        GameData.lastJoinId = ""
        // Clears the pending put, so a later got-card command finds no put info left.
        GameData.mDataPutCardInfo = null
        mRoomViewRender.renderGameStepPag(this) {}
    }

    /*
     * Drives the guided tutorial game screen by reacting to room events: game start, a player passing,
     * round end and the loan step. Each handler first returns when exit is set, and most then ask
     * gameSeqHelper to accept the event's seq. Accepted events update the shared GameData object and
     * hand drawing to GuideRoomViewRender and animations to GuideGameViewEvent. mRoomDetail must be
     * set before any handler runs, since its seat data is read with !!. Round end shows a
     * RoundEndView, and the loan step removes any open settle dialog and opens a DaikuanDialog.
     */

    fun onCmdGmSothebysPass(model: CmdGmSothebysPassModel?){

        if (exit){
            return
        }

        // gameSeqHelper decides from the event seq whether this event is handled; a false result
        // drops it before any UI changes.
        if (!gameSeqHelper(model!!.seq,"过",true)) {
            return
        }

        //自己过牌时点亮手牌
        if (model.userId.toLong() == UserUtil.mUserInfo?.user_id && GameData.lastJoinId != "") {
            // Cards light up only when the passer is the local user and GameData.lastJoinId is not
            // empty.
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<ImageView>)
        }
        //头像倒计时
        mRoomViewRender.renderHeadCountDown(this, false, listOf(model.userId.toLong()), 0)
        //出价气泡
        mRoomViewRender.renderPutPricePop(this, true, model.userId.toLong(), 0, false, false)

        val giveUpCount = ++nowGiveUpCount
        //不是最后一个放弃时播放过牌音效
        if (giveUpCount != mRoomDetail?.posInfo!!.size - 1) {
            mRoomViewRender.getUserInfoById(model.userId.toLong())?.let { userInfo ->
                val sounds = listOf(SoundUtil.PLAY_SOUND.PASS, SoundUtil.PLAY_SOUND.P)
                // (0..1).random() picks index 0 or 1, so either sound is equally likely, voiced by
                // the passer's gender; nothing plays if the user is not found.
                mSoundUtil.playSoundEffectByGender(sounds[(0..1).random()], userInfo.gender)
            }
        }
    }

    override fun onDestroy() {
        //解除
        EventBus.getDefault().unregister(this)
        // Clears the shared GuideUtil.outState when the screen is destroyed.
        GuideUtil.outState = null
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    fun onGameStart(model: GameStartModel?){

        if (exit){
            return
        }

        if (!gameSeqHelper(model!!.seq,"游戏开始")) {
            return
        }


        // 保存游戏记录的key
        saveToKeyMap(model.gameId, "gameinfo")

        //重置座位序号
        for (i in model.users.indices) {
            // Seat order follows model.users: users [B, A] gives B pos 0 and A pos 1, and the sort
            // below puts B first. Seats whose user is absent keep their old pos.
            mRoomDetail!!.posInfo.find {
                it.userInfo?.user_id == model.users[i].userId
            }?.pos = i
        }
        //按座位序号正序排序
        mRoomDetail!!.posInfo = mRoomDetail!!.posInfo.sortedBy { it.pos }
        //更新用户现有位置
        updateResetUserList()
        //更新用户头像列表
        mRoomViewRender.renderUsersInfo(this)

        // Marks the room as playing, starts at round 1 and stores every player's hand in GameData
        // for the renderers.
        mRoomDetail!!.info.gameStatus = 1
        //回合数
        GameData.currentround = 1
        GameData.mDataUserHandCard = model.users.toMutableList()
        val watchingId = if (GameData.isAudience()){
            //观战者显示初始的座位玩家手牌
            GameData.lookUserId
        } else
        //自己id
            UserUtil.mUserInfo!!.user_id
        //头像隐藏倒计时
        mRoomViewRender.renderHiddenReady()
        //渲染卡牌
        mRoomViewRender.renderCardView()
        //渲染button
        mRoomViewRender.renderBtn()
        //移除放弃角标
        mRoomViewRender.clearUserXinyong()
        //挂牌信息
        mRoomViewRender.renderCenterView()
        //渲染游戏进度
        mRoomViewRender.renderGameStepPag(this) {
            //渲染自己手牌
            mBinding.rlMyCardsZone.removeAllViews()
            // The own hand is rebuilt only after the step animation finishes, and the zone is
            // emptied first so cards are not drawn twice.
            mRoomViewRender.renderMyCards(this, callRender = GameStartTableAction(this))
        }


    }


    fun onGmSothebysEnd(model: GmSothebysEndModel?){

        if (exit){
            return
        }

        mGameViewEvent.hiddenValuePop()

        //隐藏正在托管
        hostingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        //清除放弃标
        mRoomViewRender.clearUserPutCardFlag(this)
        // Setting GAME_SETTLE and clearing lastJoinId means a later pass no longer lights the own
        // cards.
        GameData.mDataGameStep = GameStep.GAME_SETTLE
        GameData.lastJoinId = ""
        //隐藏计时
        mRoomViewRender.renderStepRemind(this, 0L, 0)
        //找到当前玩家的结算信息
        val mScoreModel = if (GameData.isAudience()){
            model!!.scores.find {
                it.userId == mRoomDetail!!.posInfo[0].userInfo?.user_id
            }
        } else
            model!!.scores.find {
                it.userId == UserUtil.mUserInfo!!.user_id
            }

        // Net funds for the round, e.g. incrFunds 1000, loanFunds 300, interest 30, deductionFunds
        // 0 gives 670.
        val endMoney = mScoreModel!!.incrFunds - mScoreModel.loanFunds - mScoreModel.interest - mScoreModel.deductionFunds

        // Row currentround - 1 of mDataRoundInfo is filled by color: slot 0 takes the worth of
        // color 1, slot 1 that of color 2, and each color must be in curWorths or !! throws.
        for (i in 0 until GameData.mDataRoundInfo[GameData.currentround - 1].size){
            val color = i + 1
            GameData.mDataRoundInfo[GameData.currentround - 1][i] =
                model.curWorths.find { it.color == color }!!.worth
        }

        val mockModel1 = GmSbBrandWorthModel(4,30)
        val mockModel2 = GmSbBrandWorthModel(1,20)
        val mockModel3 = GmSbBrandWorthModel(3,10)
        val mockModel4 = GmSbBrandWorthModel(2,0)
        val mockModel5 = GmSbBrandWorthModel(5,0)

        // 模拟数据
        var mockModel = GmSothebysSettleModel(model.seq, model.roomId.toInt(),model.duration,model.curRounds,
            mutableListOf(mockModel1,mockModel2,mockModel3,mockModel4,mockModel5),model.scores.toMutableList())


        mockModel.scores.find {
            it.userId == mGuideUserId
        }?.incrFunds = 1350

        mockModel.scores.find {
            it.userId == mGuideUserId
        }?.interest = 0

        val settleBoardView = RoundEndView(this)
        settleBoardView.initView(GameData.currentround) {
            //展示牌效果
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<ImageView>)
            //渲染信息
            mRoomViewRender.renderScore(this,mockModel)
            //渲染得分榜
            mRoomViewRender.renderBoard(this)
            //更新马上获得总分
            mRoomViewRender.renderScoreBuling(this)
            //显示当前信用
            mRoomViewRender.renderMyMoney(endMoney)

            // Reads the first five score rows from the layout manager; each must already be laid
            // out, since a missing row throws through !!.
            for (i in 0 until 5) {
                PagUtil.removeAnimation(mBinding.rvScore.layoutManager!!.findViewByPosition(i)!!.findViewById<PAGView>(com.belvetra.sfb.R.id.pag_end_remind))
                //清除信用可领取光圈
                mBinding.rvScore.layoutManager!!.findViewByPosition(i)!!.findViewById<View>(com.belvetra.sfb.R.id.pag_end_remind).setVisible(false)
            }

            // After the 500 board animation, seat funds are redrawn from the settle model and the
            // table is cleared using the event duration.
            mGameViewEvent.boardAnimation(this, true, 500,mBinding) {
                //渲染结算后的头像信用
                mRoomViewRender.renderScoreChangeView(this,mockModel)
                // 清除桌面信息
                mRoomViewRender.renderClearTableInfo(model.duration)
                GmSothebysSettleDelayAction(this, mockModel, model)()
            }
        }
    }


    fun onGmSothebysLoan(model: GmSothebysLoanModel?){

        if (exit){
            return
        }

        if (!gameSeqHelper(model!!.seq,"贷款")) {
            return
        }

        mGameViewEvent.hiddenValuePop()

        GameData.mDataGameStep = GameStep.GAME_WAIT_LOAN

        //计时器
        mRoomViewRender.renderStepRemind(this, 0L, 0)
        // 清除桌面信息
        mRoomViewRender.renderClearTableInfo(model.duration)


        // A settle dialog still on screen is removed so it does not stay on screen during the loan
        // step.
        if (mSettleDialog != null && mSettleDialog!!.isShow){
            mSettleDialog!!.removeSelf()
        }

        // When GameData reports a failed game, the table is still cleared but no loan dialog
        // opens.
        if (GameData.isGameFail()){
            return
        }
        // The callback updates the shown funds only for a positive money value and clears the
        // table again only for a positive duration; zero leaves both unchanged.
        mLoanDialog = DaikuanDialog(this,mRoomDetail!!.info.id,model.duration){ money, duration ->
            if (money > 0) {
                mRoomViewRender.renderMyMoney(money)
            }
            if (duration > 0) {
                mRoomViewRender.renderClearTableInfo(duration)
            }
        }
        mLoanDialog?.showDialog()
    }


    /*
     * Reacts to bid broadcasts in a guided auction game, choosing from the broadcast's shoot type
     * which countdowns, price bubbles and bid dialogs to show. Each broadcast must pass the sequence
     * check, then closes any open bid popups, sets the shared GameData step to waiting for a price and
     * re-renders before branching. State is shared through GameData (put-card info, hand cards, step),
     * the room's seat list and the two dialog fields, which the branches check so that a dialog is not
     * opened twice. mRoomDetail and GameData.mDataPutCardInfo must be filled before a broadcast
     * arrives, because the branches dereference them with !!.
     */
    /**
     * Keeps the per-room guide state that the bid broadcast handler reads and updates on every call.
     */

    /**
     * 出价广播
     */
    fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?) {
        // When gameSeqHelper returns false for this seq, the whole broadcast is dropped and no
        // state changes. A null model throws here, before the try block can catch it.
        if (!gameSeqHelper(model!!.seq, "出价")) {
            return
        }
        // The exit flag is checked only after the sequence check, so a broadcast can pass that
        // check and still be ignored.
        if (exit == true) {
            return
        }
        nowShotType = model.shootType
        // Both tracking fields are updated before any rendering, so they still change even if a
        // later step throws and ends in the toast.
        nowPirceCount++
        try {
            //拍卖状态改变
            mGameViewEvent.onePriceSetDialog?.let {
                // A new auction state replaces the previous prompt, so an open one-price dialog is
                // removed first.
                if (it.isShow) {
                    mGameViewEvent.onePriceSetDialog?.removeSelf()
                }
            }
            //防止两个同时弹出
            onePriceDialog?.let {
                if (it.isShowing) {
                    onePriceDialog?.dismiss()
                }
            }
            // The step has to be set before renderGameStep, because the renderer draws from
            // GameData.mDataGameStep.
            GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_PRICE
            mRoomViewRender.renderGameStep(this)

            when (model.shootType) {
                // 第一次出价
                1 -> {
                    // The price bubble is attached to the player who put the card, using the
                    // broadcast's current price, not to the bidder in model.userId.
                    mRoomViewRender.renderPutPricePop(this, true, GameData.mDataPutCardInfo!!.userId, model.curPrice, show = false, isBigger = false, giveUp = true)
                    mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!))
                    mRoomViewRender.renderHeadCountDown(this, true, listOf(model.userId), model.duration)
                    // In a failed game the countdown and reminder are still drawn, but no bid
                    // dialog opens.
                    if (GameData.isGameFail()) {
                        return
                    }
                    // Only the local user who is being asked to bid gets the one-price dialog. Its
                    // callback ignores all three arguments.
                    if (model.userId == UserUtil.mUserInfo?.user_id) {
                        onePriceDialog = GuideOnePriceView(
                            this,
                            mRoomViewRender.mGameView.rootDialog,
                            model.curPrice
                        ) { _ -> }
                        onePriceDialog!!.showDialog()
                    }
                }

                // 拍卖循环出价
                2 -> {
                    mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!))
                    mRoomViewRender.renderHeadCountDown(this, true, listOf(model.userId), model.duration)
                    if (model.isReconnected) {
                        if (model.isReconnected && model.shootUserPrice != null &&
                            model.shootUserPrice.isNotEmpty()
                        ) {
                            val tempL = model.shootUserPrice.toMutableList()
                            // The helper gets a copy, so the original list keeps its order. The
                            // index it returns is then read from model.shootUserPrice.
                            var n = mRoomViewRender.getDarkGetterPriceFirst(tempL)
                            val lastTemp = model.shootUserPrice[n]
                            mRoomViewRender.renderPutPricePop(this, true, lastTemp.userId, lastTemp.price, show = false, isBigger = false, giveUp = false, hasNext = false)
                        }
                    }
                    // Only a broadcast naming mGuideUserId as bidder opens the set-price dialog.
                    // For other bidders, type 2 does nothing after the countdown.
                    if (model.userId == mGuideUserId) {
                        // This check stops a second set-price dialog from stacking on one that is
                        // still showing.
                        if (setPriceDialog?.isShow == true) return
                        if (GameData.isGameFail()) {
                            return
                        }
                        try {
                            val dialog = GuideSetPriceDialogView(
                                this,
                                mRoomViewRender.mGameView.rootDialog,
                                mRoomId.toLong(),
                                false,
                                GameData.mDataPutCardInfo!!.brands,
                                false,
                                model.curPrice,
                                this.lifecycleScope,
                                guideType = mGuideType
                            )
                            setPriceDialog = dialog
                            dialog.showDialog()
                        } catch (e: Exception) {
                            ToastUtils.show(e.toString())
                            return
                        }
                        //拿fake
                        if (mPutCardTurn) {
                            // Only when mPutCardTurn is true and mGuideType has exactly these type
                            // and turn values does the give-up guide run.
                            if (mGuideType?.type == 20 && mGuideType?.turn == 3) {
                                // A foreground guide shows the give-up prompt at once, while a
                                // background guide only records the flag through GuideUtil.
                                if (!isBackgroundGuide) {
                                    showOnceGuideGiveUp()
                                    return
                                }
                                GuideUtil.isOnceGiveUp = true
                                return
                            }
                        }
                        return
                    }
                }

                // 暗拍循环出价
                3 -> {
                    mRoomViewRender.renderStepRemind(this, 0, 0)
                    // Countdowns go to every seated user who has not given up and whose status is
                    // 0 or 1. For example, with three seats where one is empty and one has given
                    // up, only one avatar counts down.
                    val lst = mRoomDetail!!.posInfo
                    val lstNeedCountDownUid = ArrayList<Long>()
                    for (i in lst) {
                        var targetUserDarkCount = model.shootUserPrice.find { it.userId == i.userInfo?.user_id }
                        if (targetUserDarkCount?.isGiveUp == true) {
                            continue
                        }
                        if (i.userInfo == null || i.userInfo!!.status != 0 && i.userInfo!!.status != 1) {
                            continue
                        }
                        lstNeedCountDownUid.add(i.userInfo!!.user_id)
                    }
                    mRoomViewRender.renderHeadCountDown(this, true, lstNeedCountDownUid, model.duration)
                    //展示最近一次的出价
                    if (model.isReconnected && model.shootUserPrice != null &&
                        model.shootUserPrice.isNotEmpty()
                    ) {
                        val tempL = model.shootUserPrice.toMutableList()
                        var n = mRoomViewRender.getDarkGetterPriceFirst(tempL)
                        val lastTemp = model.shootUserPrice[n]
                        // When the top bidder has given up, only a toast appears and no price
                        // bubble is drawn.
                        if (lastTemp.isGiveUp) ToastUtils.show("最高出价者已放弃")
                        if (!lastTemp.isGiveUp) {
                            mRoomViewRender.renderPutPricePop(this, true, lastTemp.userId, lastTemp.price, show = false, isBigger = false, giveUp = false, hasNext = false)
                        }
                    }
                    // 自己已经放弃了，就不会出现出价了
                    if (model.shootUserPrice.find { it.userId == UserUtil.mUserInfo?.user_id }?.isGiveUp == true) return
                    // 我已经是最高出价了，也不会出现
                    if (model.shootUserPrice.find { it.userId == UserUtil.mUserInfo?.user_id }?.price == model.curPrice && model.curPrice != 0) {
                        if (model.isReconnected) {
                            val myModel =
                                model.shootUserPrice.find { checkIsMe(it.userId) } ?: return
                            if (model.curPrice > myModel.price) {
                                // 表示我没出价，但是我是第一轮的最高出价者，那么我可以知道我的实际出价
                                val findMyFund = GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo?.user_id }?.funds
                                // The starting price is the lower of curPrice and the user's
                                // funds, with missing funds counted as 0. For example, funds 300
                                // and curPrice 500 give 300.
                                setPriceDialog = GuideSetPriceDialogView(
                                    this,
                                    mRoomViewRender.mGameView.rootDialog,
                                    mRoomId.toLong(),
                                    true,
                                    GameData.mDataPutCardInfo!!.brands,
                                    false,
                                    if ((findMyFund
                                            ?: 0) >= model.curPrice
                                    ) model.curPrice else (findMyFund ?: 0),
                                    lifecycleScope
                                )
                                setPriceDialog?.showDialog()
                            } else {
                                ToastUtils.show("当前你已是最高出价用户")
                            }
                            return
                        }
                        return
                    }
                }

                // 暗拍出价弹窗
                4 -> {
                    // 本轮第一张非加价卡是否为假卡
                    var isFakeCard = false
                    // Only the first brand that is not a join-price card decides isFakeCard. If
                    // the list is empty or holds only join-price cards, isFakeCard stays false.
                    for (cardId in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
                        val cardInfo = CardsUtil.getCardInfoById(this, cardId)
                        if (cardInfo.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                            isFakeCard = cardInfo.isFake
                            break
                        }
                    }
                    // Seated users with status 0 or 1 count down, except the card's owner when
                    // that card is fake.
                    val lstNeedCountDownUid = ArrayList<Long>()
                    for (i in mRoomDetail!!.posInfo) {
                        if (i.userInfo != null) {
                            val putCardInfo = GameData.mDataPutCardInfo
                            val isPutCardUser = putCardInfo != null && putCardInfo.userId == i.userInfo!!.user_id
                            // 出了假卡的出牌者不参与倒计时
                            if (isPutCardUser && isFakeCard || i.userInfo == null) {
                                continue
                            }
                            if (i.userInfo!!.status != 0 && i.userInfo!!.status != 1) {
                                continue
                            }
                            lstNeedCountDownUid.add(i.userInfo!!.user_id)
                        }
                    }
                    mRoomViewRender.renderHeadCountDown(this, true, lstNeedCountDownUid, model.duration)
                    // When a set-price dialog is already showing, the handler returns here, before
                    // the step reminder and before a new dialog is built.
                    if (setPriceDialog?.isShow == true) return
                    mRoomViewRender.renderStepRemind(this, 0, 0)
                    // The dialog is built before the checks below, so setPriceDialog is replaced
                    // even when the dialog is never shown. Its click callback re-renders the
                    // reminder with -2 for a dark bid and -1 otherwise.
                    setPriceDialog = GuideSetPriceDialogView(
                        this,
                        mRoomViewRender.mGameView.rootDialog,
                        mRoomId.toLong(),
                        false,
                        GameData.mDataPutCardInfo!!.brands,
                        false,
                        model.curPrice,
                        lifecycleScope,
                        darkCall = { price, dark ->
                            mRoomViewRender.renderStepRemind(this@GuideGameActivity, 0, if (dark) -2 else -1, price)
                        }
                    )
                    // The owner of a fake card is never offered a bid in this round.
                    if (GameData.mDataPutCardInfo?.userId == UserUtil.mUserInfo?.user_id && isFakeCard) return
                    LogUtils.log("出价信息", model.shootUserPrice)
                    // With no bid list at all, the dialog opens without looking for the user's own
                    // entry.
                    if (model.shootUserPrice == null) {
                        setPriceDialog?.showDialog()
                        return
                    }
                    // If the list has no entry for the local user, nothing is shown.
                    val selfUserId = model.shootUserPrice.find { checkIsMe(it.userId) }
                        ?: return
                    // A price of -1 opens the dialog. Any other value is shown in the reminder as
                    // the user's existing bid, along with the reconnect flag.
                    if (selfUserId.price == -1) {
                        setPriceDialog?.showDialog()
                    } else mRoomViewRender.renderStepRemind(this, UserUtil.mUserInfo?.user_id ?: 0L, 0, selfUserId.price, false, model.isReconnected)
                }
            }
        } catch (e: Exception) {
            // Any exception from the branches ends the handler with its text shown as a toast
            // instead of escaping to the caller.
            ToastUtils.show(e.toString())
        }
    }

    /*
     * Runs a game screen whose steps are scripted. EventBus subscribers react to popup, price and
     * button events. They post follow-up steps on mHandler and pick them by mGuideType. The onGmSothebys handlers take models for offers,
     * card plays, settlement and status changes. They write shared GameData state (put-card info, game
     * step, last join id, round worth table) and call mRoomViewRender and mGameViewEvent to redraw.
     * Settlement chains a settle dialog, a round-end view and a board animation.
     */

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        LogUtils.log("实例被销毁")
        super.onRestoreInstanceState(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceEvent(t: Round1PriceEvent){
        // Only type 12 is handled; other types are ignored.
        if (t.type==12){
            round1OutCardByUser2OutPrice()
        }
    }

    /**
     * 按钮事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMePutCard(t: Round1MePutCardEvent){
        // Types 21, 31 and 41 run their step at once, and any other type does nothing.
        when(t.type){
            11->{
                mBinding.btnPutCard.tag = ""
                mHandler.postDelayed({ playMyCard1311AndHideTips() }, 100)
                mHandler.postDelayed({ showMyOutPriceLeftTips() }, 500)
            }
            21->{
                round1_2OutCardByUser1Click()
            }
            31->{
                round1_3OutCardByUser1Click()
            }

            41->{
                round1_4OutCardByUser1Click()
            }
        }
    }

     fun onGmSothebysOfferPriceRet(model: GmSothebysOfferPriceRetModel?){
        if(exit) return
        //压价
        mRoomViewRender.renderHeadCountDown(this,false,
            listOf(model!!.userId.toLong()), 0)
        if(onePriceDialog?.isShowing == true){
            onePriceDialog?.dismiss()
        }
        // With no stored played cards, the method ends here, after only the countdown reset and
        // the dialog dismissal.
        if(GameData.mDataPutCardInfo?.brands == null) return
        if (nowPirceCount>1){
            if (nowShotType==3||nowShotType==2){
                val userInfo = mRoomViewRender.getUserInfoById(model.userId.toLong())
                if (userInfo != null) {
                    // (0..1).random() yields 0 or 1, so FOLLOW or BIG_YOU is chosen with equal
                    // chance. It is voiced by the offerer's gender, and skipped when that user is
                    // not found.
                    mSoundUtil.playSoundEffectByGender(listOf(SoundUtil.PLAY_SOUND.FOLLOW,SoundUtil.PLAY_SOUND.BIG_YOU)[(0..1).random()],userInfo.gender)
                }
            }
        }
        GameData.mDataPutCardInfo?.brands!!.forEach {join->
            val cardInfo = CardsUtil.getCardInfoById(this,join)
            // Each card id from the last play whose auctionType is not JOIN_PRICE gets a price
            // pop. The pop carries the offer price plus dark, fake and one-price flags taken from
            // that card's info.
            if (cardInfo.auctionType!=CardsUtil.CardType.JOIN_PRICE.type){
                mRoomViewRender.renderPutPricePop(this, true,
                    model.userId.toLong(), model.price,
                    cardInfo.auctionType==CardsUtil.CardType.DARK_PRICE.type,
                    cardInfo.isFake, cardInfo.auctionType==CardsUtil.CardType.ONE_PRICE.type, 0, true )
                setPriceDialog?.let {
                    if (it.isShow){
                        model.price
                    }
                }
            }
        }
    }

    /**
     * 玩家出牌
     */
    fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?){
        //出牌
        if(exit) return
        // Stored before any rendering, because the renderers and the later offer handler read
        // GameData.mDataPutCardInfo.
        GameData.mDataPutCardInfo = model
        // Only the local player's own play clears the selected card ids.
        if(model!!.userId == UserUtil.mUserInfo?.user_id){
            mGameViewEvent.chooseIds.clear()
        }
        //手牌列表删除这一张牌
        mRoomViewRender.removeCardView(this,model.userId,model.brands)
        //更新手牌状态
        mRoomViewRender.renderPlayersCardsNum()
        //出牌动画
        mRoomViewRender.renderTablePutCard(this)
        mRoomViewRender.renderPutCardAnimation(model)

        mRoomViewRender.renderCurrentWinsCardsPartCount(
            this,
            model
        )
        mRoomViewRender.renderHeadCountDown(this,false,
            listOf(model.userId), 0, true)

        // Card events are rebound after removeCardView changes the hand views.
        mGameViewEvent.bindUserCardEvent(this, mBinding)

        mGameViewEvent.hiddenValuePop()

        // 单张跟价牌：记录并等待跟牌
        if(model.brands.size == 1){
            // A single card with auctionType 5 sets lastJoinId and moves the step to
            // GAME_WAIT_PUT_JOIN. The top view is then redrawn. Audience members stop here, so
            // their hand is not darkened.
            if (CardsUtil.getCardInfoById(this, model.brands[0]).auctionType == 5){
                GameData.lastJoinId = model.brands[0]
                GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_JOIN
                mRoomViewRender.renderTopView(this)
                if(GameData.isAudience()) return
                CardsUtil.renderDarkCard(
                    this,
                    mBinding.rlMyCardsZone.children.toList() as List<ImageView>,
                    -1,
                    CardsUtil.getCardInfoById(this, model.brands[0])
                )
            }
        }

    }

    /**
     * 结算
     */
    fun onGmSothebysSettle(model: GmSothebysSettleModel?, forceSettle: Boolean){
        if(exit) return
        // When gameSeqHelper rejects model.seq, nothing below runs. The step, table and round
        // worths stay unchanged.
        if(!gameSeqHelper(model!!.seq, "结算")) return
        mGameViewEvent.hiddenValuePop()
        GameData.mDataGameStep = GameStep.GAME_SETTLE
        //更新桌上所有牌的显示
        mRoomViewRender.clearUserPutCardFlag(this)
        mRoomViewRender.renderClearTableInfo(model.duration)
        GameData.lastJoinId = ""
        mRoomViewRender.renderStepRemind(this, 0L, 0)

        //所有局都要弹出lose的标签
        val loser = ArrayList<Long>()
        // Users with status 2 or 3 are marked as failed. onGmSothebysStatusChg uses the same rule
        // for a single user.
        model.scores.forEach {
            if(it.userStatus == 2 || it.userStatus ==3){
                loser.add(it.userId)
            }
        }
        mRoomViewRender.renderGameFail(this,loser)

        if(!forceSettle){
            // Rewrites the current round's worth row: slot index takes the worth whose color is
            // index + 1, or 0 if none. Example: a row of 5 with worths {color 1: 30, color 3: 10}
            // becomes [30, 0, 10, 0, 0]. currentround is 1-based here. A forced settle keeps the
            // old row.
            for (index in 0 until GameData.mDataRoundInfo[GameData.currentround - 1].size) {
                GameData.mDataRoundInfo[GameData.currentround - 1][index] =
                    model.curWorths.firstOrNull {
                        it.color == (index + 1)
                    }?.worth?:0
            }
        }

        var actoinBoard: () -> Unit = {}

        // The dialog's callback reads actoinBoard when it fires, so it runs whatever the variable
        // holds at that time.
        mSettleDialog = GuideSettleDialog(this, mRoomViewRender.mGameView.scoreDialog,model,mHandler,mBinding.tvCardDownRemindText) { _, _ ->
            actoinBoard()
        }
        // The layout is built before the guide type is set on the dialog.
        mSettleDialog!!.initLayout()
        mSettleDialog?.setGuideType(mGuideType)


        val popDialog = RoundEndView(this)
        popDialog.initView(GameData.currentround){
            // Runs when the round-end view fires its callback. It relights the hand, then draws
            // score, board and score effects.
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<ImageView>)
            mRoomViewRender.renderScore(this,model)
            mRoomViewRender.renderBoard(this)
            mRoomViewRender.renderScoreBuling(this)
            // Clears the end-remind animation on score items 0 to 4. The !! calls need all five
            // items laid out in rvScore, or a NullPointerException follows.
            for(i in 0 until 5){
                PagUtil.removeAnimation(mBinding.rvScore.layoutManager!!.
                findViewByPosition(i)!!.findViewById<PAGView>(R.id.pag_end_remind))
                mBinding.rvScore.layoutManager!!.findViewByPosition(i)!!.
                findViewById<View>(R.id.pag_end_remind).setVisible(false)
            }
            mGameViewEvent.boardAnimation(this, true, 500, mBinding) {
                SettleGuideAction(this, model)()
            }
        }
    }
    /**
     * 用户状态变化
     */
    fun onGmSothebysStatusChg(model: GmSothebysStatusChgModel?){
        if(exit) return
        //更新用户信息
        for(i in 0 until mRoomDetail!!.posInfo.size){
            if(mRoomDetail!!.posInfo[i].userInfo?.user_id == model?.userId){
                mRoomDetail!!.posInfo[i].userInfo!!.status = model!!.userStatus
                mRoomViewRender.renderOneUserSeatById(this,i)
                break
            }
        }


        if(model?.userId == UserUtil.mUserInfo?.user_id){

            // Status 1 for the local player opens the hosting dialog at most once. If nowShotType
            // is 2, a visible price dialog is removed first.
            if(  model!!.userStatus == 1 ){
                if(  nowShotType == 2){
                    setPriceDialog?.
                    takeIf {
                        it.isShow
                    }?.removeSelf()
                }
                //如果已经弹出来，就无需再弹了
                if(hostingDialog?.isShowing != true){
                    hostingDialog = HostingDialog(this,mRoomId)
                    hostingDialog!!.showDialog()
                }
            }
        }
        if(model?.userId == UserUtil.mUserInfo?.user_id){
            // Any other status for the local player closes a showing hosting dialog.
            if (model!!.userStatus != 1 && hostingDialog?.isShowing == true) {
                hostingDialog?.dismiss()
            }
        }
        // Applies to every user, not only the local player: statuses 2 and 3 show the fail mark.
        if(model!!.userStatus == 2 || model.userStatus == 3){
            mRoomViewRender.renderGameFail(this, mutableListOf(model.userId))
        }
    }


    /*
     * Runs a scripted tutorial game: the activity feeds prepared models held in GuideUtil into its own
     * game callbacks instead of waiting for live events. Each step is timed with postDelayed on
     * mHandler, so board updates, tips and buttons appear in a fixed order. Shared GuideUtil flags
     * record which scripted step is waiting. onResume uses the stored guide's type and turn to pick
     * one of those flags, clears it and replays the next step. Delays count from the moment each block
     * is posted, so nested posts add up, and every sequence needs mHandler to be assigned before any
     * of these methods run.
     */

    // Continues the guide step that was pending when the activity went to the background.
    override fun onResume() {
        super.onResume()
        // Cleared on every resume. The last post of outPriceFree sets it to true again.
        isBackgroundGuide = false
        // A normal resume with no stored guide state replays nothing. When the state is present,
        // it must hold a GuideType under guideInfo for the cast to succeed. A step left while the
        // guide was in the background is replayed 500 ms after the resume.
        val tmpGuide = GuideUtil.outState ?: return
        val type: GuideType = tmpGuide.get("guideInfo") as GuideType
        when (type.type) {
            1 -> {
                if (type.turn == 2) {
                    // Each flag is cleared before the post, so the step runs once even if the
                    // activity resumes again before the delay passes.
                    if (GuideUtil.isPricingFirst) {
                        GuideUtil.isPricingFirst = false
                        mHandler.postDelayed({ resumePricingBuyGuide() }, 500L)
                    }
                } else if (type.turn == 3) {
                    if (GuideUtil.isPricingSecond) {
                        GuideUtil.isPricingSecond = false
                        mHandler.postDelayed({ resumePricingGiveUpGuide() }, 500L)
                    }
                }
            }
            2 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isOnceGiveUp) {
                        GuideUtil.isOnceGiveUp = false
                        mHandler.postDelayed({ resumeOnceGiveUpGuide() }, 500L)
                    }
                } else if (type.turn == 2) {
                    if (GuideUtil.isOnceOutPrice) {
                        GuideUtil.isOnceOutPrice = false
                        mHandler.postDelayed({ resumeOnceBuyGuide() }, 500L)
                    }
                }
            }
            3 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isPublicFirstGiveUp) {
                        GuideUtil.isPublicFirstGiveUp = false
                        mHandler.postDelayed({ ResumeSetPriceAction(this)() }, 500L)
                    }
                } else if (type.turn == 2) {
                    // isPublicFirstOutPrice is checked first. isSecondOutPrice is only used on a
                    // resume where the first flag is already false, so replaying both steps takes
                    // two resumes.
                    if (GuideUtil.isPublicFirstOutPrice) {
                        GuideUtil.isPublicFirstOutPrice = false
                        mHandler.postDelayed({ ResumeSetPricePlus5Action(this)() }, 500L)
                    } else if (GuideUtil.isSecondOutPrice) {
                        GuideUtil.isSecondOutPrice = false
                        mHandler.postDelayed({ onResumePublicAgain(this) }, 500L)
                    }
                }
            }
            5 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isUnionGiveUp) {
                        GuideUtil.isUnionGiveUp = false
                        mHandler.postDelayed({ ResumeGotCardSeq14Action(this)() }, 500L)
                    }
                } else if (type.turn == 2) {
                    if (GuideUtil.isUnionPriceOk) {
                        GuideUtil.isUnionPriceOk = false
                        mHandler.postDelayed({ onResumeUnionPrice(this) }, 500L)
                    }
                }
            }
        }
    }
    /**
     * The keys room_id and is_reconn must match whatever code restores this state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putInt("room_id", mRoomId)
        outState.putBoolean("is_reconn", mIsReconn)
        LogUtils.log("触发保存实例")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Writes the waiting play-card step into the global GameData before rendering, so the
     * renderers read the new step. Past the exit check, both model and mRoomDetail must be
     * non-null.
     */
    fun onUserPlayerCard(model: GameRoomPlayCardModel?) {
        if (exit) return
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        GameData.mDataWaitPutCardInfo = model
        mRoomViewRender.renderStepRemind(this, model!!.userId,
                mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!), 0, model.isJoin)
        // The countdown is shown on the acting user's head only, and lasts model.duration.
        mRoomViewRender.renderHeadCountDown(this, true, listOf(model.userId), model.duration)
        mRoomViewRender.renderGameStep(this)
        closeAllDialog()
    }

    /**
     * Changes the shared GuideUtil.mPlayCardRet in place, setting one fixed card from the seat-1
     * user as a seq 3 result, so later readers see these fields. Player 2's offer follows at 500 ms
     * and the lesson's end (进阶技巧1) at 2000 ms.
     */
    fun outLowerStarCard() {
        val model = GuideUtil.mPlayCardRet
        model?.brands = mutableListOf("4311")
        model?.userId = GuideUtil.mUserMap[1]!!
        model?.seq = 3
        onGmSothebysPlayCardsRet(model)

        mHandler.postDelayed({ outLowerStarCardOfferPrice(this) }, 500L)
        mHandler.postDelayed({ outLowerStarCardFinish(this) }, 2000L)
    }

    /**
     * One offer model is reused for the free-bidding offers: seq 5 at 0.5 s, then players 3 to 6
     * answer and raise (6, 8, 9, 12) every half second, and the tip with the price dialog follows at
     * 5 s. isBackgroundGuide is set last, at 6.5 s.
     */
    fun outPriceFree() {
        val model = mPublicUtil?.offerPrice()
        mHandler.postDelayed({ outPriceFreeOfferPrice(model, this) }, 500L)
        mHandler.postDelayed({ outPriceFreeOfferPriceRet(this) }, 1000L)
        mHandler.postDelayed({ outPriceFreeUser3Offer(model) }, 1500L)
        mHandler.postDelayed({ outPriceFreeUser4Ret() }, 2000L)
        mHandler.postDelayed({ outPriceFreeUser4Offer(model) }, 2500L)
        mHandler.postDelayed({ outPriceFreeUser5Ret() }, 3000L)
        mHandler.postDelayed({ outPriceFreeUser5Offer(model) }, 3500L)
        mHandler.postDelayed({ outPriceFreeUser6Ret() }, 4000L)
        mHandler.postDelayed({ outPriceFreeUser6Offer(model) }, 4500L)
        mHandler.postDelayed({ outPriceFreeShowTips() }, 5000L)
        mHandler.postDelayed({
            // Set last, 6.5 s after the call, once every offer in the sequence has run.
            isBackgroundGuide = true
        }, 6500L)
    }

    /**
     * The guide user's bid of 13 at 0.5 s, player 2's offer of 17 at 1.5 s and its pass at 2 s, then
     * the got card (and the lesson's end) at 3 s.
     */
    fun onceLasted() {
        mHandler.postDelayed({ onceLastedRetPrice(this) }, 500L)
        mHandler.postDelayed({ onceLastedOfferPrice(this) }, 1500L)
        mHandler.postDelayed({ onceLastedPass(this) }, 2000L)
        mHandler.postDelayed({ onceLastedGotBrand(this) }, 3000L)
    }

    fun outCardSecondTurn() {
        // The posts below run inside the callback given to showLabel, so their delays count from
        // when that callback fires, not from this call.
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "进阶技巧2", mHandler, this) {
            mHandler.postDelayed({
                val tmp = GuideUtil.mRoomDetail
                if (tmp != null) {
                    // Sets gameStatus on the shared GuideUtil room detail before reloading it. A
                    // null detail is still passed on to loadRoomDetail.
                    tmp.info?.gameStatus = 1
                }
                this.loadRoomDetail(tmp, true)
            }, 100L)
            mHandler.postDelayed({
                val tmp = GuideUtil.mOutCard
                // Deal the fixed guide hand to the player in seat 1
                tmp?.globalData?.users?.find { it.userId == GuideUtil.mUserMap[1] }?.handBrands = mutableListOf("3251", "3141",
                        "3311", "3312", "4112", "2331", "5111")
                this.guideLoadGameDetail(tmp)
                // Clears the step reminder with user id 0 once the new hand has been loaded.
                mRoomViewRender.renderStepRemind(applicationContext, 0L, 0)
            }, 500L)
            mHandler.postDelayed({
                tipsOutGreenCard()
            }, 1000L)
        }
    }

    /**
     * At 500 ms the given card is replayed as the seat-1 user's seq 5 result; its tip follows at
     * 1000 ms.
     */
    fun outGreenCardFinish(card: String) {
        mHandler.postDelayed({ outGreenCardFinishPlayCardsRet(card, this) }, 500L)
        mHandler.postDelayed({ outGreenCardFinishShowTips(this) }, 1000L)
    }


    /**
     * Drives a scripted guide round of the auction game on the main thread, using this activity's
     * mBinding views and the shared GuideUtil state. Each step is posted to mHandler at a fixed delay.
     */

    /**
     * 放弃流程: players 1 to 5 pass (seq 10 to 14) a second apart from 0.5 s, player 6 gets the card
     * at 5.5 s, the lesson's end at 8.5 s.
     */
    fun outPriceGiveUpProcess() {
        val offerPrice = mPublicUtil?.offerPrice()
        mHandler.postDelayed({ outPriceGiveUpUser1Pass(offerPrice) }, 500)
        mHandler.postDelayed({ outPriceGiveUpUser2Pass(offerPrice) }, 1500)
        mHandler.postDelayed({ outPriceGiveUpUser3Pass(offerPrice) }, 2500)
        mHandler.postDelayed({ outPriceGiveUpUser4Pass(offerPrice) }, 3500)
        mHandler.postDelayed({ outPriceGiveUpUser5Pass(offerPrice) }, 4500)
        mHandler.postDelayed({ outPriceGiveUpGotBrand(offerPrice) }, 5500)
        mHandler.postDelayed({ outPriceGiveUpCongratulation() }, 8500)
    }

    /**
     * 出价流程: the guide user's bid of type (the price) is echoed at 0.5 s and offered at 1.5 s,
     * players 3 to 6 pass a second apart, the guide user gets the card at 6.5 s and the lesson ends
     * at 9.5 s.
     */
    fun outPriceMoneyProcess(type: Int) {
        val offerPrice = mPublicUtil?.offerPrice()
        mHandler.postDelayed({ outPriceMoneySelfRet(type) }, 500)
        mHandler.postDelayed({ outPriceMoneyUser1Offer(offerPrice, type) }, 1500)
        mHandler.postDelayed({ outPriceMoneyUser3Pass(offerPrice) }, 2500)
        mHandler.postDelayed({ outPriceMoneyUser4Pass(offerPrice, this) }, 3500)
        mHandler.postDelayed({ outPriceMoneyUser5Pass(offerPrice, this) }, 4500)
        mHandler.postDelayed({ outPriceMoneyUser6Pass(offerPrice, this) }, 5500)
        mHandler.postDelayed({ outPriceMoneyUser1GotBrand(type, offerPrice, this) }, 6500)
        mHandler.postDelayed({ outPriceMoneyCongratulation(this) }, 9500)
    }

    fun outPriceRound2() {
        // Opens the second bidding step labelled "出价策略2" on tvRank2, using the current guide type.
        showFirstStep(mBinding.tvRank2, false, AuctionTypeComponent(mGuideType?.type!!, "出价策略2"))
    }

    fun outPriceRound2GiveUpProcess() {
        // Round two's give-up: the guide user passes (seq 23), player 2 offers and passes, player 6
        // gets the card, and the lesson's end follows at 5.5 s.
        mHandler.postDelayed({ outPriceRound2GiveUpUser1Pass(this) }, 500)
        mHandler.postDelayed({ outPriceRound2GiveUpUser2Offer(this) }, 1500)
        mHandler.postDelayed({ outPriceRound2GiveUpUser2Pass(this) }, 2500)
        mHandler.postDelayed({ outPriceRound2GiveUpUser6GotBrand(this) }, 3500)
        mHandler.postDelayed({ outPriceRound2GiveUpCongratulation(this) }, 5500)
    }

    fun outPriceRound2MoneyProcess(type: Int) {
        // Round two's bid of type (the price): echoed at 0.5 s, player 2 offers and passes, the
        // guide user gets the card for it, and the lesson's end follows at 5.5 s.
        mHandler.postDelayed({ outPriceRound2MoneyUser1Ret(type, this) }, 500)
        mHandler.postDelayed({ outPriceRound2MoneyUser2Offer(this) }, 1500)
        mHandler.postDelayed({ outPriceRound2MoneyUser2Pass(this) }, 2500)
        mHandler.postDelayed({ outPriceRound2MoneyUser1GotBrand(type, this) }, 3500)
        mHandler.postDelayed({ outPriceRound2MoneyCongratulation(this) }, 5500)
    }

    fun outPriceRound3() {
        // Turn 3: player 3 plays at 0.5 s, the played card 5311 shows at 1.5 s, the offer at 1.8 s,
        // the offer dialog with its give-up tip at 2.5 s.
        mGuideType?.turn = 3
        val offerPrice = mPublicUtil?.offerPrice()
        mHandler.postDelayed({ outPriceRound3User3PlayCard(this) }, 500)
        mHandler.postDelayed({ outPriceRound3User3CardRet(this) }, 1500)
        mHandler.postDelayed({ outPriceRound3Offer(offerPrice, this) }, 1800)
        mHandler.postDelayed({ outPriceRound3ShowOfferDialog(this) }, 2500)
    }

    fun outPriceSecond() {
        // The room goes back to playing (0.1 s), the second pricing scene's detail loads (0.4 s),
        // the guide user's card is played (0.7 s), then the "出价策略2" label (1.5 s).
        mHandler.postDelayed({ outPriceSecondReloadRoom(this) }, 100)
        mHandler.postDelayed({ outPriceSecondLoadGameDetail(this) }, 400)
        mHandler.postDelayed({ outPriceSecondUser1PlayCard(this) }, 700)
        mHandler.postDelayed({
            outPriceRound2()
        }, 1500)
    }


    /*
     * Drives a scripted room screen: it keeps the room state in fields and in the shared GameData
     * object, and every visible change goes through GuideRoomViewRender. putCard and putThirdCard
     * reveal public data in two timed stages. publicOverValueStep posts a fixed timeline of price pops
     * on mHandler that ends 14.5 seconds after the call. reJoinRoom and restRoomState put GameData,
     * CountDownUtil and every rendered part back to the waiting state. mBinding, mHandler and
     * mRoomDetail must be assigned before these methods run, because they are lateinit fields or are
     * dereferenced with !!.
     */

    /**
     * 发公共牌
     * **/
    fun putCard() {
        // The played card 2331 shows at 200 ms and its value tip at 900 ms.
        mHandler.postDelayed({
            putCardSendResult(this)
        }, 200L)
        mHandler.postDelayed({
            putCardShowValueTip(this)
        }, 900L)
    }

    /**
     * 发公共牌
     * **/
    fun putThirdCard() {
        // This works like putCard with the card 3251 and the colour-total tip, 100 ms then 400 ms.
        mHandler.postDelayed({
            putThirdCardSendResult(this)
        }, 100L)
        mHandler.postDelayed({
            putThirdCardShowColorTotalTip(this)
        }, 400L)
    }

    /**
     * 重新加入房间
     * **/
    fun reJoinRoom() {
        // The request body carries only the room id.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["room_id"] = mRoomId
        // All of the reset runs inside this callback, so the screen keeps its current state until
        // the request reaches the callback.
        ApiManager.request(null, roomApi.popOnPos(params), this, true) {
            // The step is assigned after reSetData, so GAME_WAIT_START is the value that remains
            // no matter what the reset set.
            GameData.reSetData()
            CountDownUtil.stop()
            GameData.mDataGameStep = GameStep.GAME_WAIT_START
            mGameViewEvent.hiddenValuePop()
            // Hides each seated user's price pop by passing false with amount 0. Seats without
            // userInfo are skipped, and nothing happens when mRoomDetail is null.
            mRoomDetail?.let {
                it.posInfo?.forEach { pos ->
                    pos.userInfo?.let { user ->
                        mRoomViewRender.renderPutPricePop(
                            this,
                            false,
                            user.user_id,
                            0,
                            false,
                            false
                        )
                    }
                }
            }

            mRoomViewRender.clearUserPutCardFlag(this)
            mRoomViewRender.renderStepRemind(this, 0, 0)
            mRoomViewRender.renderClearTableInfo(0)
            // Throws if mRoomDetail is null; the later getPosUserIds call also needs it to be
            // non-null.
            mRoomDetail!!.info.gameStatus = 0
            GameData.currentround = 1
            mRoomViewRender.renderBoard(this)
            mRoomViewRender.renderScore(this, null)
            mRoomViewRender.renderBtn()
            mRoomViewRender.renderCenterView()
            // Turns the head countdown off for every user id that RoomUtils finds seated in the
            // room.
            mRoomViewRender.renderHeadCountDown(this, false, RoomUtils.getPosUserIds(mRoomDetail!!), 0)
            mRoomViewRender.renderRoomBasicInfo()
            mRoomViewRender.renderMyMoney(0, true)
            mRoomViewRender.hiddenUserCard()
            mRoomViewRender.resetRenderData()
            mRoomViewRender.renderHiddenUserHostingFlag()
            mRoomViewRender.clearUserWinsCardAdapter()
            mRoomViewRender.renderTopView(this)
            closeAllDialog()

            // The hosting dialog is dismissed separately, and only when it exists and is showing.
            if (hostingDialog != null) {
                if (hostingDialog?.isShowing == true) {
                    hostingDialog?.dismiss()
                }
            }
            // resetRenderData runs a second time here, as the last step after the dialogs are
            // closed.
            mRoomViewRender.resetRenderData()
        }
    }

    /**
     * 重置数据
     * **/
    fun reloadData(isMain: Boolean) {
        // Render data and GameData are always cleared; the user list and game detail are reloaded
        // only when isMain is true.
        mRoomViewRender.resetRenderData()
        GameData.reSetData()
        if (isMain) {
            updateResetUserList()
            loadGameDetail()
        }
    }

    /**
     * 绑定界面 View 事件
     * **/
    fun renderView() {

        // The board switch callback re-renders only the board. The full render runs once here and
        // only when mRoomDetail is present.
        mGameViewEvent.bindBoardSwitch(this, mBinding) {
            mRoomViewRender.renderBoard(this)
        }
        mRoomDetail?.let {
            mRoomViewRender.renderAllView(this, mBinding, it)
        }

    }

    /**
     * 加价步骤
     * **/
    fun publicOverValueStep() {
        // One offer model for the public over-value timeline, a step a second from 0.5 s to 14.5 s:
        // the offer (seq 3), two passes, the bids 5, 6, 7 and 15 with their passes, the offer
        // dialog, then the give-up tip (or, in the background, the stored got card).
        val allPrice = mPublicUtil?.offerPrice()
        mHandler.postDelayed({ publicOverValueOpenOffer(this, allPrice) }, 500)
        mHandler.postDelayed({ publicOverValueUser5Pass(this, allPrice) }, 1500)
        mHandler.postDelayed({ publicOverValueUser6Pass(this, allPrice) }, 2500)
        mHandler.postDelayed({ publicOverValueUser2FirstRet(this) }, 3500)
        mHandler.postDelayed({ publicOverValueUser2FirstOffer(allPrice, this) }, 4500)
        mHandler.postDelayed({ publicOverValueUser4Ret(this) }, 5500)
        mHandler.postDelayed({ publicOverValueUser4Offer(allPrice, this) }, 6500)
        mHandler.postDelayed({ publicOverValueUser3Ret(this) }, 7500)
        mHandler.postDelayed({ publicOverValueUser4Pass(this, allPrice) }, 8500)
        mHandler.postDelayed({ publicOverValueUser3Offer(allPrice, this) }, 9500)
        mHandler.postDelayed({ publicOverValueUser2FinalRet(this) }, 10500)
        mHandler.postDelayed({ publicOverValueUser3Pass(this, allPrice) }, 11500)
        mHandler.postDelayed({ publicOverValueUser2FinalOffer(allPrice, this) }, 12500)
        mHandler.postDelayed({ publicOverValueShowOfferDialog(this, allPrice) }, 13500)
        mHandler.postDelayed({ publicOverValueGiveUpGuide(this, allPrice) }, 14500)
    }

    /**
     * 重置界面
     * **/
    fun restRoomState() {
        // Runs the same reset sequence as reJoinRoom, but synchronously and without a server
        // request. It also zeroes the step counters first and reloads the room detail before
        // closing dialogs.
        mSep = 0
        mGameSep = 0
        GameData.reSetData()
        CountDownUtil.stop()
        GameData.mDataGameStep = GameStep.GAME_WAIT_START
        mGameViewEvent.hiddenValuePop()
        mRoomDetail?.let {
            it.posInfo?.forEach { pos ->
                pos.userInfo?.let { user ->
                    mRoomViewRender.renderPutPricePop(
                        this,
                        false,
                        user.user_id,
                        0,
                        false,
                        false
                    )
                }
            }
        }
        mRoomViewRender.clearUserPutCardFlag(this)
        mRoomViewRender.renderStepRemind(this, 0, 0)
        mRoomViewRender.renderClearTableInfo(0)
        // Throws if mRoomDetail is null, the same as the later getPosUserIds call.
        mRoomDetail!!.info.gameStatus = 0
        GameData.currentround = 1
        mRoomViewRender.renderBoard(this)
        mRoomViewRender.renderScore(this, null)
        mRoomViewRender.renderBtn()
        mRoomViewRender.renderCenterView()
        mRoomViewRender.renderHeadCountDown(this, false, RoomUtils.getPosUserIds(mRoomDetail!!), 0)
        mRoomViewRender.renderRoomBasicInfo()
        mRoomViewRender.renderMyMoney(0, true)
        mRoomViewRender.hiddenUserCard()
        mRoomViewRender.resetRenderData()
        mRoomViewRender.renderHiddenUserHostingFlag()
        mRoomViewRender.clearUserWinsCardAdapter()
        mRoomViewRender.renderTopView(this)
        // Reloads the view from the room detail held in GuideUtil, passing false.
        loadRoomDetail(GuideUtil.mRoomDetail, false)
        closeAllDialog()

        // As in reJoinRoom, the hosting dialog is dismissed only when it exists and is showing.
        if (hostingDialog != null) {
            if (hostingDialog?.isShowing == true) {
                hostingDialog?.dismiss()
            }
        }
    }


    /*
     * Runs the in-game part of the beginner guide: each method puts a highlight overlay on one view
     * with a tips component, and its dismiss or click callback starts the next step. The main chain is
     * showOnceGuideStep1 or showOnceGuideStep2, then showOnceGuideStep3, then
     * showOnceGuidePlayCardButton, then a value tip. The guide replays fixed play-card and settlement
     * results through the activity's round handlers. The shared mHandler spaces these replays in time,
     * and mGuideType's type and turn choose the closing dialog. showOnceGuideFinish marks the guide as
     * learned and either leaves the activity or resets it for the next guide.
     */
    /**
     * 新手引导游戏部分
     * */

    //新手引导最后游戏结束
    fun settlementShowGuidePutCard() {
        // The overlay is created with false for its boolean flag; the replay starts only from the
        // go-dialog callback.
        GuideUtil.showGuide(
            mBinding.btnPutCard,
            this,
            GuideTipsComponent(1, "出牌", 0, 0, 2, 16),
            false,
            centerClick = {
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
     * GameOverValueTip.
     */
    fun showGuideGameOverValue2() {
        GuideUtil.showGuide(
            mBinding.tvCardDownRemindText,
            this,
            GuideTipsComponent(0, "财富值为用户最终排名唯一指标，财富值越多的人排名越靠前。", 0, 0, 5, 32),
            true,
            dismissAction = {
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
                        m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                        fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                        topFingerOrientation = 2
                    ),
                    true,
                    click = GameOverValueTip(this)
                )
            }
        )
    }

    fun showOnceGuideDeal() {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.tvWinsPrice)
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
            restCall = {
                mHandler.postDelayed({
                    // On cancel, the activity closes 500 ms later.
                    finish()
                }, 500)
            },
            call = {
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
                showOnceGuideGiveUpAction(this)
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
            this.showOnceGuidePlayCardButtonAction(guide)
        }
        guide.show(this)
    }

    fun showOnceGuideStep1() {
        // getChildAt(0) returns null when the hand container has no children, so the first hand
        // card must already be shown.
        val childAt = mBinding.rlMyCardsZone.getChildAt(0)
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
        builder.setTargetView(mBinding.tvCardDownRemindText)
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
        val view = mBinding.rlMyCardsZone.getChildAt(0)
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
            this.showOnceGuideStep3Action(this, guide)
        }
        guide.show(this)
    }


    /*
     * Runs a scripted tutorial on the game screen by posting timed steps to mHandler instead of
     * waiting for live game events. The start methods show a label, then schedule room loading, game
     * detail loading and a tip overlay at fixed delays. The tip's dismiss listener reads mGuideType to
     * choose the next step. mHandler and mGuideType must be set before these methods run, and every
     * step runs on mHandler's thread in order of its delay.
     */

    /**
     * Highlights guideValueView with a cancelable tip, using the built-in text when text is null;
     * all follow-up work happens in onDismiss.
     */
    fun showOnceGuideValue(text: String?) {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.rlTableCardValue)
                .setRadius(150)
                .setPadding(20)
                .setOffset(10)
        builder.setListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Type 20 and 21 are checked in a chain separate from types 1 to 5, so both chains
                // are evaluated on the same dismissal.
                if (mGuideType?.type == 20) {
                    if (mGuideType?.turn == 2) {
                        publicOverValueStep()
                    } else if (mGuideType?.turn == 3) {
                        onceOverValueStep()
                    }
                } else if (mGuideType?.type == 21) {
                    if (mGuideType?.turn == 1) {
                        darkOverValueStep()
                    } else if (mGuideType?.turn == 2) {
                        unionOverValueStep()
                    }
                }
                if (mGuideType?.type == 1) {
                    // Type 1 has no follow-up step here
                } else if (mGuideType?.type == 2) {
                    // Replays a scripted sequence of offers and their results
                    mHandler.postDelayed({
                        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
                    }, 2000)
                    mHandler.postDelayed({
                        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 2200)

                    // Each later offer reuses the GuideUtil models with new fields, and each
                    // curPrice equals the previous result's price: result 6 at 4400 leads to
                    // curPrice 6 at 4600, then 8, 15 and 16.
                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        // Offers follow a fixed pattern: each result arrives 2000 ms after its
                        // offer, and the next offer comes 200 ms after that. For example, seq 4 at
                        // 2400 gets its result at 4400, and seq 5 follows at 4600.
                        offerPrice?.seq = 4
                        offerPrice?.userId = 10150615
                        offerPrice?.curPrice = 5
                        onGmSothebysOfferPrice(offerPrice)
                    }, 2400)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10150615
                        offerPriceRet?.price = 6
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 4400)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 5
                        offerPrice?.userId = 10125633
                        offerPrice?.curPrice = 6
                        onGmSothebysOfferPrice(offerPrice)
                    }, 4600)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10125633
                        offerPriceRet?.price = 8
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 6600)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 6
                        offerPrice?.userId = 10150585
                        offerPrice?.curPrice = 8
                        onGmSothebysOfferPrice(offerPrice)
                    }, 6800)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10150585
                        offerPriceRet?.price = 15
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 8800)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 7
                        offerPrice?.userId = 10148028
                        offerPrice?.curPrice = 15
                        onGmSothebysOfferPrice(offerPrice)
                    }, 9000)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10148028
                        offerPriceRet?.price = 16
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 11000)

                    // The sequence ends with an offer that has no scheduled result, so seq 8 stays
                    // open.
                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 8
                        offerPrice?.userId = 10150555
                        offerPrice?.curPrice = 16
                        onGmSothebysOfferPrice(offerPrice)
                    }, 11200)
                } else if (mGuideType?.type == 3) {
                    publicOverValueStep()
                } else if (mGuideType?.type == 4) {
                    darkOverValueStep()
                } else if (mGuideType?.type == 5) {
                    unionOverValueStep()
                }
            }

            override fun onShown() {
            }
        })
        // The finger orientation is RIGHT for both arguments; the other numbers are passed through
        // to GuideTipsComponent as they stand.
        builder.addComponent(GuideTipsComponent(1, text
                ?: "这里是对这张牌预估价值在回合结束时到达对应的排名这张牌就值相应的钱。", 0, 0,
                1, 16, 0, GuideTipsComponent.FINGER_ORIENTATiON.RIGHT, GuideTipsComponent.FINGER_ORIENTATiON.RIGHT))
        // Cancelable means the user can dismiss the tip, which fires onDismiss and so the scripted
        // follow-up.
        builder.setCancelable(true)

        val guide = builder.createGuide()
        guide.show(this)
    }

    fun startBaseGame() {
        // The lambda runs after the label step finishes, and its delays count from that moment.
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "基础介绍", mHandler, this) {
            // Loading the room at 100 ms before the welcome tip at 1000 ms means the tip is shown
            // over a populated room.
            mHandler.postDelayed({
                loadRoomDetail(GuideUtil.mRoomDetail, true)
            }, 100)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.tvCardDownRemindText, this, GuideTipsComponent(0, "欢迎来到【决战苏富比】，这是一款时而欺诈,时而联盟，用户间不间断心理博弈的社交软件。", 0, 0, 5, 32), true, 0, 0, BaseGameWinConditionTip(this))
            }, 1000)
        }
    }

    fun startOutCardGame() {
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "进阶技巧1", mHandler, this) {
            // Setting audience to false happens before the room loads, so that load sees the
            // player as a participant.
            GameData.isAudience = false
            mHandler.postDelayed({
                var roomDetail = GuideUtil.mRoomDetail
                // gameStatus is set to 1 before the room is loaded, and a null room or info skips
                // the assignment without error.
                roomDetail?.info?.gameStatus = 1
                loadRoomDetail(roomDetail, true)
            }, 100)

            // Game detail is loaded at 400 ms, after the room detail at 100 ms, and is ready
            // before the tip appears at 1000 ms.
            mHandler.postDelayed({
                guideLoadGameDetail(GuideUtil.mOutCard)
            }, 400)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.tvCardDownRemindText, this, GuideTipsComponent(0, "技巧1：前期出低星，后期出高星", 0, 0, 5, 32), true, 0, 0, OutCardGuideStep(this))
            }, 1000)
        }
    }


    /*
     * Scripts a tutorial round of the card auction game by feeding prepared data from GuideUtil into
     * the activity's own handlers and showing tip bubbles over screen views. Every step is timed with
     * mHandler.postDelayed, so each delay counts from when its enclosing block runs. Tips chain by
     * callback: startOutPriceGame's last tip leads to OutPriceGameStep, the union dialog's closing
     * tip to UnionPriceOkAction, and unionOverValueStep hands off to unionPriceOk on a timer. GuideUtil and
     * GameData hold the shared state these steps read and change, so their fields must be filled
     * before a step fires.
     */
    // Guide steps for the price-out, green-card tips, union offer and second-turn flow,
    // scheduled with delayed handler posts.

    fun startOutPriceGame(){
        // Runs only after the label shown at the end of this method calls back, so these delays
        // count from that moment: status at 100 ms, game detail at 400 ms, tip at 1000 ms.
        var tip2  = {
            mHandler.postDelayed({
                val roomDetail = GuideUtil.mRoomDetail
                // The status is set on the shared GuideUtil room before loading, so the loaded
                // detail shows it; the assignment is skipped if the room or its info is null.
                roomDetail?.info?.gameStatus = 1
                loadRoomDetail(roomDetail, true)
            }, 100)

            mHandler.postDelayed({
                guideLoadGameDetail(GuideUtil.mOutPrice)
            }, 400)

            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.tvCardDownRemindText, this,
                    component = GuideTipsComponent(0, "技巧3：出价要合理，要保证自己购买的卡牌都能获取利润。", 0, 0, 5, 32),
                    isControl = true,
                    click = {
                        OutPriceGameStep(this)()
                    }
                )
            }, 1000)
        }
        GuideUtil.showLabel(mBinding.tvCardDownRemindText, "进阶技巧3", mHandler, this){ tip2()}
    }

    fun tipsOutGreenCard() {
        // Shown only when the player acts on the first tip, so the two tips appear in order.
        var tips3  = {
            GuideUtil.showGuide(
                mBinding.tvCardDownRemindText,
                this,
                component = GuideTipsComponent(0, "手中卡牌绿色总星级最高，若绿色卡牌累积价值变高，则手牌可价值最大化！", 0, 0, 5, 32),
                isControl = true,
                click = {

                }
            )
        }
        GuideUtil.showGuide(
            mBinding.tvCardDownRemindText, this,
            component = GuideTipsComponent(0, "技巧2：合理运营，使自己的手牌价值最大化", 0, 0, 5, 32),
            isControl = true,
            click = {
                tips3()
            }
        )
    }

    fun unionOverValueStep() {
        // One offer model for the whole union over-value timeline, a step a second: the bids of seq
        // 3 to 9 (20, 21, 34, 35, 39, 42), the offer dialog with its give-up tip, the passes of seq
        // 10 to 13, then the card goes out (seq 14) with its congratulation.
        val offerPriceModel = mUnionUtil?.offerPriceByPublic()
        mHandler.postDelayed({ unionOverValueStepOffer3(offerPriceModel) }, 1000)
        mHandler.postDelayed({ unionOverValueStepRet3() }, 2000)
        mHandler.postDelayed({ unionOverValueStepOffer4(offerPriceModel) }, 3000)
        mHandler.postDelayed({ unionOverValueStepRet4() }, 4000)
        mHandler.postDelayed({ unionOverValueOffer5(offerPriceModel) }, 5000)
        mHandler.postDelayed({ unionOverValueUser5Ret() }, 6000)
        mHandler.postDelayed({ unionOverValueOffer6(offerPriceModel) }, 7000)
        mHandler.postDelayed({ unionOverValueUser3Ret() }, 8000)
        mHandler.postDelayed({ unionOverValueOffer7(offerPriceModel) }, 9000)
        mHandler.postDelayed({ unionOverValueUser4Ret() }, 10000)
        mHandler.postDelayed({ unionOverValueOffer8(offerPriceModel) }, 11000)
        mHandler.postDelayed({ unionOverValueUser6Ret() }, 12000)
        mHandler.postDelayed({ unionOverValueOffer9(offerPriceModel) }, 13000)
        mHandler.postDelayed({ unionOverValueShowOfferDialog() }, 14000)
        mHandler.postDelayed({ unionOverValueShowGiveUpTip() }, 14500)
        mHandler.postDelayed({ unionOverValueUser2Pass() }, 16000)
        mHandler.postDelayed({ unionOverValueUser3Pass() }, 17000)
        mHandler.postDelayed({ unionOverValueUser4Pass() }, 18000)
        mHandler.postDelayed({ unionOverValueUser5Pass() }, 19000)
        mHandler.postDelayed({ UnionOverValueStepAction(this)() }, 20000)
    }

    fun unionPriceOk() {
        // The follow-up runs only from onDismiss, so closing this tip drives the rest of the
        // sequence.
        GuideUtil.showGuide(
            onePriceDialog?.buyView()!!,
            this, component = GuideTipsComponent(1, "价格很合理，果断出手拍下", 0, 0, 2, 16),
            isControl = false,
            centerClick = {
                    if (onePriceDialog?.isShowing == true){
                        onePriceDialog?.dismiss()
                    }

                mHandler.postDelayed({
                    val mOfferPriceRet = GuideUtil.mOfferPriceRet
                    mOfferPriceRet?.apply {
                        // The offer result is attributed to the player under key 1 in mUserMap,
                        // and a missing key throws.
                        userId = GuideUtil.mUserMap[1]!!
                    }
                    mOfferPriceRet?.price = 35
                    mOfferPriceRet?.shootType = 1
                    onGmSothebysOfferPriceRet(mOfferPriceRet)
                }, 1000)

                mHandler.postDelayed({
                    val mGotCard = GuideUtil.mGotCard
                    mGotCard?.apply {
                        seq = 25
                        userId = mGuideUserId
                        brands= mutableListOf("4251", "4111")
                        // The fund changes sum to zero: the guide player pays 30 and the players
                        // under keys 2 and 6 each get 15, so -30 + 15 + 15 = 0.
                        chgFunds = mutableListOf(
                            GotBrandFounds(mGuideUserId, -30),
                            GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), 15),
                            GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), 15)
                        )

                        userOfferPrices = mutableListOf(
                            OfferPriceShootPriceModel(
                                userId = mGuideUserId,
                                isGiveUp=false,
                                price=15
                            ),
                        )

                    }
                    onCmdGmSothebysGotBrand(mGotCard)
                }, 2000)


                mHandler.postDelayed({
                    // The join fields are cleared before the tip, so the waiting card info no
                    // longer records a joint brand or user.
                    GameData.mDataWaitPutCardInfo?.isJoin = false
                    GameData.mDataWaitPutCardInfo?.jointBrandKey = ""
                    GameData.mDataWaitPutCardInfo?.jointUserId = ""

                    GuideUtil.showGuide(
                        mBinding.tvCardDownRemindText, this,
                        component = GuideTipsComponent(
                            0, "6号参与联合，视为本回合已出牌，故又轮到我出牌了",
                            10, 50, 2, 32
                        ),
                        isControl = true,
                        click = UnionPriceOkAction(this)
                    )
                }, 6000)
            }
        )
    }

    fun unionSecondTurn() {
        mHandler.postDelayed({

        }, 300)
    }

    /*
     * Runs a scripted tutorial game: it shows guide dialogs and card animations at fixed delays on one
     * main-thread Handler, and feeds each seat of the room detail through UserChangeEvent into the
     * seat list of the room renderer. The observer matches each seat event to a seat by user id,
     * copies the user info and pushes the seat to the renderer. mRoomDetail, mGuideType and mHandler
     * are shared by every step. initPageBusiness must run before any turn method, because those
     * methods post to the lateinit handler and dereference the guide type with !!.
     */
    /**
     * 引导类
     */

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice.
     * The fields below are read back only when a saved bundle is present; super.onCreate has
     * already run initPageUI and initPageBusiness with that bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered first: super.onCreate runs initPageBusiness, whose data load posts LOAD_DATA_SUCCESS
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            LogUtils.log("重新触发实例")
            mRoomId = it.getInt("room_id")
            // Falls back to the current value of the field when the key is missing.
            mIsReconn = it.getBoolean("is_reconn", mIsReconn);
        }
    }

    /**
     * Marks the guide as running in the background, since the framework saves state when the
     * activity may be stopped or destroyed, and passes the same bundle to GuideUtil.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("room_id", mRoomId)
        outState.putBoolean("is_reconn", mIsReconn)
        outState.putSerializable("guideInfo", mGuideType)
        outState.putLong("real_user_id", mRealUserId)
        isBackgroundGuide = true
        GuideUtil.outState = outState
        LogUtils.log("触发保存实例")
    }

    /**
     * 以当前用户的座位为起点重新排列座位列表
     */
    fun updateResetUserList() {
        // Once the current user's seat is found, it and every later seat are appended, and the
        // earlier seats are then added to fill the list. Example: [A, B, Me, C] gives [Me, C]
        // after the loop, subSize 2, and the result [Me, C, A, B]. If the user is absent, the
        // original order is kept.
        val resetUsers = ArrayList<PosInfoModel>()
        val size = mRoomDetail!!.posInfo.size
        for (i in 0 until size) {
            if (resetUsers.size > 0) {
                resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
            }
            val userInfo = (mRoomDetail!!.posInfo.get(i) as PosInfoModel).userInfo
            if (userInfo != null) {
                if (userInfo.user_id == UserUtil.mUserInfo!!.user_id) {
                    resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
                }
            }
        }
        if (mRoomDetail!!.posInfo.size != resetUsers.size) {
            val subSize = mRoomDetail!!.posInfo.size - resetUsers.size
            for (i in 0 until subSize) {
                resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
            }
        }
        // Replaces the room's seat list before checking the audience state.
        mRoomDetail!!.posInfo = resetUsers
        isAudience()
    }

    /**
     * The last card of value lesson 1: its play result at 600 ms, the settlement at 1400 ms.
     */
    fun value1OutputLasted() {
        mHandler.postDelayed({ value1OutputLastedCardRet(this) }, 600)
        mHandler.postDelayed({ value1OutputLastedSettle(this) }, 1400)
    }


    /**
     * Third turn of the union lesson: the card 5531 is played (27), seats 2 to 6 join and pass in
     * turn (28 to 37), then the free-card tip (unionThirdTurnShowFreeCardTip). One step a second, every delay counted from
     * this call.
     */
    fun unionThirdTurn() {
        mHandler.postDelayed({ unionThirdTurnUser1CardRet() }, 1000)
        mHandler.postDelayed({ unionThirdTurnUser2Join() }, 2000)
        mHandler.postDelayed({ unionThirdTurnUser2Pass() }, 3000)
        mHandler.postDelayed({ unionThirdTurnUser3Join() }, 4000)
        mHandler.postDelayed({ unionThirdTurnUser3Pass() }, 5000)
        mHandler.postDelayed({ unionThirdTurnUser4Join() }, 6000)
        mHandler.postDelayed({ unionThirdTurnUser4Pass() }, 7000)
        mHandler.postDelayed({ unionThirdTurnUser5Join() }, 8000)
        mHandler.postDelayed({ unionThirdTurnUser5Pass() }, 9000)
        mHandler.postDelayed({ unionThirdTurnUser6Join(this) }, 10000)
        mHandler.postDelayed({ unionThirdTurnUser6Pass(this) }, 11000)
        mHandler.postDelayed({ unionThirdTurnShowFreeCardTip(this) }, 12000)
    }

    fun valueSecondTurn() {
        // The result view is closed and cards are rendered at once; the refill follows at 2 s and
        // its tip at 3 s.
        mGuideType?.turn = 2
        mRoomViewRender!!.closeResultView()
        mRoomViewRender!!.renderOutCard(this@GuideGameActivity)

        mHandler.postDelayed({ valueSecondTurnRefillCards(this) }, 2000)
        mHandler.postDelayed({ valueSecondTurnShowRefillTip(this) }, 3000)
    }

    fun valueThridTurn() {
        // The render and the offer share a 500 ms delay; the Handler runs messages that are due at
        // the same time in the order they were posted, so the render comes first. The price dialog
        // opens at 1500 ms and its tip follows at 2500 ms.
        mHandler.postDelayed({ mRoomViewRender!!.renderOutCard(this@GuideGameActivity, false) }, 500)
        mHandler.postDelayed({ valueThridTurnOffer(this) }, 500)
        mHandler.postDelayed({ valueThridTurnShowOfferDialog(this) }, 1500)
        mHandler.postDelayed({ valueThridTurnShowPriceTip(this) }, 2500)
    }

    /**
     * 购买
     */
    fun valueBuy() {
        // The bought card at 500 ms, the congratulation 3 s later.
        mHandler.postDelayed({ valueBuyGotCard(this) }, 500)
        mHandler.postDelayed({ valueBuyCongratulation(this) }, 3500)
    }

    /**
     * Ignores its argument and always returns true.
     */
    fun seqHelper(i: Int): Boolean {
        return true
    }
}

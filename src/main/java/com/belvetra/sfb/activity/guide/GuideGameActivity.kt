/*
 * Hosts a scripted auction tutorial. Hard-coded game events are fed into the same handlers a live
 * room would use, on timers, and highlight tips step the player through each stage. A shared
 * Handler schedules every step as a delay from the moment its method is called, not from the step
 * before it. GameData and GuideUtil supply the shared state: the hand cards, the canned server
 * models and the guide flags. mGuideType's type and turn choose which tutorial chapter
 * checkDealSuccess opens once a deal completes.
 */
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

class GuideGameActivity() : BaseActivity() {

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
        if(setPriceDialog?.isShow() == true){
            if (guide){
                setPriceDialog ?: return
                setPriceDialog!!.setOnePrice(true)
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
        setPriceDialog = GuideSetPriceDialogView(this@GuideGameActivity, mRoomViewRender.mGameView.rootDialog, mRoomId.toLong(), true, GameData.mDataPutCardInfo!!.getBrands(),guide,
                if(chips>=offerPrice)offerPrice else chips,lifecycleScope, guideType = guideType);
        setPriceDialog!!.showDialog()
    }



    /**
     * 自动打牌 and 出牌提示
     */
    private fun autoPutCard() {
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
                    view =  mBinding.rlTableCardValue,
                    activity = this@GuideGameActivity,
                    guideTipsComponent = GuideTipsComponent(
                            tipsType = 1,
                            text = "卡牌预估价值=(卡牌累计价值+名次预估价值)*星级数\n第一名：(40W+30W)*5=350W\n第二名：(40W+20W)*5=300W\n第三名：(40W+10W)*5=250W",
                            fingerTargetX = 0,
                            fingerTargetY = 0,
                            guideCount = 1,
                            textSizeSp = 16,
                            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,
                            tipsOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT
                    ),
                    canGuide = true,
                    onNext = { GuideUtil.mHasCallGuide = true }
            )
        }, 15000)
    }



    /**
     * Chains two tips, the seat avatar and then the player's money; the second opens only from the
     * first's onNext, and only the second sets GuideUtil.mHasCallGuide.
     */
    private fun baseTips2() {
        GuideUtil.showGuide(
                view = mBinding.seat2.ivAvatar,
                activity = this@GuideGameActivity,
                guideTipsComponent = GuideTipsComponent(
                        tipsType = 1,
                        text = "竞拍过程中我的位置始终都在这里。",
                        fingerTargetX = 0,
                        fingerTargetY = 0,
                        guideCount = 2,
                        textSizeSp = 16
                ),
                canGuide = true,
                onNext = {
                    GuideUtil.showGuide(
                            view = mBinding.seat2.tvMyMoney,
                            activity = this@GuideGameActivity,
                            guideTipsComponent = GuideTipsComponent(
                                    tipsType = 1,
                                    text = "我拥有的财富。",
                                    fingerTargetX = 0,
                                    fingerTargetY = 0,
                                    guideCount = 2,
                                    textSizeSp = 16
                            ),
                            canGuide = true,
                            onNext = { GuideUtil.mHasCallGuide = true }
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
                            view = mBinding.tvCardCardDownRemindText,
                            activity = this@GuideGameActivity,
                            guideTipsComponent = GuideTipsComponent(
                                    tipsType = 0,
                                    text = "联合拍卖：用户联合自己或其他用户手中的一张同色牌(非联合&暗标卡牌)一起拍卖",
                                    fingerTargetX = 0,
                                    fingerTargetY = 0,
                                    guideCount = 5,
                                    textSizeSp = 32
                            ),
                            canGuide = true,
                            onNext = {
                                GuideUtil.showGuide(
                                        view = mBinding.tvCardCardDownRemindText,
                                        activity = this@GuideGameActivity,
                                        guideTipsComponent = GuideTipsComponent(
                                                tipsType = 0,
                                                text = "第一种：一次性打出自己手中的2张同色牌",
                                                fingerTargetX = 0,
                                                fingerTargetY = 0,
                                                guideCount = 5,
                                                textSizeSp = 32
                                        ),
                                        canGuide = true,
                                        onNext = { mUnionUtil?.showGuideZoomIn() }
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
    internal var mPublicUtil: PublicUtil? = null

    /** 价值1 */
    internal var mValue1Util :Value1Util?=null

    /** 价值2 */
    internal var mValue2Util : Value2Util?=null

    /** 结算 */
    internal var mSettlementUtil: SettlementUtil?=null
    /** 定价 */
    internal var mPricingUtil : PricingUtil?=null

    /**
     * 联合拍卖
     */
    internal var mUnionUtil : UnionUtil?=null

    /** 暗标拍卖 */
    internal var mDarkUtil:DarkUtil?=null
    /**
     * Read by checkDealSuccess to choose which chapter follows a completed deal.
     */
    internal var mGuideType: GuideType?=null
    internal var nowShotType = 0

    /**
     * 弃拍次数
     */
    internal var nowGiveUpCount = 0

    /**
     * 出价次数
     */
    internal var nowPirceCount = 0

    /**
     * Counters and the sequence value here are internal, so helper classes in the package can read
     * and set them.
     */
    internal var round3Seq = 0

    private var offerPriceSecond : GmSothebysOfferPriceModel? = null

    private var mSep = 0

    private var mGameSep = 0

    var exit = false


    private var tipsDisBand: TipsDialog? = null
    private var hostingDialog: HostingDialog? = null

    /**
     * 正在请求游戏数据中
     */
    private var mIsRequestGameDataing = false


    /**
     * 借贷款
     */
    private var mLoanDialog: DaikuanDialog? = null

    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Pulled from GuideSettleDialog; it stays null until a settlement dialog is assigned.
     */
    private var mSettleDialog: GuideSettleDialog? = null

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
                    view = mBinding.tvCardCardDownRemindText,
                    activity = this@GuideGameActivity,
                    guideTipsComponent = GuideTipsComponent(
                            tipsType = 0,
                            text = "小贴士：相同的出价，按顺时针顺序获得",
                            fingerTargetX = 40,
                            fingerTargetY = 50,
                            guideCount = 2,
                            textSizeSp = 32
                    ),
                    canGuide = true,
                    onNext = {
                        showCongratulationDialog("", retryPutCard = true)
                    }
            )
        }, 2000)
    }



    /**
     * Set only outside the code shown here; it is kept separate from mGuideUserId, which the
     * scripted events use.
     */
    internal var mRealUserId: Long = 0L
    internal lateinit var mSoundUtil: SoundUtil
    internal var onePriceDialog: GuideOnePriceView? = null
    /**
     * Held so auctionShowOfferPriceDialog can detect an open dialog and darkOverValueStep can
     * target its give-up button.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null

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
                    view = setPriceDialog?.giveUpView()!!,
                    activity = this@GuideGameActivity,
                    guideTipsComponent = GuideTipsComponent(
                            tipsType = 1,
                            text = "【暗标拍卖】不建议出价购买自己出售的卡牌，果断【放弃】",
                            fingerTargetX = 0,
                            fingerTargetY = 0,
                            guideCount = 2,
                            textSizeSp = 16
                    ),
                    canGuide = false,
                    onTargetClick = {
                        mHandler.postDelayed({
                            showChequePadDialog(mRoomViewRender.mGameView.rootDialog, GuideUtil.mChequePad, true) {
                            }
                        }, 1000)
                        mHandler.postDelayed({
                            mGameViewEvent.guideAddCardsTrasaction(applicationContext, mBinding, isGuide = true)
                        }, 5000)
                        mHandler.postDelayed({
                            // Saves the BOSS learned flag before the skill card and cheque are
                            // applied. GuideUtil.mCheque and mUserInfo must be non-null, or the !!
                            // throws.
                            PrefsUtil.put(DataUtil.LEARNED.BOSS.name, 1)
                            onCmdGmSothebysGotBrand(GuideUtil.mGotGlobalSkillCard)
                            mRoomViewRender.renderUserMoneyCheque(GuideUtil.mCheque!!, GuideUtil.mUserInfo!!)
                            mRoomViewRender.mTableView.updateCardInfo(GuideUtil.mDataUpCards)
                            mHandler.postDelayed({
                                autoPutCard()
                            }, 1000)
                        }, 9000)
                    }
            )
        }, 2000)
    }
    internal var cardPushUserId=0L



    private val roomApi: RoomApi? by lazy { Util.getApplication()!!.getFrontSignalServiceProvider().getRoomApi();
    }
    /**
     * Built on first access only; it is a different instance from the nullable mScriptRoomService
     * below.
     */
    private val scriptRoomService: RoomService by lazy { RoomService()
    }

    private var mScriptRoomService: RoomService? = null

    /**
     * Must be assigned before any scripted step runs, since every step posts through it; the
     * lateinit throws if it is read before then.
     */
    private lateinit var mHandler: Handler

    /** 房间ID. */
    private var mRoomId = 0

    /** 房间详情  */
    private var mRoomDetail: RoomDetailModel? = null

    /** 是否重连  */
    private var mIsReconn = false

    /** 是否声音权限  */
    private var isAudioPermisson = false

    private var mPutCardTurn = true


    /**
     * 房间展示布局
     */
    private var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()


    private var mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    private var popGameVote: PopGameVote? = null

    internal var firstGuide: GuideController? = null
    private var mJoinAgoraRoom = false
    private var isFirstLoadSep = true


    internal var roomUser: RoomUser? = null

    /**
     * A fixed id that darkMeGotCard assigns to the player's won card, so the scripted events treat
     * it as the player's own.
     */
    internal var mGuideUserId:Long = 10150555

}

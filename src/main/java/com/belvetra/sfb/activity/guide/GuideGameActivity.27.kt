/*
 * Runs a guided game screen. Setup reads the guide type from the intent, builds the sound helper
 * and the per-auction helpers against one shared binding, and then hands data loading to
 * GuideUtil. Type 100 takes the round-one path, and every other type takes the general path.
 * Incoming got-card and out-card commands are checked first against the exit flag and then against
 * the sequence check; only then do they change the shared GameData state and the table. The
 * got-card handler reads the pending put-card info in GameData and then clears it, so that info
 * must be set before it runs.
 */
package com.belvetra.sfb.activity.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.RoomUser
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.util.CountDownHeadUtil
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.DarkUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PricingUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.util.guide.Value1Util
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import statusbar.StatusBarHelper

class GuideGameActivity : BaseActivity() {
    /** 房间ID */
    private var mRoomId: Int = 0

    /** 请求到的房间信息 */
    private var mRoomDetail: RoomDetailModel? = null

    /** 是否重回房间 */
    private var mIsReconn: Boolean = false

    /** 是否已经结束 */
    private var exit = false

    /** 是否处于详情请求状态 */
    private var mIsRequestGameDataing = false

    /** 现在的拍卖类型 */
    private var nowShotType: Int = 0

    /** 现在的拍卖人数 */
    private var nowPirceCount: Int = 0

    /** 现在的放弃人数 */
    private var nowGiveUpCount: Int = 0

    /** 出牌的用户id */
    private var cardPushUserId: Long = 0

    /** 基础信息渲染工具类 */
    private val mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()

    /** 事件类型 */
    private val mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    /** 是否首次加载序号 */
    private var isFirstLoadSep = true


    /** 定价工具类 */
    private var mPricingUtil: PricingUtil? = null

    /** 公共的拍卖工具类 */
    private var mPublicUtil: PublicUtil? = null

    /** 暗拍工具类 */
    private var mDarkUtil: DarkUtil? = null

    /** 联拍工具类 */
    private var mUnionUtil: UnionUtil? = null

    /** 一口价工具类 */
    private var mValue1Util: Value1Util? = null

    /** 结算工具类 */
    private var mSettlementUtil: SettlementUtil? = null

    /** 定价 */
    private var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * Guide type taken from the intent. Type 100 selects the round-one sounds, title text and
     * loading path; any other value goes through GuideUtil.loadData.
     */
    private var mGuideType: GuideType? = null

    /**
     * Set only on the type-100 path, from the "userList" extra. That path closes the screen when
     * the extra is missing.
     */
    private var roomUser: RoomUser? = null

    /**
     * Created in initPageBusiness on the calling thread's looper. It is lateinit, so any read
     * before that point throws.
     */
    private lateinit var mHandler: Handler

    /**
     * Id of the logged-in user, captured before the non-100 path overwrites UserUtil's user id
     * with mGuideUserId.
     */
    private var mRealUserId = 0L

    /**
     * Written into UserUtil.mUserInfo.user_id for every guide type other than 100.
     */
    private var mGuideUserId = 10150555L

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

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        mGuideType = intent.getSerializableExtra("guideType") as GuideType
        // Requires user info to be loaded, since the !! throws otherwise. The value is read here,
        // before the non-100 branch below replaces that id.
        mRealUserId = UserUtil.mUserInfo?.user_id!!
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CardsUtil.setJsonCard(null)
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
            mGameViewEvent.guideType = mGuideType
        }

        mRoomViewRender.soundUtil = mSoundUtil
        mGameViewEvent.soundUtil = mSoundUtil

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
                CardsUtil.renderLightCard(rlMyCardsZone.children.toList())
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
        // Uses the same status rule as the render branch above: no effect plays for status 2 or 3.
        if (model.userStatus != 2 && model.userStatus != 3) {
            playEffectByShootType(
                nowShotType, model.userId,
                model.brands.toMutableList(),
                model.userOfferPrices
            )
        }
        // The counters reset only after the effect call has read nowShotType, so the next round
        // starts from zero.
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
}

/*
 * Drives a scripted room screen: it keeps the room state in fields and in the shared GameData
 * object, and every visible change goes through GuideRoomViewRender. putCard and putThirdCard
 * reveal public data in two timed stages. publicOverValueStep posts a fixed timeline of price pops
 * on mHandler that ends 14.5 seconds after the call. reJoinRoom and restRoomState put GameData,
 * CountDownUtil and every rendered part back to the waiting state. mBinding, mHandler and
 * mRoomDetail must be assigned before these methods run, because they are lateinit fields or are
 * dereferenced with !!.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.DarkUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PricingUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.util.guide.Value1Util
import com.belvetra.sfb.util.guide.Value2Util
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    /**
     * Declared lateinit, so any access before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSoundUtil: SoundUtil
    /**
     * These helpers are nullable and not assigned here; publicOverValueStep reads mPublicUtil
     * through a safe call, so a null helper gives null values instead of a crash.
     */
    var mValue1Util: Value1Util? = null
    var mValue2Util: Value2Util? = null
    var mPublicUtil: PublicUtil? = null
    var mPricingUtil: PricingUtil? = null
    var mUnionUtil: UnionUtil? = null
    var mDarkUtil: DarkUtil? = null
    var mSettlementUtil: SettlementUtil? = null
    var mGuideType: GuideType? = null

    var hostingDialog: HostingDialog? = null
    lateinit var mBinding: ActivityGuideGameBinding
    /**
     * Every timed step in this class is posted to this handler, so putCard, putThirdCard and
     * publicOverValueStep throw if it has not been assigned yet.
     */
    private lateinit var mHandler: Handler
    var mIsReconn = false
    var mIsRequestGameDataing = false
    var mJoinAgoraRoom = false
    var mLoadingDialog: LoadingDialog? = null
    var mLoanDialog: DaikuanDialog? = null
    var mRealUserId: Long = 0
    /**
     * reJoinRoom's callback and restRoomState dereference this with !!, so it must be non-null
     * whenever either of them runs.
     */
    var mRoomDetail: RoomDetailModel? = null
    var mRoomId = 0
    var mScriptRoomService: RoomService? = null
    var mSettleDialog: GuideSettleDialog? = null

    /**
     * Created eagerly, so render calls on it need no null check.
     */
    var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()


    var mGameViewEvent: GuideGameViewEvent =
        GuideGameViewEvent()

    var isFirstLoadSep = true
    var mGuideUserId = 10150555L
    var mPutCardTurn = true

    /**
     * 发公共牌
     * **/
    fun putCard() {
        // The reveal happens in two stages: public data index 1 at 200 ms, then every user's guess
        // data at 900 ms. The second stage always comes 700 ms after the first on the same
        // handler.
        mHandler.postDelayed({
            mRoomViewRender.renderPublicViewShowData(1, this)
        }, 200L)
        mHandler.postDelayed({
            mRoomViewRender.renderShowAllUserGusssData(this)
        }, 900L)
    }

    /**
     * 发公共牌
     * **/
    fun putThirdCard() {
        // This works like putCard but uses public data index 2 and shorter delays, 100 ms then 400
        // ms, a gap of 300 ms.
        mHandler.postDelayed({
            mRoomViewRender.renderPublicViewShowData(2, this)
        }, 100L)
        mHandler.postDelayed({
            mRoomViewRender.renderShowAllUserGusssData(this)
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
     * mSep and mGameSep are set back to 0 by restRoomState.
     */
    var mSep = 0
    var mGameSep = 0
    var onePriceDialog: GuideOnePriceView? = null
    var setPriceDialog: GuideSetPriceDialogView? = null
    /**
     * Set by the publicOverValueStep timeline, which raises it to 15, 19, 25, 30, 35, 40, 45 and
     * finally 50.
     */
    var nowPirceCount: Int = 0

    /**
     * 加价步骤
     * **/
    fun publicOverValueStep() {

        // Computed once when the step starts, and every posted lambda captures this same value. If
        // mPublicUtil is null, offerMoney is passed on as null.
        val allPrice = mPublicUtil?.offerPrice()
        //机器人加价
        mHandler.postDelayed({
            mRoomDetail?.posInfo?.forEach { pos ->
                pos.userInfo?.let { user ->
                    mRoomViewRender.renderPutPricePop(
                        this,
                        true,
                        user.user_id,
                        allPrice?.offerMoney,
                        user.is_robot == 1,
                        false
                    )
                }
                // At 500 ms a GuideOnePriceView is created only for seat 1 and only if none exists
                // yet. Its callback shows the current user's pop with the chosen value as a Long
                // and then dismisses the view. The dismiss listener clears the field so a later
                // call can create a new one.
                if (pos.pos == 1) {
                    if (onePriceDialog == null) {
                        onePriceDialog = GuideOnePriceView(this, 0) {
                            mRoomViewRender.renderPutPricePop(
                                this,
                                true,
                                mUserId.toLong(),
                                it.toLong(),
                                false,
                                true
                            )
                            onePriceDialog?.dismiss()
                        }
                        onePriceDialog?.let {
                            it.show()
                            it.setOnDismissListener {
                                onePriceDialog = null
                            }
                        }
                    }
                }
            }
        }, 500)
        //机器人加价
        mHandler.postDelayed({

            mRoomDetail?.posInfo?.forEach { pos ->
                pos.userInfo?.let { user ->
                    mRoomViewRender.renderPutPricePop(
                        this,
                        true,
                        user.user_id,
                        allPrice?.offerMoney,
                        user.is_robot == 1,
                        false
                    )
                }
            }
        }, 1500)
        //机器人加价
        mHandler.postDelayed({
            // At 2500 ms the count becomes 15, every seat's pop is hidden, and a pop is shown for
            // systemid with the robot flag set. systemid falls back to 0 when mRoomDetail is null.
            setPriceDialog?.dismiss()
            nowPirceCount = 15
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(this, false, pos.userInfo.user_id, 0, false, false)
            }
            mRoomViewRender.renderPutPricePop(
                this,
                true,
                mRoomDetail?.systemid
                    ?: 0,
                allPrice?.offerMoney,
                true,
                false
            )
        }, 2500)
        //机器人加价
        mHandler.postDelayed({
            // At 3500 ms only the current user's pop is hidden and the count becomes 19.
            setPriceDialog?.dismiss()
            mRoomViewRender.renderPutPricePop(this, false, mUserId.toLong(), 0, false, false)
            nowPirceCount = 19
        }, 3500)
        //机器人加价
        mHandler.postDelayed({
            // At 4500 ms the count becomes 25, the systemid pop is hidden, and every seat shows
            // the offer again.
            nowPirceCount = 25
            setPriceDialog?.dismiss()
            mRoomViewRender.renderPutPricePop(
                this,
                false,
                mRoomDetail!!.systemid
                    ?: 0, 0, false, false
            )
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 4500)
        // At 5500 ms all seat pops are hidden; the count does not change.
        mHandler.postDelayed({

            setPriceDialog?.dismiss()
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    false,
                    pos.userInfo.user_id,
                    0,
                    false,
                    false
                )
            }
        }, 5500)
        //机器人加价
        mHandler.postDelayed({
            // At 6500 ms the count becomes 30 and all seats show the offer.
            nowPirceCount = 30
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 6500)
        // At 7500 ms all seat pops are hidden again.
        mHandler.postDelayed({
            setPriceDialog?.dismiss()
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    false,
                    pos.userInfo.user_id,
                    0,
                    false,
                    false
                )
            }
        }, 7500)
        //机器人加价
        mHandler.postDelayed({

            // At 8500 ms the count becomes 35 and all seats show the offer.
            nowPirceCount = 35
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 8500)
        // At 9500 ms this step shows the pops (true), unlike the other half-second steps from 5500
        // to 7500 ms, which hide them.
        mHandler.postDelayed({
            setPriceDialog?.dismiss()
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 9500)
        //机器人加价
        mHandler.postDelayed({
            // At 10500 ms the count becomes 40 and every seat's pop is hidden.
            nowPirceCount = 40
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    false,
                    pos.userInfo.user_id,
                    0,
                    false,
                    false
                )
            }
        }, 10500)
        // At 11500 ms all seats show the offer again.
        mHandler.postDelayed({
            setPriceDialog?.dismiss()
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 11500)
        //机器人加价
        mHandler.postDelayed({
            // At 12500 ms the count becomes 45 and all seats show the offer, with the robot flag
            // set only for seat 2.
            nowPirceCount = 45
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    pos.pos == 2,
                    false
                )
            }
        }, 12500)
        // At 13500 ms all seats show the offer with the robot flag cleared.
        mHandler.postDelayed({
            setPriceDialog?.dismiss()
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    false,
                    false
                )
            }
        }, 13500)
        //机器人加价
        mHandler.postDelayed({
            // At 14500 ms the count reaches its final value of 50, seat 2 is flagged again, and no
            // later step is posted.
            nowPirceCount = 50
            mRoomDetail?.posInfo?.forEach { pos ->
                mRoomViewRender.renderPutPricePop(
                    this,
                    true,
                    pos.userInfo.user_id,
                    allPrice?.offerMoney,
                    pos.pos == 2,
                    false
                )
            }
        }, 14500)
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

}

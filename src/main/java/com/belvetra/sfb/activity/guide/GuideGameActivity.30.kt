/*
 * Runs a game screen whose steps are scripted. EventBus subscribers react to popup, price and
 * button events. They post follow-up steps on mHandler and pick them by mGuideType and
 * nowPirceCount. Each step's result goes, with nowPirceCount, to
 * CardsUtil.clearCardActionAndHistoryAfterLog. The onGmSothebys handlers take models for offers,
 * card plays, settlement and status changes. They write shared GameData state (put-card info, game
 * step, last join id, round worth table) and call mRoomViewRender and mGameViewEvent to redraw.
 * Settlement chains a settle dialog, a round-end view and a board animation, and can lead to the
 * hosting countdown.
 */
package com.belvetra.sfb.activity.guide

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.event.PopDismissEvent
import com.belvetra.sfb.api.bean.event.Round1MePutCardEvent
import com.belvetra.sfb.api.bean.event.Round1PriceEvent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideRoundEndView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import log.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGView

class GuideGameActivity : BaseActivity(){
    var mRoomViewRender = GuideRoomViewRender()
    var mGameViewEvent = GuideGameViewEvent()
    lateinit var mBinding: ActivityGuideGameBinding
    private var mSettleDialog: GuideSettleDialog?=null

    // 设置 1/2 还是出一价的dialog
    private var setPriceDialog: GuideSetPriceDialogView? = null
    private var onePriceDialog: GuideOnePriceView? = null

    /**
     * Picks the branch in several places. Under FIRST_NO_ZERO, settlement starts the hosting flow
     * only above 4. For other guide types, button 11 steps only at 2, 3 or 4. Offers may play a
     * voice line only above 1.
     */
    var nowPirceCount = 0
    /**
     * A value of 2 or 3 lets offers play a voice line. A value of 2 makes a status change to 1
     * remove a visible price dialog.
     */
    var nowShotType = 0
    private var hostingDialog : HostingDialog?=null
    /**
     * When true, every onGmSothebys handler returns before touching any state.
     */
    private var exit = false
    /**
     * Must be assigned before any subscriber or settlement runs. Reading a lateinit property
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler
    private var mGuideType: GuideType? = null
    /**
     * onGmSothebysStatusChg dereferences this with !!, so it must be set before any status change
     * arrives.
     */
    private var mRoomDetail: RoomDetailModel? = null
    private var mRoomId = 0

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        LogUtils.log("实例被销毁")
        super.onRestoreInstanceState(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPopDismiss(t: PopDismissEvent){
        // Only v == 11 is handled. Two steps run 600 ms apart, at 200 and 800 ms. mGuideType is
        // checked when each runnable runs, not when the event arrives. The round method is called
        // at that moment too, and its result is passed along.
        if (t.v == 11){
            mHandler.postDelayed({
                if (mGuideType == GuideType.FIRST_NO_ZERO){
                    CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                        round3_4OutPriceByUser3()
                    )
                }
            },200)
            mHandler.postDelayed({
                if (mGuideType == GuideType.FIRST_NO_ZERO){
                    CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                        round3_11OutPriceByUser2()
                    )
                }
            },800)
        }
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
        // Type 11 schedules two delayed steps. Types 21, 31 and 41 run their step at once, and any
        // other type does nothing.
        when(t.type){
            11->{
                mBinding.btn.tag = ""
                mHandler.postDelayed({
                    when(mGuideType){
                        GuideType.FIRST_NO_ZERO->{
                            CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                                round3_4OutPriceByUser3()
                            )
                        }
                        else->{
                            // Example: with nowPirceCount 3, round2ScoreBoardBack runs at 100 ms
                            // and round2_1OutPrice at 500 ms. With nowPirceCount 5, neither runs.
                            if (nowPirceCount == 2|| nowPirceCount == 3 || nowPirceCount == 4){
                                CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                                    round2ScoreBoardBack()
                                )
                            }
                        }

                    }

                },100)
                mHandler.postDelayed({
                    when(mGuideType){
                        GuideType.FIRST_NO_ZERO->{
                            CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                                round3_11OutPriceByUser2()
                            )
                        }
                        else->{
                            if (nowPirceCount == 2|| nowPirceCount == 3|| nowPirceCount == 4){
                                CardsUtil.clearCardActionAndHistoryAfterLog(nowPirceCount,
                                    round2_1OutPrice()
                                )
                            }
                        }
                    }

                },500)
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
                val userInfo = mRoomViewRender.getUserInfoById(model.userId)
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
                    model.userId, model.price,
                    cardInfo.auctionType==CardsUtil.CardType.DARK_PRICE.type,
                    cardInfo.isFake(), cardInfo.auctionType==CardsUtil.CardType.ONE_PRICE.type, 0, true )
                setPriceDialog?.let {
                    if (it.isShow()){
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
                    mBinding.rlMyCardsZone.children.toList(),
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
        mSettleDialog = GuideSettleDialog(this, mRoomViewRender.mGameView.scoreDialog,model,mHandler,mBinding.tvCardCardDownRemindText) {
            actoinBoard()
        }
        // The layout is built before the guide type is set on the dialog.
        mSettleDialog!!.initLayout()
        mSettleDialog?.setGuideType(mGuideType)


        val popDialog = GuideRoundEndView(this)
        popDialog.initView(GameData.currentround){
            // Runs when the round-end view fires its callback. It relights the hand, then draws
            // score, board and score effects.
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList())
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
                // After the board animation, the tab is hidden only when FIRST_NO_ZERO has passed
                // more than 4 prices (for example 5).
                if(mGuideType == GuideType.FIRST_NO_ZERO && nowPirceCount > 4){
                    mRoomViewRender.doHideTab(
                        true
                    ) {
                        // The hosting countdown restarts only if the hosting dialog is still
                        // showing. doFirstMustRemind runs either way.
                        if (hostingDialog?.isShowing == true) {
                            GuideGameViewEvent.realStartHostingCountDown(
                                this,
                                binding2 = mBinding,
                                tag = 1,
                                mHandler,hostingDialog!!,
                                mRoomViewRender,model,mGuideType
                            )
                        }
                        doFirstMustRemind()
                    }
                }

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
                        it.isShow()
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

}

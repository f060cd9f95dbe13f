/*
 * Runs a scripted tutorial for several auction game kinds. A single EventBus subscriber receives
 * each GuideEvent and branches on event.type, then on mGuideType's type, turn or round, to start a
 * stage, animate cards through mGameViewEvent or open and close the price dialog. Timed follow-up
 * steps are queued on mHandler, so several card animations play one after another from a single
 * event. GuideUtil carries the shared data that the handlers read: room detail, game start, the
 * played card and the showBoard flag.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.AuctionTypeComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.util.guide.DarkUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PricingUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.view.guide.GuideController
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuideGameActivity : BaseActivity(){

    /**
     * Only dismissed here, when GUIDE_TYPE_DISMISS arrives and before the next stage starts.
     */
    private var firstGuide: GuideController? = null
    private var mPricingUtil: PricingUtil? = null
    private var mSettlementUtil: SettlementUtil? = null
    private var mUnionUtil: UnionUtil? = null
    /**
     * Must be assigned before any event that posts delayed work arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    /**
     * Its type, turn and round select the branches below; while it is null, no nested when
     * matches, so those events do nothing, except GUIDE_SHOW_AUCTION_TYPE, whose !! throws.
     */
    private var mGuideType: GuideType? = null
    private var mPublicUtil: PublicUtil? = null
    /**
     * Created on PRICING_SHOW_PRICE_DIALOG and removed on PRICING_INPUT_PRICE_OK only if it is
     * still showing.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null
    private var mRoomId: Int = 0

    /**
     * Supplies mGameView.rootDialog, the parent view the price dialog is built on.
     */
    private var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()
    private var mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    private var mDarkUtil: DarkUtil? = null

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
                showFirstStep(mBinding.tvCardCardDownRemindText, isShowStep2 = false, AuctionTypeComponent(mGuideType?.type!!, mGuideType?.name!!))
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
                                // s, 1.5 s and 2.5 s, and the game-start step follows at 3.6 s,
                                // about a second after the last card.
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
                                    onGameStart(GuideUtil.mGameStart)
                                },3600)
                            }
                        }
                    }
                    // Same three-card timing as type 20 turn 4, but it ends by filling the bag at
                    // 3.6 s instead of starting the game.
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
                mGameViewEvent.guideUpCard(applicationContext,mBinding,type = 2)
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
                mGameViewEvent.guideUpCard(applicationContext,mBinding,type = 2)
                value1OutputLasted()
            }
            TYPE.VALUE1_SHOW_BOARD->{
                mHandler.postDelayed({
                    GuideUtil.showBoard = true
                    startValue1Game()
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
}

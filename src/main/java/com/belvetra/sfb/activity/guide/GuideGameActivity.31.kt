/*
 * Runs a scripted tutorial game: the activity feeds prepared models held in GuideUtil into its own
 * game callbacks instead of waiting for live events. Each step is timed with postDelayed on
 * mHandler, so board updates, tips and buttons appear in a fixed order. Shared GuideUtil flags
 * record which scripted step is waiting. onResume uses the stored guide's type and turn to pick
 * one of those flags, clears it and replays the next step. Delays count from the moment each block
 * is posted, so nested posts add up, and every sequence needs mHandler to be assigned before any
 * of these methods run.
 */
package com.belvetra.sfb.activity.guide

import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil
import logger.LogUtils

class GuideGameActivity : BaseActivity() {

    /**
     * Saved with the instance state under the key is_reconn, next to mRoomId.
     */
    private var mIsReconn = false
    /**
     * When true, onUserPlayerCard returns at once and renders no turn.
     */
    private var exit = false
    var mRoomViewRender = GuideRoomViewRender()
    private var mGameViewEvent = GuideGameViewEvent()
    /**
     * Saved with the instance state under the key room_id.
     */
    private var mRoomId = 0
    /**
     * Each step replayed in onResume creates a new instance here. outPriceFree reads it with a
     * safe call, so its offer model is null if no step has created one yet.
     */
    private var mPublicUtil: PublicUtil? = null
    /**
     * Every scripted step is posted here, so it must be assigned before onResume or any guide
     * method runs.
     */
    lateinit var mHandler: Handler
    /**
     * onUserPlayerCard uses this to find the acting user's seat, so it must be non-null by then.
     */
    var mRoomDetail: RoomDetailModel? = null

    // Continues the guide step that was pending when the activity went to the background.
    override fun onResume() {
        super.onResume()
        // Cleared on every resume. The last post of outPriceFree sets it to true again.
        isBackgroundGuide = false
        // A normal resume with no stored guide state replays nothing. When the state is present,
        // it must hold a GuideType under guideInfo for the cast to succeed.
        val tmpGuide = GuideUtil.outState ?: return
        val type: GuideType = tmpGuide.get("guideInfo") as GuideType
        when (type.type) {
            1 -> {
                if (type.turn == 2) {
                    // Each flag is cleared before the post, so the step runs once even if the
                    // activity resumes again before the delay passes.
                    if (GuideUtil.isPricingFirst) {
                        GuideUtil.isPricingFirst = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkRetractOrConclude()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                } else if (type.turn == 3) {
                    if (GuideUtil.isPricingSecond) {
                        GuideUtil.isPricingSecond = false
                        // These posts are nested. The success result appears 400 ms after resume.
                        // Counted from that point, the room reloads at 1500 ms, game detail loads
                        // at 2000 ms and a price offer arrives at 6500 ms, which is about 1.9 s,
                        // 2.4 s and 6.9 s after resume.
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkConcludeSuccess()
                            this.onGmSocial(pkModel)

                            mHandler.postDelayed({
                                val mRoomDetail = GuideUtil.mRoomDetail
                                this.loadRoomDetail(mRoomDetail, true)
                            }, 1500L)
                            mHandler.postDelayed({
                                val smz = GuideUtil.mSmz
                                this.guideLoadGameDetail(smz)
                            }, 2000L)

                            mHandler.postDelayed({
                                val model = GmSothebysOfferPriceModel()
                                model.newPrice = 2
                                // The bid of 2 is credited to the user stored under key 4 in
                                // mUserMap, and that entry must exist.
                                model.offerUid = GuideUtil.mUserMap[4]!!
                                this.onGmSothebysOfferPrice(model)
                            }, 6500L)
                        }, 400L)
                    }
                }
            }
            2 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isOnceGiveUp) {
                        GuideUtil.isOnceGiveUp = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkRetractOrConclude()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                } else if (type.turn == 2) {
                    if (GuideUtil.isOnceOutPrice) {
                        GuideUtil.isOnceOutPrice = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkConcludeSuccess()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                }
            }
            3 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isPublicFirstGiveUp) {
                        GuideUtil.isPublicFirstGiveUp = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkRetractOrConclude()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                } else if (type.turn == 2) {
                    // isPublicFirstOutPrice is checked first. isSecondOutPrice is only used on a
                    // resume where the first flag is already false, so replaying both steps takes
                    // two resumes.
                    if (GuideUtil.isPublicFirstOutPrice) {
                        GuideUtil.isPublicFirstOutPrice = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkConcludeSuccess()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    } else if (GuideUtil.isSecondOutPrice) {
                        GuideUtil.isSecondOutPrice = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkConcludeSuccess()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                }
            }
            5 -> {
                if (type.turn == 1) {
                    if (GuideUtil.isUnionGiveUp) {
                        GuideUtil.isUnionGiveUp = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            val pkModel = mPublicUtil!!.pkRetractOrConclude()
                            this.onGmSocial(pkModel)
                        }, 500L)
                    }
                } else if (type.turn == 2) {
                    if (GuideUtil.isUnionPriceOk) {
                        GuideUtil.isUnionPriceOk = false
                        mHandler.postDelayed({
                            mPublicUtil = PublicUtil()
                            // Unlike the other success branches, this one shows pkConcludeAck
                            // instead of pkConcludeSuccess.
                            val pkModel = mPublicUtil!!.pkConcludeAck()
                            this.onGmSocial(pkModel)
                        }, 500L)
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
     * Set to true at 6.5 s in outPriceFree and cleared in onResume.
     */
    internal var isBackgroundGuide = false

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
     * user as a seq 3 result, so later readers see these fields. A tip follows at 500 ms and the
     * throw button is highlighted at 2000 ms.
     */
    fun outLowerStarCard() {
        val model = GuideUtil.mPlayCardRet
        model?.brands = mutableListOf("4311")
        model?.userId = GuideUtil.mUserMap[1]!!
        model?.seq = 3
        onGmSothebysPlayCardsRet(model)

        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "kn_public_sothebys_button_display_control_before")
        }, 500L)
        mHandler.postDelayed({
            GuideUtil.showGuideControllerButton(mBinding.cardControlThrowView, this, "kn_public_sothebys_button_throw")
        }, 2000L)
    }

    /**
     * One offer model is reused for four offer events, at 1.5, 3, 4 and 6 s. Between them come the
     * private buy at 0.5 s, tips at 2 and 4.5 s, the confirm view at 3.5 s and the price prompt at
     * 5.5 s. The buy step is skipped when mPrivateModel has no entry 5.
     */
    fun outPriceFree() {
        val model = mPublicUtil?.offerPrice()
        mHandler.postDelayed({
            val tmp = GuideUtil.mPrivateModel[5]
            if (tmp != null) {
                this.onGmSpriBuyCardSuccess(tmp)
            }
        }, 500L)
        mHandler.postDelayed({
            this.onGmSothebysOfferPrice(model)
        }, 1500L)
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "kn_public_sothebys_price_hammer_price_info")
        }, 2000L)
        mHandler.postDelayed({
            this.onGmSothebysOfferPrice(model)
        }, 3000L)
        mHandler.postDelayed({
            mBinding.guideConfirm.visibility = View.VISIBLE
        }, 3500L)
        mHandler.postDelayed({
            this.onGmSothebysOfferPrice(model)
        }, 4000L)
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "kn_private_sothebys_price_imitate")
        }, 4500L)
        mHandler.postDelayed({
            mBinding.guideTips.showGuidePrice(mBinding.guideTips, mBinding.guideConfirm)
        }, 5500L)
        mHandler.postDelayed({
            this.onGmSothebysOfferPrice(model)
        }, 6000L)
        mHandler.postDelayed({
            // Set last, 6.5 s after the call, once every offer in the sequence has run.
            isBackgroundGuide = true
        }, 6500L)
    }

    /**
     * Shows tips only, with no game events: three headers at 0.5, 1.5 and 2 s, then the room lead
     * at 3 s.
     */
    fun onceLasted() {
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "next_action_public_onceLasted_had")
        }, 500L)
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "next_action_public_onceLasted_round_order")
        }, 1500L)
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "next_action_public_price_first")
        }, 2000L)
        mHandler.postDelayed({
            GuideUtil.tipsRoomLead(mBinding.guideTips, this,"");
        }, 3000);
    }

    fun outCardSecondTurn() {
        // The posts below run inside the callback given to showLabel, so their delays count from
        // when that callback fires, not from this call.
        GuideUtil.showLabel(mBinding.tvCardCardDownRemindText, "进阶技巧2", mHandler, this) {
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
     * At 500 ms, overwrites the shared mPlayCardRet with the given card as the seat-1 user's seq 3
     * play and replays it. mPlayCardRet must be non-null at that point. A tip follows at 1000 ms.
     */
    fun outGreenCardFinish(card: String) {
        mHandler.postDelayed({
            val pkRet = GuideUtil.mPlayCardRet
            pkRet!!.brands = mutableListOf(card)
            pkRet.userId = GuideUtil.mUserMap[1]!!
            pkRet.seq = 3
            this.onGmSothebysPlayCardsRet(pkRet)
        }, 500L)
        mHandler.postDelayed({
            GuideUtil.tipsHeader(mBinding.guideTips, this, "next_action_public_onceLasted_had")
        }, 1000L)
    }

}

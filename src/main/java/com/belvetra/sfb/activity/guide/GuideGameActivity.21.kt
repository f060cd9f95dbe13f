/*
 * Runs a scripted tutorial of the auction game by feeding models held in GuideUtil into the
 * activity's ordinary game handlers, such as loadRoomDetail, guideLoadGameDetail, onGameStart,
 * onUserPlayerCard and the offer-price handlers. Each stage posts its steps on mHandler with
 * growing delays, so the room state loads before the game detail and the guide tip appears last.
 * GuideUtil.mUserMap is the state the stages share: startRound1GameSetup fills it with 1-based
 * seat keys, and the offer-result steps read it. mHandler is lateinit, so it must be assigned
 * before any stage runs.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.RoomUser
import com.belvetra.sfb.dialog.guide.GuideWelcomeDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil

class GuideGameActivity : BaseActivity() {


    var mRoomDetail: RoomDetailModel? = null

    var mGuideType: GuideType? = null

    internal lateinit var mHandler: Handler

    private var roomUser: RoomUser? = null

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
        roomDetail?.setPosInfo(posInfo)
        // Requires a logged-in user whose user_id is present and numeric; otherwise the !! or
        // toInt() throws.
        roomDetail?.info?.setOwner(UserUtil.mUserInfo?.user_id!!.toInt())
        roomDetail?.info?.setRoomType(5)
        loadRoomDetail(roomDetail, true)
    }

    private fun startRound1GameShowWelcome() {

        mBinding.f.setVisible(true)
        GuideWelcomeDialog(this, startRound1GameWelcomeAction(this)).showDialog()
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
            onSuccess = startRound2Done(loadingDialog),
            onFailed = startRound2Failed(loadingDialog, this)
        )
    }

    private fun startSettlementGame() {
        GameData.setAudience(false)
        // The delays set the order: room status at 100 ms, game detail at 400 ms, and the tip at
        // 900 ms, once both have been applied.
        mHandler.postDelayed({
            GuideUtil.mRoomDetail.also { model ->
                model?.posInfo?.get(0)?.setReady(false)
                model?.posInfo?.get(1)?.setReady(false)
                model?.posInfo?.get(2)?.setReady(false)
                model?.posInfo?.get(3)?.setReady(false)
                model?.posInfo?.get(4)?.setReady(false)
                model?.posInfo?.get(5)?.setReady(false)
                model?.info?.setGameStatus(1)
                loadRoomDetail(model, true)
            }
        }, 100)
        mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mGameData) }, 400)
        mHandler.postDelayed({
            GuideUtil.showGuide(
                mBinding.H0,
                this,
                GuideTipsComponent(0, "【决战苏富比】为【现代艺术】的进阶玩法", 0, 0, 5, 32),
                anim = true,
                tipAction = startSettlementGameTipAction(this)
            )
        }, 500 + 400)
    }

    private fun startUnionGame() {
        // Every step here waits for the label animation to end. The round and mGameSep are reset
        // to 0 before the room reload at 100 ms, the game start at 200 ms and the card play at 500
        // ms.
        GuideUtil.showLabel(mBinding.H0, "联合拍卖", mHandler, this, onAnimEndListener = {
            mGuideType?.setRound(0)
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
        GameData.setAudience(false)
        mHandler.postDelayed({
            GuideUtil.mRoomDetail.also { model ->
                model?.info?.setGameStatus(1)
                loadRoomDetail(model, true)
            }
        }, 100)
        mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mValue1) }, 400)
        mHandler.postDelayed({
            GuideUtil.showGuide(
                mBinding.H0,
                this,
                GuideTipsComponent(0, "一局有4个回合，在每回合结算中，只计算颜色张数排名前三的卡牌价值，其余颜色卡牌不结算", 0, 0, 5, 32),
                anim = true,
                tipAction = startValue1GameTipAction(this)
            )
        }, 500 + 400)
    }

    private fun startValue2Game() {
        // Same schedule as startValue1Game, but it starts only after the label animation ends and
        // loads GuideUtil.mValue2.
        GuideUtil.showLabel(mBinding.H0, "如何计算卡牌价值2", mHandler, this, onAnimEndListener = {
            GameData.setAudience(false)
            mHandler.postDelayed({
                GuideUtil.mRoomDetail.also { model ->
                    model?.info?.setGameStatus(1)
                    loadRoomDetail(model, true)
                }
            }, 100)
            mHandler.postDelayed({ guideLoadGameDetail(GuideUtil.mValue2) }, 400)
            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.H0,
                    this,
                    GuideTipsComponent(0, "卡牌累计价值及最终排名", 0, 0, 5, 32),
                    anim = true,
                    tipAction = startValue2GameTipAction(this)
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
            model?.setShootType(3)
            model?.setPrice(20)
            // Seat key 3 is list[2] from setup, so the player list must have held at least three
            // users for the !! to pass.
            model?.setUserId(GuideUtil.mUserMap[3]!!.toInt())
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
            model?.setShootType(3)
            model?.setPrice(21)
            // Requires at least four seated users, since seat key 4 maps to list[3].
            model?.setUserId(GuideUtil.mUserMap[4]!!.toInt())
            onGmSothebysOfferPriceRet(model)
        }
    }

}

package com.belvetra.sfb.util.guide

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.widget.ImageView
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import anim.CardGiveRunnable

class GuideRoomViewRender {

    private var mContext: Context? = null
    private var myPosition = 0
    private val mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()
    private val mListSeatCards: MutableList<ViewMySetCardsBinding> = ArrayList()

    /**
     * 全部渲染
     */

    @SuppressLint("ResourceType")
    fun renderAllView(context: Context, gameView: ActivityGuideGameBinding, roomData: RoomDetailModel) {
        mRoomData = roomData
        mGameView = gameView

        mContext = context

        // Both lists are cleared first, so the size checks below always pass and the six slots are
        // rebuilt on every full render.
        mListSeats.clear()
        mListSeatCards.clear()

        if (mListSeats.size == 0) {
            mListSeats.apply {
                // Index order in this list must match mListSeatCards, because later code pairs the
                // two lists by index.
                add(mGameView.seat2)
                add(mGameView.seat1)
                add(mGameView.seat0)
                add(mGameView.seat5)
                add(mGameView.seat4)
                add(mGameView.seat3)
            }
        }
        if (mListSeatCards.size == 0) {
            mListSeatCards.apply {
                add(mGameView.seatCard2)
                add(mGameView.seatCard1)
                add(mGameView.seatCard0)
                add(mGameView.seatCard5)
                add(mGameView.seatCard4)
                add(mGameView.seatCard3)
            }
        }

        //4人一组
        if (mRoomData.posInfo.size == 4) {
            // The closed-seat styling uses the original six-slot indices, so it has to run before
            // the removals below.
            mListSeats[1].rlUserNameSex.setVisible(false)
            mListSeats[1].tvNum.setInVisible(false)
            mListSeats[1].tvStatusFlag.setInVisible(false)
            mListSeats[1].tvReadyFlag.setInVisible(false)
            mListSeats[1].ivOwner.setVisible(false)
            mListSeats[1].headAvatar.setOnClickDelay { }
            mListSeats[1].ivAvatar.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            mListSeats[4].rlUserNameSex.setVisible(false)
            mListSeats[4].tvNum.setInVisible(false)
            mListSeats[4].tvStatusFlag.setInVisible(false)
            mListSeats[4].tvReadyFlag.setInVisible(false)
            mListSeats[4].ivOwner.setVisible(false)
            mListSeats[4].headAvatar.setOnClickDelay { }
            mListSeats[4].ivAvatar.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            // Removing index 1 shifts the later entries down, so index 3 here is the original
            // index 4. The six-slot list [seat2, seat1, seat0, seat5, seat4, seat3] becomes
            // [seat2, seat0, seat5, seat3]. Both lists are cut in the same way, so index i still
            // pairs a seat with its card view.
            mListSeatCards.removeAt(1)
            mListSeatCards.removeAt(3)

            mListSeats.removeAt(1)
            mListSeats.removeAt(3)
        }

        //5人一组
        if (mRoomData.posInfo.size == 5) {
            mListSeats[5].tvStatusFlag.setInVisible(false)
            mListSeats[5].tvReadyFlag.setInVisible(false)
            mListSeats[5].rlUserNameSex.setVisible(false)
            mListSeats[5].ivOwner.setVisible(false)
            mListSeats[5].headAvatar.setOnClickDelay { }
            mListSeats[5].tvNum.setInVisible(false)
            mListSeats[5].ivAvatar.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            // With five players only the last slot (seat3) is dropped, leaving five entries in
            // both lists.
            mListSeatCards.removeAt(5)
            mListSeats.removeAt(5)
        }

        renderAudience(context, true)
        renderPopBtn(context, false) { }
        clearUserXinyong()

        renderUsersInfo(context) //用户
        renderTopView(context)
        renderRoomBasicInfo()
        renderBtn()
        renderCenterView()
        renderCardView()
        // The isFirstRender flag limits renderRv to the first full render only.
        if (isFirstRender) {
            renderRv(context)
            isFirstRender = false
        }
        renderScore(context, null)
        renderRightView(context)

        // These delayed follow-ups run at 150 ms and 1000 ms after the synchronous render.
        Handler().postDelayed({ afterRenderAllView(this, context) }, 150)

        //音乐
        val soundOpen = if (roomData.info.roomType == 6) {
            R.mipmap.ic_ban_sound
        } else {
            val open = getKeyFromMap("sound_open", true) as Boolean
            if (open) R.mipmap.ic_game_music_open else R.mipmap.ic_game_music_close
        }
        gameView.ivMusic.setImageResource(soundOpen)

        renderGameAudienceNow(context)

        //初始化游戏
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        renderNotReadyView(context)
        Handler().postDelayed({ afterRenderAllViewLate(this) }, 1000)
    }

    /**
     * 观众
     */

    fun renderAudience(gameActivity: Context, list: Boolean, bean: UserInfoBean? = null) {
        mGameView.liAudience.setInVisible(list)
        // When obUsers is null, the count text keeps its previous value.
        if (mRoomData.obUsers != null) {
            mGameView.tvGameAudienceCount.text = mRoomData.obUsers!!.size.toString()
        }
    }

    private var isFirstRender = true

    ///////////////// 6.棋盘

    fun renderBoard(context: Context) {
        mGameView.rvScoreBoard.adapter = renderBoardAdapter(this, context, GameData.mDataRoundInfo)
    }

    /**
     * 底部按钮
     */

    @SuppressLint("ResourceType")
    fun renderBtn() {
        mGameView.llBtns.setVisible(mRoomData.info.gameStatus == 0)

        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.tvStepRemind.clearAnimation()
        }
        mGameView.tvStepRemind.setVisible(GameData.mDataGameStep != GameStep.GAME_WAIT_START)
        mGameView.btnCancelReady.setVisible(mRoomData.info.gameStatus == 0 && mRoomData.posInfo[myPosition].isReady)
        mGameView.btnPutCard.setVisible(mRoomData.info.gameStatus != 0)
        mGameView.btnRemind.setVisible(mRoomData.info.gameStatus != 0)

        // Audience members see none of these buttons. This overrides the status-based visibility
        // set above.
        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
            mGameView.btnPutCard.setVisible(false)
            mGameView.btnRemind.setVisible(false)
        }
    }




    /**
     * 我的手牌区
     */

    fun renderCardView() {
        mGameView.ivMyCardsUnstart.setVisible(mRoomData.info.gameStatus == 0)
        mGameView.rlMyCardView.setVisible(mRoomData.info.gameStatus != 0)
        // Audience members get alpha 0, so the view keeps its layout space while being hidden.
        mGameView.ivMyCardsUnstart.alpha = if (GameData.isAudience()) 0f else 1f
    }

    /**
     * 中心
     */

    @SuppressLint("ResourceType")
    fun renderCenterView() {
        mGameView.rlTableCard.setInVisible(mRoomData.info.gameStatus != 0)
        mGameView.rlTableUnstart.setInVisible(mRoomData.info.gameStatus == 0)
        mGameView.tvGameType.text = if (mRoomData.info.gameMode == 0) "拍卖艺术" else "决战苏富比"
        mGameView.tvGamePlayers.text = "${mRoomData.posInfo.size}人"
        mGameView.tvGameLoan.text = if (mRoomData.info.gameLoan == 0) "关闭贷款" else "开启贷款"
        mGameView.tvGameMic.text = if (mRoomData.info.banWheat == 1) "关闭语音" else "开启语音"
        mGameView.tvCardCountDown.text = "0s"
    }


    /**
     * 发牌动画
     */
    fun renderCardGiveAnimation(context: Context, newCard: List<String>, userCount: Int, call: () -> Unit) {
        if (!GameData.isAudience()) {
            mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.DEAL_CARDS)
        }

        val mCardStartGiveLocation = intArrayOf(0, 0)
        mGameView.ivStartCard.getLocationInWindow(mCardStartGiveLocation)

        // These are raw pixel offsets added to window coordinates. They are not converted from dp.
        mCardStartGiveLocation[0] = mCardStartGiveLocation[0] + 12
        mCardStartGiveLocation[1] = mCardStartGiveLocation[1] + 28

        var myGiveViews: MutableList<ImageView> = mutableListOf()
        if (newCard.isNotEmpty()) {
            // This assumes the children of rlMyCardsZone follow the order of myHandCard. Every
            // hand position whose card is in newCard is collected, including repeats of the same
            // value.
            for (h in 0 until GameData.myHandCard.size) {
                if (newCard.contains(GameData.myHandCard[h])) {
                    myGiveViews.add(mGameView.rlMyCardsZone.children.toList()[h] as ImageView)
                }
            }
        }
        var countCount = 0
        mListSeatCards.forEach { userCard ->
            userCard.tvUserCardNum.tag = countCount
            val mAvatarLocation = intArrayOf(0, 0)
            val mCardEndGiveLocation = intArrayOf(0, 0)
            userCard.tvUserCardNum.setVisible(true)
            userCard.tvUserCardNum.getLocationInWindow(mAvatarLocation)
            mGameView.ivMyCardsUnstart.getLocationInWindow(mCardEndGiveLocation)

            if (isLeft(countCount)) {
                mAvatarLocation[0] = mAvatarLocation[0] + CardsUtil.dp2px(context, 6f)
            } else {
                mAvatarLocation[0] = mAvatarLocation[0] - CardsUtil.dp2px(context, 12f)
            }
            // The end x is the screen centre minus 35 dp. The end y comes from ivMyCardsUnstart.
            mCardEndGiveLocation[0] = ScreenUtil.getScreenWidth(context) / 2 - CardsUtil.dp2px(context, 35f)

            countCount++

            for (j in 0 until userCount) {
                // Each seat gets userCount runnables, delayed 100 ms apart. The first fires at 100
                // ms, and for userCount = 3 the last fires at 300 ms. All seats share the same
                // delays, so each round of cards reaches every seat at once.
                Handler().postDelayed(CardGiveRunnable(context, mCardStartGiveLocation, newCard, j, this, myGiveViews, userCard, mCardEndGiveLocation, mAvatarLocation, userCount, call), (j * 100 + 100).toLong())
            }
        }
    }
}

package com.belvetra.sfb.util.gameUtil

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.render.SimpleRenderer
import com.kuaishou.akdanmaku.ui.DanmakuPlayer
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.view.PopChatGroupView

class RoomViewRender {

    private lateinit var coinfg: DanmakuConfig

    private var danmuPlayer: DanmakuPlayer? = null

    private var mContext: Context? = null

    private var myPosition = 0

    lateinit var popChatGroupView: PopChatGroupView

    val mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()

    val mListSeatCards: MutableList<ViewMySetCardsBinding> = ArrayList()

    private var isFirstRender = true

    fun renderAllView(context: AppCompatActivity, gameView: ActivityGameBinding, roomData: RoomDetailModel){
        // These fields are set first because every render call below reads them.
        this.mRoomData = roomData
        this.mGameView = gameView
        this.mContext = context 
        // The chat popup is created once and only updated with the new room on later renders.
        if(!::popChatGroupView.isInitialized){
            popChatGroupView = PopChatGroupView(context,roomData)
        }else{
            popChatGroupView.updateRoom(roomData)
        }

        // The player is created and bound once; later renders keep the first binding.
        if (danmuPlayer == null) {
            danmuPlayer = DanmakuPlayer(SimpleRenderer()).apply {
                bindView(mGameView.danmuView)
            }
        }
        if (!::coinfg.isInitialized) {
            coinfg = DanmakuConfig()
        }
        // The config object is reused, but the filters are recreated on every render.
        coinfg.apply {
            isBold = true
            dataFilter = createDataFilters()
            layoutFilter = createLayoutFilters()
        }
        RoomUtils.setViewRender(this)
        if(roomData.info.roomType != 5){
            showGuideView(context)
        }

        // Both lists are cleared, so the size checks below always pass and the seats are rebuilt
        // on every render in this fixed order.
        mListSeats.clear()
        mListSeatCards.clear()
        if (mListSeats.size == 0) {
            mListSeats.add(mGameView.seat2)
            mListSeats.add(mGameView.seat1)
            mListSeats.add(mGameView.seat0)
            mListSeats.add(mGameView.seat5)
            mListSeats.add(mGameView.seat4)
            mListSeats.add(mGameView.seat3)
        }
        if (mListSeatCards.size == 0) {
            mListSeatCards.add(mGameView.seatCard2)
            mListSeatCards.add(mGameView.seatCard1)
            mListSeatCards.add(mGameView.seatCard0)
            mListSeatCards.add(mGameView.seatCard5)
            mListSeatCards.add(mGameView.seatCard4)
            mListSeatCards.add(mGameView.seatCard3)
        }
        //四人房时隐藏并移除两个空座位
        if (mRoomData.posInfo.size == 4) {
            // The hiding uses the original six indices, so it must run before the removals below.
            mListSeats[1].rlUserNameSex.setVisible(false)
            mListSeats[1].tvNum.setInVisible(false)
            mListSeats[1].tvStatusFlag.setInVisible(false)
            mListSeats[1].tvReadyFlag.setInVisible(false)
            mListSeats[1].ivOwner.setVisible(false)
            mListSeats[1].headAvatar.setOnClickDelay {}
            mListSeats[1].ivAvatar.load(R.mipmap.ic_close_player)
            mListSeats[4].rlUserNameSex.setVisible(false)
            mListSeats[4].tvNum.setInVisible(false)
            mListSeats[4].tvStatusFlag.setInVisible(false)
            mListSeats[4].tvReadyFlag.setInVisible(false)
            mListSeats[4].ivOwner.setVisible(false)
            mListSeats[4].headAvatar.setOnClickDelay {}
            mListSeats[4].ivAvatar.load(R.mipmap.ic_close_player)
            // Removing index 1 shifts later entries down, so index 3 here is the original index 4.
            // Example: [seat2, seat1, seat0, seat5, seat4, seat3] becomes [seat2, seat0, seat5,
            // seat3], matching the two seats hidden above.
            mListSeatCards.removeAt(1)
            mListSeatCards.removeAt(3)
            mListSeats.removeAt(1)
            mListSeats.removeAt(3)
        }
        if (mRoomData.posInfo.size == 5) {
            mListSeats[5].tvStatusFlag.setInVisible(false)
            mListSeats[5].tvReadyFlag.setInVisible(false)
            mListSeats[5].rlUserNameSex.setVisible(false)
            mListSeats[5].ivOwner.setVisible(false)
            mListSeats[5].headAvatar.setOnClickDelay {}
            mListSeats[5].tvNum.setInVisible(false)
            mListSeats[5].ivAvatar.load(R.mipmap.ic_close_player)
            // A five-player room drops index 5 (seat3), leaving five seat and card entries in the
            // same order.
            mListSeatCards.removeAt(5)
            mListSeats.removeAt(5)
        }

        renderGuideAttention()
        renderAudience(context, true)
        renderPopBtn(context, false) {}
        clearUserXinyong()
        renderUsersInfo(context)
        renderTopView(context)
        renderRoomBasicInfo()
        renderBtn()
        renderCenterView()//中间显示底牌
        renderCardView()//渲染手牌
        // The score board is rendered only on the first call; later calls skip it.
        if (isFirstRender) {
            renderRv(context)//渲染记分板
            isFirstRender = false
        }
        renderScore(context, null)
        renderRightView(context)
        // The popup buttons are first rendered with false above, then rendered again with true 150
        // ms later.
        mHandler.postDelayed(
            {
                renderPopBtn(context, true) {}

                renderCardHistory()
            }, 150
        )
        gameView.apply {
            // Room type 6 always shows the banned-sound icon and ignores the saved "sound_open"
            // setting, which defaults to true.
            ivMusic.setImageResource(
                if (roomData.info.roomType == 6) R.mipmap.ic_ban_sound//竞猜房一直关麦
                else if (getKeyFromMap("sound_open", true)!! as Boolean) R.mipmap.ic_game_music_open
                else R.mipmap.ic_game_music_close
            )
        }
        renderGameAudienceNow(context) //观众头像
        if (mRoomData.info.roomType != 1) renderNotReadyView()//未准备界面
        // mContext and mRoomData are read when this runs, one second later, so they hold the
        // latest render's values.
        mHandler.postDelayed(
            {
                if (GameData.isOpenFloatView) {
                    renderGameFloatView(mContext!!, mRoomData)
                }
            }, 1000
        )
        renderDanmuView()
        renderCardHistory()
        renderMatchBtn()
    }

    fun renderAudience(gameActivity: Context, isShow: Boolean, bean: UserInfoBean? = null) {
        mGameView.liAudience.setInVisible(mRoomData.info.roomType != 6 && isShow)
        // 观众人数
        if (mRoomData.obUsers != null) {
            // When obUsers is null, the count keeps its previous text.
            mGameView.tvAudienceCount.text = mRoomData.obUsers.size.toString()
        }
    }

    fun renderBoard(context: Context) {
        // This is shown only for room types 1, 2 and 5 when rounds equals 2.
        mGameView.cardRoomAttention.setVisible(
            (mRoomData.info.roomType == 1 || mRoomData.info.roomType == 2 || mRoomData.info.roomType == 5) && mRoomData.info.rounds == 2
        )
        mGameView.rvScoreBoard.adapter =
            RoomBoardAdapter(context, this, GameData.mDataRoundInfo)
    }

    /**
     * 底部按钮功能
     */
    fun renderBtn(model: RoomDetailModel? = null) {

        mGameView.llBtns.setVisible(mRoomData.info.gameStatus == 0)
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) mGameView.tvStepRemind.clearAnimation()
        mGameView.liChating.setVisible(mRoomData.info.roomType != 6 && (mRoomData.info.gameStatus == 0 || GameData.isAudience()))
        mGameView.tvStepRemind.setVisible(GameData.mDataGameStep != GameStep.GAME_WAIT_START)

        //准备
        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
        } else if (mRoomData.posInfo.size > 0) {
            mGameView.btnReady.setVisible(
                mRoomData.info.gameStatus == 0 && !(mRoomData.posInfo[myPosition].isReady)
            )
            mGameView.btnCancelReady.setVisible(
                mRoomData.info.gameStatus == 0 && mRoomData.posInfo[myPosition].isReady
            )
        } else {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
        }

        //邀请。游戏开始按钮会消失
        mGameView.btnInvite.setVisible(
            mRoomData.info.roomType != 6 &&
                    mRoomData.info.gameStatus == 0 && mRoomData.info.roomType != 1
        )
        //出牌
        mGameView.btnPutCard.setVisible(mRoomData.info.gameStatus != 0)
        //提示
        mGameView.btnRemind.setVisible(
            mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 ||
                    mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
        )

        // This must stay after the settings above, because for an audience member it overrides
        // them all.
        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnInvite.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
            mGameView.btnPutCard.setVisible(false)
            mGameView.btnRemind.setVisible(false)
            mGameView.ivVoice.setVisible(false)
        }


        //聊天界面的入口更新UI
        if (::popChatGroupView.isInitialized && model != null) {
            popChatGroupView.updateState(model)
        }
    }
}

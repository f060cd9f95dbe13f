/*
 * Drives the guided tutorial game screen by reacting to room events: game start, a player passing,
 * round end and the loan step. Each handler first returns when exit is set, and most then ask
 * gameSeqHelper to accept the event's seq. Accepted events update the shared GameData object and
 * hand drawing to GuideRoomViewRender and animations to GuideGameViewEvent. mRoomDetail must be
 * set before any handler runs, since its seat data is read with !!. Round end shows a
 * GuideRoundEndView, and the loan step removes any open settle dialog and opens a DaikuanDialog.
 */
package com.belvetra.sfb.activity.guide

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSbBrandWorthModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideRoundEndView
import events.EventRegistry
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGView

class GuideGameActivity: BaseActivity() {

    /**
     * Room snapshot whose posInfo list is reordered at game start and read by the pass and settle
     * handlers; it is dereferenced with !!, so a null value throws.
     */
    private var mRoomDetail: RoomDetailModel? = null

    /**
     * Running count of passes, compared against the seat count minus one to decide whether the
     * pass sound plays.
     */
    private var nowGiveUpCount = 0

    private var mRoomViewRender = GuideRoomViewRender()

    private var mGameViewEvent = GuideGameViewEvent()

    private var mSettleDialog: GuideSettleDialog? = null

    /**
     * While true, every event handler below returns at once and the event is ignored.
     */
    var exit = false

    private var hostingDialog: HostingDialog? = null

    private var mLoanDialog: DaikuanDialog? = null

    lateinit var mBinding: ActivityGuideGameBinding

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
        if (model.userId == UserUtil.mUserInfo?.user_id && GameData.lastJoinId != "") {
            // Cards light up only when the passer is the local user and GameData.lastJoinId is not
            // empty.
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList())
        }
        //头像倒计时
        mRoomViewRender.renderHeadCountDown(this, false, listOf(model.userId), 0)
        //出价气泡
        mRoomViewRender.renderPutPricePop(this, true, model.userId, 0, false, false)

        val giveUpCount = ++nowGiveUpCount
        //不是最后一个放弃时播放过牌音效
        if (giveUpCount != mRoomDetail?.posInfo!!.size - 1) {
            mRoomViewRender.getUserInfoById(model.userId)?.let { userInfo ->
                val sounds = listOf(SoundUtil.PLAY_SOUND.PASS, SoundUtil.PLAY_SOUND.P)
                // (0..1).random() picks index 0 or 1, so either sound is equally likely, voiced by
                // the passer's gender; nothing plays if the user is not found.
                mSoundUtil.playSoundEffectByGender(sounds[(0..1).random()], userInfo.gender)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Registers this activity with EventRegistry when it is created.
        super.onCreate(savedInstanceState, persistentState)
        //订阅
        EventRegistry.getInstance().register(this)

    }

    override fun onDestroy() {
        //解除
        EventBus.getDefault().unregister(this)
        // Clears the shared GuideUtil.outState when the screen is destroyed.
        GuideUtil.outState = null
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
        mRoomDetail!!.posInfo.sortBy { it.pos }
        //更新用户现有位置
        updateResetUserList()
        //更新用户头像列表
        mRoomViewRender.renderUsersInfo(this)

        // Marks the room as playing, starts at round 1 and stores every player's hand in GameData
        // for the renderers.
        mRoomDetail!!.info.gameStatus = 1
        //回合数
        GameData.currentround = 1
        GameData.mDataUserHandCard = model.users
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
            mRoomViewRender.renderMyCards(this) { }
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
            mutableListOf(mockModel1,mockModel2,mockModel3,mockModel4,mockModel5),model.scores)


        mockModel.scores.find {
            it.userId == mGuideUserId
        }?.incrFunds = 1350

        mockModel.scores.find {
            it.userId == mGuideUserId
        }?.interest = 0

        val settleBoardView = GuideRoundEndView(this)
        settleBoardView.initView(GameData.currentround) {
            //展示牌效果
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList())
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
        if (mSettleDialog != null && mSettleDialog!!.isShow()){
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


}

/*
 * GmSothebysSettleAction hands this callback to renderSettleDialog. For an audience member it
 * first resets the table: it hides the board, zeroes the step counters and clears GameData. It
 * then puts the game back to waiting at round 1, re-renders the board, score, buttons, room info
 * and money, and closes dialogs. For every viewer it then animates the board out and renders the
 * out cards and the game-over dialog from the end model. After two seconds it shows the second
 * guide game-over step.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep

/**
 * 结算弹窗关闭
 */
class GmSothebysEndAction(
    private val activity: GuideGameActivity,
    private val model: GmSothebysEndModel
) : (GmSothebysSettleModel, Boolean, Int) -> Unit {
    override fun invoke(
        mModel: GmSothebysSettleModel,
        isMonkey: Boolean,
        mGold: Int
    ) {
        if (GameData.isAudience) {
            //隐藏桌子信息
            activity.mGameViewEvent.boardAnimation(
                activity,
                false,
                500,
                activity.mBinding,
                GmSothebysEndBoardEmptyAction
            )
            activity.mRoomViewRender.renderClearTableInfo(0)
            activity.mSep = 0
            activity.mGameSep = 0
            GameData.reSetData()
            GameData.mDataGameStep = GameStep.GAME_WAIT_START
            // mRoomDetail must be non-null here and in renderGameOverDialog below, because !!
            // throws otherwise.
            activity.mRoomDetail!!.info.gameStatus = 0
            GameData.currentround = 1
            activity.mRoomViewRender.renderBoard(activity)
            activity.mRoomViewRender.renderScore(activity,null)
            activity.mRoomViewRender.renderBtn()
            activity.mRoomViewRender.renderRoomBasicInfo()
            activity.mRoomViewRender.renderMyMoney(0, true)
            activity.mRoomViewRender.hiddenUserCard()
            activity.mRoomViewRender.resetRenderData()
            activity.mRoomViewRender.renderHiddenUserHostingFlag()
            activity.mRoomViewRender.clearUserWinsCardAdapter()
            activity.closeAllDialog()
            if (activity.hostingDialog != null) {
                if (activity.hostingDialog!!.isShowing) {
                    activity.hostingDialog?.dismiss()
                }
            }
        }
        //出过的牌延迟处理
        activity.mGameViewEvent.boardAnimation(
            activity,
            false,
            500,
            activity.mBinding,
            GmSothebysEndOutCardEmptyAction
        )
        activity.mRoomViewRender.renderOutCard(activity, true)
        activity.mRoomViewRender.renderGameOverDialog(activity, model, activity.mRoomDetail!!)
        // Posted to mHandler, so showGuideGameOverValue2 runs 2000 ms after this method returns,
        // once the game-over dialog has been requested.
        activity.mHandler.postDelayed({
            activity.showGuideGameOverValue2()
        }, 2000)
    }
}

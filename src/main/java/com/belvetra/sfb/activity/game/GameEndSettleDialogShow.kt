/*
 * Shows the end-of-game result screens 5.5 seconds after invoke, then returns the table to its
 * waiting state. It shows SettleDialog first. When that dialog calls back, an audience member's
 * table is cleared and reset at once. The board is animated and out cards are rendered for
 * everyone. The local user's star result or score change is shown. Then a game-over dialog opens,
 * using the arena version when roomType is 6. Its callback may run the same reset and may leave
 * the room. All of this state lives on the GameData singleton and on GameActivity's fields and
 * renderers.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.event.GuidePlayAgainEvent
import com.belvetra.sfb.dialog.GameOverArenaDialog
import com.belvetra.sfb.dialog.GameOverDialog
import com.belvetra.sfb.dialog.SettleDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import logging.LogUtils
import org.greenrobot.eventbus.EventBus

class GameEndSettleDialogShow(val activity: GameActivity, val settleModel: GmSothebysSettleModel, val endModel: GmSothebysEndModel) : Function0<Unit> {
    override fun invoke() {
        // The whole sequence runs as one message posted to the activity's handler 5500 ms later,
        // so nothing here runs during invoke itself.
        activity.mHandler.postDelayed({
            SettleDialog(activity,
                settleModel,
                call = { ok, settleAction ->
                    var endStatus = ""
                    if (GameData.isAudience()) {
                        // Audience branch: clear and reset the table right away, because the
                        // game-over callbacks below skip or leave out an audience member. Only
                        // this branch sets endStatus, so players pass an empty endStatus to the
                        // game-over dialog.
                        activity.mGameViewEvent.boardAnimation(activity, false, 500, activity.mBinding, call = {})
                        // 结算结束后，隐藏 所有元素,然后渲染房间信息
                        activity.mRoomViewRender.renderClearTableInfo(0)
                        // 重置
                        activity.mSep = 0
                        activity.mGameSep = 0
                        // The step and round are assigned after reSetData, so GAME_WAIT_START and
                        // round 1 are what remain, whatever reSetData leaves behind.
                        GameData.reSetData("GameActivity onGmSothebysEnd SettleDialog isAudience")
                        GameData.mDataGameStep = GameStep.GAME_WAIT_START
                        activity.mRoomDetail!!.info.gameStatus = 0
                        GameData.currentround = 1
                        activity.mRoomViewRender.renderBoard(activity)
                        activity.mRoomViewRender.renderScore(activity, null)
                        activity.mRoomViewRender.renderBtn()
                        activity.mRoomViewRender.renderRoomBasicInfo()
                        activity.mRoomViewRender.renderMyMoney(0, true)
                        activity.mRoomViewRender.hiddenUserCard()
                        activity.mRoomViewRender.resetRenderData()
                        activity.mRoomViewRender.renderHiddenUserHostingFlag()
                        activity.mRoomViewRender.clearUserWinsCardAdapter()
                        // Reload the room detail only after the local renders have cleared the
                        // table.
                        activity.loadDetail(false)
                        activity.closeAllDialog()
                        // hostingDialog() must return non-null here, or the !! throws before the
                        // dismiss.
                        if (activity.hostingDialog()!!.isShowing) {
                            activity.hostingDialog()!!.dismiss()
                        }
                        endStatus = "确定"
                    }
                    activity.mGameViewEvent.boardAnimation(activity, false, 500, activity.mBinding, call = {})
                    activity.mRoomViewRender.renderOutCard(activity, true)

                    var userSettleData = endModel.settleData.find {
                       // find returns the first settle entry for the local user. It returns null
                       // when the user has no entry, for example when only watching, and then no
                       // personal result is shown.
                       checkIsMe(it.userId)
                   }
                    if (userSettleData != null) {
                        // A nonzero gradeStatus shows the star result instead of the score change.
                        // For example, 0 shows recordScores, and any other value goes to
                        // showStarResult.
                        if (userSettleData.gradeStatus != 0) {
                            activity.showStarResult(userSettleData.gradeStatus)
                        } else {
                            // Shows the score change from recordScores when gradeStatus is 0.
                            activity.showValueChange(userSettleData!!.recordScores)
                        }
                    }
                    LogUtils.log("最终结算:${activity.mRoomDetail}")
                    var isArena = activity.mRoomDetail?.info?.roomType == 6
                    val dialog: BaseDialog = if (isArena) GameOverArenaDialog(activity,endModel,activity.mRoomDetail!!,activity.gameId,endStatus,
                        call = {  isWatchGame ->
                            // 重置
                            activity.mSep = 0
                            activity.mGameSep = 0
                            GameData.reSetData("GameActivity onGmSothebysEnd GameOverDialog ")
                            GameData.mDataGameStep = GameStep.GAME_WAIT_START
                            activity.mRoomDetail!!.info.gameStatus = 0
                            GameData.currentround = 1
                            activity.mRoomViewRender.renderBoard(activity)
                            activity.mRoomViewRender.renderScore(activity, null)
                            activity.mRoomViewRender.renderBtn()
                            activity.mRoomViewRender.renderRoomBasicInfo()
                            activity.mRoomViewRender.renderMyMoney(0, true)
                            activity.mRoomViewRender.hiddenUserCard()
                            activity.mRoomViewRender.resetRenderData()
                            activity.mRoomViewRender.renderHiddenUserHostingFlag()
                            activity.mRoomViewRender.clearUserWinsCardAdapter()
                            activity.loadDetail(false)
                            activity.closeAllDialog()
                            if (activity.hostingDialog()!!.isShowing) {
                                activity.hostingDialog()!!.dismiss()
                            }
                            if (!isWatchGame) {
                                // The user is matched here by comparing userId with UserUtil's
                                // user_id, not through checkIsMe as above.
                                val  userSettle =endModel.settleData.find {
                                    it.userId == UserUtil.mUserInfo?.user_id
                                }
                                // 金币不足
                                if (userSettle?.goldCoinUnMatch == null || userSettle?.goldCoinUnMatch  != 0 ){
                                    activity.exitRoom {
                                        activity.finish()
                                    }
                                }
                            } else {
                                // When watching is chosen in the arena dialog, control passes to
                                // checkSettleStatus with the same end model.
                                activity.checkSettleStatus(endModel)
                            }

                    }) else GameOverDialog(activity,endModel,activity.mRoomDetail!!,activity.gameId,endStatus, guideCallback = {
                        if (activity.mRoomDetail?.info?.roomType == 5) {
                            activity.exitRoom {
                                activity.finish()
                                EventBus.getDefault().post(GuidePlayAgainEvent())
                            }

                        }
                    }, call = {  isWatchGame ->
                        if (!GameData.isAudience()) {
                            // For a player, the reset runs only when isWatchGame is true. An
                            // audience member was already reset in the settle callback, so this
                            // callback does nothing for them.
                            if (isWatchGame) {
                                // 重置
                                activity.mSep = 0
                                activity.mGameSep = 0
                                GameData.reSetData("GameActivity onGmSothebysEnd GameOverDialog ")
                                GameData.mDataGameStep = GameStep.GAME_WAIT_START
                                activity.mRoomDetail!!.info.gameStatus = 0
                                GameData.currentround = 1
                                activity.mRoomViewRender.renderBoard(activity)
                                activity.mRoomViewRender.renderScore(activity, null)
                                activity.mRoomViewRender.renderBtn()
                                activity.mRoomViewRender.renderRoomBasicInfo()
                                activity.mRoomViewRender.renderMyMoney(0, true)
                                activity.mRoomViewRender.hiddenUserCard()
                                activity.mRoomViewRender.resetRenderData()
                                activity.mRoomViewRender.renderHiddenUserHostingFlag()
                                activity.mRoomViewRender.clearUserWinsCardAdapter()
                                activity.loadDetail(false)
                                activity.closeAllDialog()
                                if (activity.hostingDialog()!!.isShowing) {
                                    activity.hostingDialog()!!.dismiss()
                                }
                            }
                        }
                    })
                    dialog.showDialog()
                }).showDialog()
        },5500L)
    }
}

package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.widget.ImageView
import androidx.core.view.children
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil

// Game-step rendering, the pag step animation and the per-user status update.
// These members are declared elsewhere in the class:
//   private fun showBrokeView()
//   val mGameView: ActivityGameBinding
//   val mRoomData: RoomDetailModel
//   fun renderOneUserSeatById(context: Context, i: Int)
class RoomViewRender {
    fun renderGameStep(context: Context, isFirst: Boolean) {
        when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                //等待出牌
                mGameView.btnRemind.setVisible(
                    mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                )
                mGameView.btnGiveup.setVisible(false)
                // Without wait info, only the remind and give-up buttons are updated; the table
                // cards stay as they were and no countdown starts.
                if (GameData.mDataWaitPutCardInfo == null) {
                    return
                }
                mGameView.ivTableCard1.setVisible(false)
                mGameView.ivTableCard2.setVisible(false)
                mGameView.tvTableCard1.setVisible(false)
                mGameView.tvTableCard2.setVisible(false)
                mGameView.rlCardCountDown.setVisible(true)
                mGameView.rlTableCardValue.setVisible(false)

                //这里启动定时器
                val cn = GameData.mDataWaitPutCardInfo!!.duration
                // Each tick writes the remaining value with an "s" suffix, so 15 shows as "15s".
                CountDownUtil.start(cn) {
                    mGameView.tvCountDown.text = "$it" + "s"
                }
                val posUser = mRoomData.posInfo.find {
                    GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                }

                if (GameData.mDataWaitPutCardInfo!!.isJoin) {

                    mGameView.rlTableCardValue.setVisible(true)
                    mGameView.rlTableCard.background =
                        context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                    // When neither the seat nor the current user is known, both ids are null and
                    // compare equal, so the tip reads "请联合".
                    mGameView.tvCardTip.text = if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        "请联合"
                    } else {
                        "等待${(posUser?.pos ?: 0) + 1}号联合"
                    }
                    mGameView.ivTableCard1.setVisible(true)
                    mGameView.tvTableCard1.setVisible(true)
                    if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        // A non-empty lastJoinId swaps the remind button for give-up, and only for
                        // the seated user whose turn it is.
                        if (GameData.lastJoinId != "") {
                            mGameView.btnRemind.setVisible(
                                false
                            )
                            mGameView.btnGiveup.setVisible(true)
                        } else {
                            mGameView.btnRemind.setVisible(
                                mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                            )
                            mGameView.btnGiveup.setVisible(false)
                        }

                    }
                } else {
                    // A user missing from every seat gets a toast, and the tip and background are
                    // left unchanged.
                    if (null != posUser) {
                        mGameView.rlTableCard.background = null
                        mGameView.tvCardTip.text =
                            if (posUser.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                "请出牌"
                            } else {
                                "等待${posUser.pos + 1}号出牌"
                            }
                    } else {
                        ToastUtils.show("用户不在座位了")
                    }
                }
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                // Only the first render of this step lays out the table; later calls only reset
                // the background.
                if (isFirst) {
                    mGameView.btnRemind.setVisible(
                        mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                    )
                    mGameView.btnGiveup.setVisible(false)
                    if (GameData.mDataWaitPutCardInfo != null) {

                        mGameView.ivTableCard1.setVisible(false, true, R.id.card_img)
                        mGameView.ivTableCard2.setVisible(false, true, R.id.card_img2)
                        mGameView.tvTableCard1.setVisible(false)
                        mGameView.tvTableCard2.setVisible(false)
                        mGameView.rlCardCountDown.setVisible(true)
                        mGameView.rlTableCardValue.setVisible(false)

                        val posUser = mRoomData.posInfo.find {
                            GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                        }
                        if (GameData.mDataWaitPutCardInfo!!.isJoin) {
                            mGameView.rlTableCardValue.setVisible(true)
                            mGameView.rlTableCard.background =
                                context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                            mGameView.tvCardTip.text = if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                "请联合"
                            } else {
                                "等待${(posUser?.pos ?: 0) + 1}号联合"
                            }
                            mGameView.ivTableCard1.setVisible(true)
                            mGameView.tvTableCard1.setVisible(true)
                            if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                if (GameData.lastJoinId != "") {
                                    mGameView.btnRemind.setVisible(
                                        false
                                    )
                                    mGameView.btnGiveup.setVisible(true)
                                } else {
                                    mGameView.btnRemind.setVisible(
                                        mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                                    )
                                    mGameView.btnGiveup.setVisible(false)
                                }
                            }
                        } else {
                            if (null != posUser) {
                                mGameView.rlTableCard.background = null
                                mGameView.tvCardTip.text =
                                    if (posUser.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                        "请出牌"
                                    } else {
                                        "等待${posUser.pos + 1}号出牌"
                                    }
                            } else {
                                ToastUtils.show("用户不在座位了")
                            }
                        }
                    }
                }
                // This runs after the isFirst block on every call, so it replaces the null
                // background set in the not-joined branch.
                mGameView.rlTableCard.background =
                    context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
            }
            else -> {
            }
        }
    }

    fun renderGameStepPag(context: Context, call: () -> Unit) {
        // The animation file follows the round, so round 3 loads "pag/pag_round3.pag".
        val path = "pag/pag_round${GameData.currentround}.pag"
        mGameView.pagGameStep.setVisible(true)
        PagUtil.loadAnimation(context, path, mGameView.pagGameStep, false, "", 0)
        // The view is hidden before call runs, so call sees the pag view already gone.
        PagUtil.playAnimation(mGameView.pagGameStep, 1) {
            mGameView.pagGameStep.setVisible(false)
            call.invoke()
        }
    }
    fun renderGameUserStatue(context: Context, status: Int, ids: List<Long>, callback: ((Boolean) -> Unit)?) {
        ids.forEach {
            val userIndex = mRoomData.posInfo.indexOfFirst { posUserInfo ->
                posUserInfo.userInfo?.user_id == it
            }
            // forEach is inline, so this return leaves the whole function: the first id without a
            // seat stops updates for every id after it in the list.
            if (userIndex == -1) {
                return
            }
            // The matched seat's user_id equals a non-null id, so userInfo is never null here.
            mRoomData.posInfo[userIndex].userInfo!!.status = status
            renderOneUserSeatById(context, userIndex)
            // With no logged-in user the id falls back to 0L, so only a seat id of 0 would match.
            if (it == (UserUtil.mUserInfo?.user_id ?: 0L)) {
                // Status 1 reports true to the callback; 2 and 3 both mark the game failed; any
                // other status only redraws the seat.
                when (status) {
                    1 -> {
                        callback?.invoke(true)
                    }
                    2 -> {
                        //破产了
                        ToastUtils.show("您破产了")
                        GameData.gameFail = true
                        // Every child of rlMyCardsZone is cast to ImageView, so other view types
                        // there would throw.
                        mGameView.rlMyCardsZone.children.toList().forEach { v ->
                            CardsUtil.changeLight(v as ImageView, -100)
                        }
                        showBrokeView()
                    }
                    3 -> {
                        ToastUtils.show("您破产了")
                        GameData.gameFail = true
                        mGameView.rlMyCardsZone.children.toList().forEach { v ->
                            CardsUtil.changeLight(v as ImageView, -100)
                        }
                        showBrokeView()
                    }
                }
            }

        }
    }
}

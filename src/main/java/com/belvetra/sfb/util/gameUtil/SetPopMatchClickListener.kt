/*
 * Handles a tap on the match button. It blocks matching with a tip dialog when any seated player's
 * known credit is below the room's floor. Otherwise it uses openType to start or cancel matching
 * through the room API. Each request stops CountDownBtnUtil first and hands its result to the
 * start or cancel handlers.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.util.CountDownBtnUtil
import com.belvetra.sfb.util.RoomUtils

class SetPopMatchClickListener(
    private val context: Context,
    private val event: GameViewEvent,
    private val binding: ActivityGameBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without room data the tap does nothing.
        val roomData = RoomUtils.roomData ?: return
        if (roomData.info.roomType == 2) {
            var mCut: PosInfoModel? = null
            roomData.posInfo.forEach {
                // A missing user or credit becomes -1, which is excluded, so only known scores can
                // block. A credit of 45 passes in room type 2, but elsewhere the floor is 60 and
                // it blocks.
                val credit = it.userInfo?.credit ?: -1
                if (credit < 30 && credit != -1) {
                    mCut = it
                    // This only ends the current lambda call, so the loop continues. mCut is only
                    // checked for null, so which player it holds does not matter.
                    return@forEach
                }
            }
            mCut?.let {
                val tipsDialog = TipsDialog(context, "提示", "有玩家的信用分低于30分，不能开启匹配\n可在人机练习游玩增加信用分")
                tipsDialog.showDialog()
                tipsDialog.showCloseX()
                return
            }
        } else {
            var mCut: PosInfoModel? = null
            roomData.posInfo.forEach {
                val credit = it.userInfo?.credit ?: -1
                if (credit < 60 && credit != -1) {
                    mCut = it
                    return@forEach
                }
            }
            mCut?.let {
                val tipsDialog = TipsDialog(context, "提示", "有玩家的信用分低于60分，不能开启匹配\n可在新手场或人机练习游玩增加信用分")
                tipsDialog.showDialog()
                tipsDialog.showCloseX()
                return
            }
        }

        val uid = mutableMapOf<String, Any>()
        uid["room_id"] = roomData.info.id
        // openType 0 means matching is off, so the tap starts it, and any other value cancels it.
        if (roomData.info.openType == 0) {
            //开启匹配
            CountDownBtnUtil.stop()
            ApiManager.request(
                null,
                event.roomApi.startRoomMatch(uid),
                errorHandler = StartMatchErrorHandler,
                done = StartMatchSuccessHandler(
                    roomData,
                    binding,
                    roomData,
                    event
                )
            )
        } else {
            //关闭匹配
            CountDownBtnUtil.stop()
            ApiManager.request(
                null,
                event.roomApi.cancelRoomMatch(uid),
                errorHandler = CancelMatchErrorHandler,
                done = CancelMatchSuccessHandler(
                    roomData,
                    event,
                    binding,
                    context
                )
            )
        }
    }

}

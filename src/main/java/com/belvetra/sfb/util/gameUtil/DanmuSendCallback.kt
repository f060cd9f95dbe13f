/*
 * Sends typed text as a room message when a user is stored under "UserInfo". It completes the
 * send_watch_msg task and shows the text at once in danmuView's player, marked as the user's own.
 * Then it sends the text to the room's group through TIMMsgUtil.
 */
package com.belvetra.sfb.util.gameUtil

import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.getKeyFromMap
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.util.DanMuUtil
import com.belvetra.sfb.util.TaskCenter

class DanmuSendCallback(private val render: RoomViewRender) : (String) -> Unit {
    override fun invoke(it: String) {
        // With no stored user nothing happens: no task, no display and no send.
        val userInfoModel: LoginUserModel? = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (null != userInfoModel) {
            TaskCenter.completeTask(
                "send_watch_msg"
            ) {
            }
            // When danmakuPlayer is null the whole ?. call, its arguments included, is skipped,
            // but the message is still sent.
            render.mGameView.danmuView.danmakuPlayer?.updateData(
                DanMuUtil.getDanmuList(
                    it,
                    userInfoModel.nickname,
                    userInfoModel.userId,
                    isOwn = true,
                    startTime = render.mGameView.danmuView.danmakuPlayer?.currentTimeMs
                        ?: System.currentTimeMillis()
                )
            )
            TIMMsgUtil.sendTextMsg(
                it,
                render.mRoomData.info.groupId, true
            )
        }
    }
}

/*
 * Ticks the shared countdown down like the exact-zero task, but fires the update callback on every
 * tick once the count is at or below zero, during an active room game.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import java.util.TimerTask
import logging.LogUtils

class HeartBeatExpiredTask : TimerTask() {
    override fun run() {
        HeartBeatsUtil.timeScope--
        LogUtils.l(" --- > 倒计时中：${HeartBeatsUtil.timeScope} < --- ")
        if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
            //倒计时结束
            val roomData = RoomUtils.roomData
            if (roomData != null && roomData.info.gameStatus != 0) {
                // Once the count passes zero, each further one-second tick, for example at -1 and
                // then -2, calls callToUpdate again.
                if (HeartBeatsUtil.timeScope <= 0) {
                    LogUtils.l(" --- > 心跳触发, 倒计时完成")
                    HeartBeatsUtil.callToUpdate()
                }
            }
        }
    }
}

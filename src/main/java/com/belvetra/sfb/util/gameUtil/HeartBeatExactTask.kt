/*
 * Ticks HeartBeatsUtil's shared countdown down by one and fires the update callback only on the
 * tick where it hits exactly zero, and only during an active room game.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import java.util.TimerTask
import logging.LogUtils

class HeartBeatExactTask : TimerTask() {
    override fun run() {
        HeartBeatsUtil.timeScope--
        LogUtils.l(" --- > 倒计时中：${HeartBeatsUtil.timeScope} < --- ")
        if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
            //倒计时结束
            val roomData = RoomUtils.roomData
            if (roomData != null && roomData.info.gameStatus != 0) {
                // Equality means later ticks that take the count below zero stay silent.
                if (HeartBeatsUtil.timeScope == 0) {
                    LogUtils.l(" --- > 心跳触发, 倒计时完成")
                    HeartBeatsUtil.callToUpdate()
                }
            }
        }
    }
}

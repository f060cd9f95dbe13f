/*
 * Waits 5.5 seconds after being invoked. If GameActivity is then the top activity, it shows the
 * activity's settlement dialog. Otherwise it calls the shared actoinBoard callback with (false, 0)
 * after a further delay derived from model.duration.
 */
package com.belvetra.sfb.activity.game

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.util.RoomUtils
import kotlin.jvm.internal.Ref
import logging.LogUtils

class SettleDialogDelayedShow(private val activity: GameActivity, private val model: GmSothebysSettleModel, private val actoinBoard : Ref.ObjectRef<(Boolean, Int) -> Unit>) :() -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            // 在前台才显示结算界面，否则延时后调用 actoinBoard
            if (ActivityUtils.getTopActivity() is GameActivity) {
                activity.settleDialog?.showDialog()
            } else {
                LogUtils.log("游戏页面不在前台")
                RoomUtils.delay({
                    // The delay is duration minus 10 seconds: duration 30 gives 20000 ms, and a
                    // duration below 10 gives a negative value.
                    actoinBoard.element.invoke(false, 0)
                }, (model.duration - 10) * 1000L)
            }
        }, 1000 * 5 + 500L)
    }
}

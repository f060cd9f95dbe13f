/*
 * Watches a countdown. When it reports zero while the captured room's openType is 1, it turns the
 * match button into an expand-range button, and tapping that button asks the server to fill the
 * room with robots. Failure goes to StartCountDownErrorHandler and success goes to
 * RobotFillDoneHandler.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.RoomUtils

class StartCountDownListener(
    private val roomData: RoomDetailModel,
    private val binding: ActivityGameBinding,
    private val event: GameViewEvent
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        if (seconds == 0) {
            // openType is read from the roomData given at construction, not refreshed from
            // RoomUtils.
            if (roomData.info.openType == 1) {
                // View.post queues the button changes onto the UI thread's message queue.
                binding.btnPopMatch.post { showExpandButton(binding, roomData, event) }

            }

        }
    }

    private fun showExpandButton(
        binding: ActivityGameBinding,
        roomData: RoomDetailModel,
        event: GameViewEvent
    ) {


        binding.btnPopMatch.setBackgroundResource(R.mipmap.icon_confirm_round2)
        binding.btnPopMatch.text = "扩大匹配范围"
        binding.btnPopMatch.setOnClickListener {
            onExpandClick(
                roomData = roomData,
                binding = binding,
                event = event,
                it = it
            )
        }
    }

    private fun onExpandClick(
        roomData: RoomDetailModel,
        binding: ActivityGameBinding,
        event: GameViewEvent,
        it: View
    ) {

        RoomUtils.fillRobot(
            roomId = roomData.info.id.toLong(),
            failCallback = StartCountDownErrorHandler,
            callSuccess = RobotFillDoneHandler(binding, event)
        )
    }
}

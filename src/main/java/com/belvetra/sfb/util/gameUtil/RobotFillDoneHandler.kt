/*
 * Runs once robots have filled the room: it resets the match button label, clears both matching
 * flags and hides the button.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData

class RobotFillDoneHandler(
    private val binding: ActivityGameBinding,
    private val event: GameViewEvent
) : () -> Unit {
    override fun invoke() {
        binding.btnPopMatch.text = "开始匹配"
        GameData.matchingNow = false
        event.canCancelNow = false
        binding.btnPopMatch.setVisible(false)
    }

}

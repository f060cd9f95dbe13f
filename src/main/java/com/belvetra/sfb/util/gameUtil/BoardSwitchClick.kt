/*
 * Click handler that runs the board animation with a duration argument of 500, picking its
 * direction flag from the switch icon's tag and passing the completion callback through.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import com.belvetra.sfb.databinding.ActivityGameBinding

class BoardSwitchClick(
    private val gameView: ActivityGameBinding,
    private val gameViewEvent: GameViewEvent,
    private val context: Context,
    private val call: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null or 0 tag passes true; any other tag, such as 1, passes false.
        if (gameView.ivSwitchBoard.tag != null && gameView.ivSwitchBoard.tag != 0) {
            gameViewEvent.boardAnimation(context, false, 500, gameView, call)
        } else {
            gameViewEvent.boardAnimation(context, true, 500, gameView, call)
        }
    }
}

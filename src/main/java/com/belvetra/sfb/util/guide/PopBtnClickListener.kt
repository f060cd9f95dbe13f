/*
 * Click handler that runs callClick first and only then hides the pop button.
 */
package com.belvetra.sfb.util.guide

import android.view.View
import com.belvetra.lib.setVisible

class PopBtnClickListener(val callClick: () -> Unit, val render: GuideRoomViewRender) : (View) -> Unit {
    override fun invoke(view: View) {
        callClick()
        render.mGameView.btnPopOn.setVisible(false)
    }

}

/*
 * Plays a short overlay at the end of a round by attaching itself to the top activity's content
 * view. It stacks a background PAG animation under a centred one, and after 2000 ms it invokes the
 * callback and removes itself.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.RoomUtils
import org.libpag.PAGView

class RoundEndView(context: Context) : FrameLayout(context) {

    init {
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
    }

    fun initView(type: Int, finish: () -> Unit) {
        // Returns without calling finish when there is no foreground activity or it is finishing,
        // so the callback never fires in that case.
        if (ActivityUtils.getTopActivity() == null || ActivityUtils.getTopActivity().isFinishing) return
        val mDecorView =
            ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
        mDecorView.addView(this)
        val pagBg = PAGView(context)
        pagBg.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.addView(pagBg)
        val pagTv = PAGView(context)
        pagTv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        (pagTv.layoutParams as LayoutParams).gravity = Gravity.CENTER
        this.addView(pagTv)

        PagUtil.loadAnimation(context, "pag/pag_round_bg.pag", pagBg, false, "", 1)
        PagUtil.playAnimation(pagBg, 1) {}
        // Type 4 selects the game-over animation; every other type plays the round-end animation.
        PagUtil.loadAnimation(
            context,
            if (type != 4) "pag/pag_round_end.pag" else "pag/pag_game_over.pag",
            pagTv,
            false,
            "",
            1
        )
        PagUtil.playAnimation(pagTv, 1)

        // The callback runs before the view is detached, and the fixed 2000 ms delay does not
        // depend on how long either animation lasts.
        postDelayed({
            finish.invoke()
            mDecorView.removeView(this)
        }, 2000)
    }
}

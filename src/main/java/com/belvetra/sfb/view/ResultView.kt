/*
 * Shows a full-screen translucent overlay over the top activity's content, with gold-amount labels
 * placed at seat avatars. The constructor attaches the overlay and schedules its own teardown.
 * Before that teardown, showSeatResult can be called to add one label per seat view. The teardown
 * removes the labels, runs finishCall, and detaches the overlay.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.util.RoomUtils
import utils.ColorResUtils
import util.DensityUtil
import logging.LogUtils

class ResultView(context: Context, finishCall:()->Unit) : FrameLayout(context) {

    init {
        // -1 is MATCH_PARENT in both directions; the colour is black with partial alpha, dimming
        // the screen behind.
        layoutParams = LayoutParams(-1, -1)
        setBackgroundColor(Color.parseColor("#66000000"))
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        }
        // Teardown is queued with 3000 through RoomUtils.delay, whether or not any label was
        // shown.
        RoomUtils.delay({
            removeAllViews()
            finishCall.invoke()
            // The top activity is looked up again here, so it may differ from the one the overlay
            // was added to.
            if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    .removeView(this)
            }
        }, 3000)
    }

    fun showSeatResult(golds: Int, view: View) {
        try {
            // A view with no iv_avatar child is reported through the catch below instead of
            // crashing.
            val targetImageView = view.findViewById<ImageView>(R.id.iv_avatar)
                ?: throw Resources.NotFoundException()
            // Only avatars carrying a seat_user tag get a label; a missing tag silently shows
            // nothing.
            if (targetImageView.getTag(R.id.seat_user) != null) {
                val  layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                }

                ImageView(context).apply {
                    setImageResource(R.mipmap.ic_gold_60_60)
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // These overwrite the WRAP_CONTENT values, fixing the coin icon at 24dp
                    // square.
                    layoutParams.width = DensityUtil.dp2px(24f)
                    layoutParams.height = DensityUtil.dp2px(24f)
                    layout.addView(this)
                }



                TextView(context).apply {
                    // A golds value of 12 shows as "12W".
                    text = "${golds}W"
                    textSize = 17F
                    setTextColor(ColorResUtils.getColor(R.color.white))
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = DensityUtil.dp2px(5f)

                    }
                    layout.addView(this)
                }


                //设置view的位置x,y
                val location = IntArray(2);
                // The avatar's window coordinates are used unchanged as the label's x and y inside
                // this overlay.
                targetImageView.getLocationInWindow(location)
                layout.x = location[0].toFloat()
                layout.y = location[1].toFloat()




                // Each call adds another label, and all of them go together at teardown.
                addView(layout)
            }
        } catch (e: Resources.NotFoundException) {
            LogUtils.e("未找到对应头像视图，请检查参数")
        }
    }

}

/*
 * Draws a translucent full-screen layer over the top activity and places score chips, each a gold
 * icon plus a signed "W" amount, at the window position of seat avatars. The constructor adds the
 * overlay to the content container straight away, showSeatResult adds one chip per call, and
 * dismiss removes the overlay a short time later. A seat with no avatar view is logged and
 * skipped.
 */
package com.belvetra.sfb.view.guide

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.sfb.R
import utils.ColorResUtils
import util.DensityUtil
import logging.LogUtils

/**
 * Full-screen dimmed overlay. It attaches itself to the content view of ActivityUtils.getTopActivity()'s window as soon
 * as it is constructed.
 */
class GuideResultView(context: Context, finishCall: () -> Unit) : FrameLayout(context) {


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The alpha byte 0x66 makes the black background about 40% opaque.
        setBackgroundColor(android.graphics.Color.parseColor("#66000000"))
        val decorView = ActivityUtils.getTopActivity().window.decorView
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        contentView.addView(this)
    }


    fun dismiss() {
        // Removal waits 100 ms, and the Handler posts to the calling thread's looper. The content
        // container is looked up again at that moment, from whichever activity is on top then.
        Handler().postDelayed({
            removeAllViews()
            ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
        }, 100)
    }

    /**
     * 显示座位结果
     *
     * @param resultScore 总得分
     * @param view 座位结果
     */
    fun showSeatResult(resultScore: Int, view: View) {
        try {//未找到对应头像视图，请检查参数
            // A missing avatar is turned into NotFoundException so the catch below logs it. An
            // avatar without a seat_user tag is skipped silently.
            val imgAvatar = view.findViewById<ImageView>(R.id.iv_avatar) ?: throw Resources.NotFoundException()
            if (imgAvatar.getTag(R.id.seat_user) != null) {
                val resultScoreView = LinearLayout(context)
                resultScoreView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                resultScoreView.orientation = LinearLayout.HORIZONTAL
                resultScoreView.gravity = Gravity.CENTER
                val imgGold = ImageView(context)
                imgGold.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                imgGold.setImageResource(R.mipmap.ic_gold_60_60)
                imgGold.layoutParams.width = context.run {
                    DensityUtil.dp2px(24f)
                }
                imgGold.layoutParams.height = context.run {
                    DensityUtil.dp2px(24f)
                }

                val tvScore = TextView(context)
                // Positive scores get a "+ " prefix and the rest print as is. For example, 300
                // gives "+ 300W", -50 gives "-50W" and 0 gives "0W".
                tvScore.text = StringBuilder().apply {
                    if (resultScore > 0) {
                        append("+ ")
                        append(resultScore)
                    } else {
                        append(resultScore)
                    }
                    append('W')
                }.toString()
                tvScore.textSize = 17F
                tvScore.setTextColor(ColorResUtils.getColor(R.color.white))
                tvScore.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                val textViewParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                textViewParam.marginStart = DensityUtil.dp2px(5f)
                tvScore.layoutParams = textViewParam
                resultScoreView.addView(imgGold)
                resultScoreView.addView(tvScore)
                // The avatar's window coordinates are copied straight into the chip's x and y. The
                // chip's top-left therefore lines up with the avatar's top-left only if the
                // overlay starts at the window origin.
                val posXY = intArrayOf(0, 0)
                imgAvatar.getLocationInWindow(posXY)
                resultScoreView.x = posXY[0].toFloat()
                resultScoreView.y = posXY[1].toFloat()
                addView(resultScoreView)
            }
        } catch (e: Resources.NotFoundException) {
            LogUtils.error("未找到对应头像视图，请检查参数")
        }

    }
}

/*
 * Shows an ID in a text view with an icon to its left, styled by setUserId in one of two ways.
 * Host mode sets a host icon and a background image and makes three stars pulse in opacity.
 * Otherwise a room icon on a rounded background is shown, and the stars are stopped and hidden.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

class IdView2(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs, 0) {
    // The layout must be inflated before the child views below are looked up.
    init {
        inflate(context, R.layout.layout_id_view2, this)
    }

    val mTextView: TextView = findViewById(R.id.tv_host_id)
    val mImageStar1: ImageView = findViewById(R.id.iv_star1)
    val mImageStar2: ImageView = findViewById(R.id.iv_star2)
    val mImageStar3: ImageView = findViewById(R.id.iv_star3)
    var ivBg: ImageView = findViewById(R.id.iv_bg)

    /**
     * Fades the view from 10% to full opacity and back, forever. The duration covers one
     * direction, so 1600 ms gives a 3.2 s pulse. Clearing first drops any animation left from an
     * earlier call.
     */
    fun setStarAnimation(iv: ImageView, duration: Long) {
        iv.clearAnimation()
        val alphaAnimation = AlphaAnimation(0.1f, 1f).apply {
            this.duration = duration
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        iv.startAnimation(alphaAnimation)
    }

    fun setUserId(id: Long?, isHost: Boolean = false) {
        setVisible(true)
        mTextView.text = "$id"
        val pretty = resources.getDrawable(R.mipmap.ic_pretty_liang)
        val roomId = resources.getDrawable(R.mipmap.ic_room_id)
        if (isHost) {
            // setCompoundDrawables draws with the drawable's own bounds, which are empty when it
            // is just loaded, so they are set to its minimum size first.
            pretty.setBounds(0, 0, pretty.minimumWidth, pretty.minimumHeight)
            mTextView.setCompoundDrawables(pretty, null, null, null)
            ivBg.setImageResource(R.mipmap.ic_pretty_host_bg)
            mImageStar1.setVisible(true)
            mImageStar2.setVisible(true)
            mImageStar3.setVisible(true)
            // Periods of 1600, 1200 and 1400 ms keep the three stars out of step.
            setStarAnimation(mImageStar1, 400 * 4)
            setStarAnimation(mImageStar2, 300 * 4)
            setStarAnimation(mImageStar3, 350 * 4)
        } else {
            ivBg.setImageDrawable(null)
            ivBg.background = resources.getDrawable(R.drawable.bg_a2_333848_r4)
            roomId.setBounds(0, 0, roomId.minimumWidth, roomId.minimumHeight)
            mTextView.setCompoundDrawables(roomId, null, null, null)
            mImageStar1.clearAnimation()
            mImageStar2.clearAnimation()
            mImageStar3.clearAnimation()
            mImageStar1.setVisible(false)
            mImageStar2.setVisible(false)
            mImageStar3.setVisible(false)
        }
    }
}

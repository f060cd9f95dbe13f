/*
 * A compound view that shows an id with a leading icon and two stars. A tap anywhere on the view
 * copies the current text through OtherUtil.copyText. setUserId chooses between two styles: the
 * pretty style uses its own icon and two endlessly pulsing stars, and the other style uses the
 * room-id icon with the stars stopped and hidden.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.R

class IdView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(
    context, attrs, 0
) {
    val mTextView: TextView
    val mImageView: ImageView
    val mImageStar1: ImageView
    val mImageStar2: ImageView

    init {
        // Attaches the layout to this view; the findViewById calls depend on it having run first.
        inflate(context, R.layout.layout_id_view, this)
        mTextView = findViewById(R.id.tv_id)
        mImageView = findViewById(R.id.iv_copy)
        mImageStar1 = findViewById(R.id.iv_star1)
        mImageStar2 = findViewById(R.id.iv_star2)
        // Reads the text at tap time, so it copies whatever setUserId last set.
        setOnClickDelay {
            OtherUtil.copyText(context, mTextView.text.toString())
        }
    }

    fun setStarAnimation(star: ImageView, duration: Long) {
        // Clearing first replaces any running pulse instead of leaving the old one in place.
        star.clearAnimation()
        // Fades from 0.1 to full alpha and back forever; one full cycle takes twice the duration.
        star.startAnimation(AlphaAnimation(0.1f, 1f).apply {
            this.duration = duration
            this.repeatMode = Animation.REVERSE
            this.repeatCount = Animation.INFINITE
        })
    }

    fun setUserId(id: Long?, isPretty: Boolean = false) {
        setVisible(true)
        // A null id is shown as the text "null".
        mTextView.text = "$id"
        // Both drawables are loaded on every call, although only one is used; bounds must be set
        // because setCompoundDrawables does not size them.
        val prettyDrawable = resources.getDrawable(R.mipmap.ic_pretty_text)
        val roomIdDrawable = resources.getDrawable(R.mipmap.ic_room_id)
        if (isPretty) {
            prettyDrawable.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                mTextView.setCompoundDrawables(this, null, null, null)
            }
            mImageStar1.setVisible(true)
            mImageStar2.setVisible(true)
            // The different durations keep the two stars pulsing out of step.
            setStarAnimation(mImageStar1, 1600)
            setStarAnimation(mImageStar2, 1200)
        } else {
            roomIdDrawable.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                mTextView.setCompoundDrawables(this, null, null, null)
            }
            // Stops the pulses before hiding the stars, so no animation keeps running on a hidden
            // view.
            mImageStar1.clearAnimation()
            mImageStar2.clearAnimation()
            mImageStar1.setVisible(false)
            mImageStar2.setVisible(false)

        }


    }


}

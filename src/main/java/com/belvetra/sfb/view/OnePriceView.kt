/*
 * Shows a panel anchored to the bottom of the given host FrameLayout with one price and two
 * buttons, and reports the choice through call: true for buy, false for give-up. The layout is
 * inflated once at construction, and showDialog fills it in, wires the buttons, plays the opening
 * animation and attaches the view to parentLayout. dismiss plays the closing animation and
 * detaches the view 500 ms later through removeHandler. Because of that delay, showDialog cancels
 * any pending removal before it attaches again.
 */
package com.belvetra.sfb.view

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.belvetra.sfb.databinding.DialogOnePriceBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import util.DensityUtil

/**
 * myContext is also the FrameLayout's context, and parentLayout is the only container this view
 * attaches itself to.
 */
class OnePriceView @JvmOverloads constructor(
    val myContext: Activity,
    val parentLayout: FrameLayout,
    val price: Int,
    val call: (Boolean) -> Unit) : FrameLayout(myContext) {

    private lateinit var binding: DialogOnePriceBinding
    /**
     * Set true in showDialog and false as soon as dismiss starts, so a repeated showDialog is
     * ignored only while open, but one made during the closing animation goes ahead.
     */
    var isShowing = false
    // dismiss posts the delayed removal here, so showDialog can cancel it
    private val removeHandler = Handler()

    init {
        initLayout()
    }

    /**
     * Open and close both run for 500 ms with fillAfter, so the view holds its end state. dismiss
     * waits the same 500 ms before detaching, unless showDialog runs again first.
     */
    private fun playAnimations(open: Boolean) {
        if (open) {
            // Without pivot arguments the scale is taken about (0, 0), so the panel grows out of
            // its top-left corner and shrinks back into it.
            val animationScale = ScaleAnimation(0f, 1f, 0f, 1f)
            animationScale.duration = 500
            animationScale.fillAfter = true
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 500
            alphaAnimation.fillAfter = true
            // With false, each child animation keeps its own interpolator instead of sharing the
            // set's.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(animationScale)
            animationSet.addAnimation(alphaAnimation)
            animationSet.fillAfter = true
            startAnimation(animationSet)
        } else {
            val animationScale = ScaleAnimation(1f, 0f, 1f, 0f)
            animationScale.duration = 500
            animationScale.fillAfter = true
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 500
            alphaAnimation.fillAfter = true
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(animationScale)
            animationSet.addAnimation(alphaAnimation)
            animationSet.fillAfter = true
            startAnimation(animationSet)
        }
    }

    /**
     * Inflated with no parent, so the root gets its layout only when showDialog adds it; init
     * calls this once, and a later call would replace binding.
     */
    fun initLayout(): ViewBinding? {
        binding = DialogOnePriceBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        return binding
    }

    fun buyView(): ImageView {
        return binding.ivSure
    }

    fun giveUpView(): ImageView {
        return binding.ivCancel
    }

    fun contentView(): LinearLayout {
        return binding.llContent
    }


    fun showDialog() {
        if (isShowing || GameData.isAudience()) return
        // For example, a price of 5 shows as "5W".
        binding.tvPrice.text = "${price}W"
        // Buying does not dismiss the panel; only give-up closes it here.
        binding.ivSure.setOnClickDelay {
            call.invoke(true)
        }
        binding.ivCancel.setOnClickDelay {
            call.invoke(false)
            dismiss()
        }
        isShowing = true
        playAnimations(true)
        // Full width, own height, sitting 70 dp above the bottom edge of parentLayout.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.BOTTOM
        lp.bottomMargin = DensityUtil.dpToPx(70f)
        layoutParams = lp
        // A removal still pending from dismiss is cancelled and done now, before adding again.
        removeHandler.removeCallbacksAndMessages(null)
        // Both the root and this view are detached first, because addView rejects a child that
        // still has a parent.
        removeAllViews()
        parentLayout.removeView(this)
        addView(binding.root)
        parentLayout.addView(this)
    }

    fun dismiss() {
        // Closing starts at once, but the view stays attached until the delayed removal below
        // runs.
        playAnimations(false)
        isShowing = false
        // detach only after the closing animation has finished (a showDialog before then cancels it)
        removeHandler.postDelayed({
            removeAllViews()
            parentLayout.removeView(this)
        }, 500)
    }
}

package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogRuningGiftViewBinding

/**
 * Only a Context constructor exists, so this view cannot be inflated from XML; that lint warning
 * is suppressed.
 */
@SuppressLint("ViewConstructor")
class GiftToastView(context: Context) : FrameLayout(context),
    Animation.AnimationListener {
    private lateinit var gift: GiftRunningModel
    lateinit var onAnimationOutEndListener: AnimationOutEndListener

    lateinit var animationIn: Animation
    lateinit var animationOut: Animation
    var binding: DialogRuningGiftViewBinding = DialogRuningGiftViewBinding.inflate(
        LayoutInflater.from(context), this, true)
    var listgiftenter: List<GiftRunningModel> = ArrayList<GiftRunningModel>()

    var playcount = 0

    init {
        initAnimation()
    }

    @SuppressLint("ResourceType")
    private fun initAnimation() {
        // fillAfter keeps the view at the animation's final state instead of snapping back when it
        // ends.
        animationIn = AnimationUtils.loadAnimation(context, R.anim.gift_enter_in).apply {
            fillAfter = true
        }
        animationOut = AnimationUtils.loadAnimation(context, R.anim.gift_enter_out).apply {
            fillAfter = true
            setAnimationListener(this@GiftToastView)
        }
        // Both animations share one onAnimationEnd, which tells ends apart by the animation passed in.
        animationIn.setAnimationListener(this@GiftToastView)
    }

    /**
     * Start enter in
     */
    fun giftEnterIn(giftRunningModel: GiftRunningModel ) {
        gift = giftRunningModel
        binding.root.startAnimation(animationIn)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The end of the enter animation counts a play and starts the exit animation; the end of
        // the exit animation calls the listener, which must be assigned by then.
        if (animation === animationIn){
            playcount++
            binding.root.startAnimation(animationOut)
        }else{
            onAnimationOutEndListener.animationOutAndEnd(gift, binding.root)
        }
    }
}

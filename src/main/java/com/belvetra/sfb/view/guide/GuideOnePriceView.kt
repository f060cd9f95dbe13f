/*
 * A purchase popup that anchors at the bottom of rootView, shows a price and reports buy (true) or
 * give up (false) through call. The binding is inflated once at construction. showDialog fills and
 * wires the views, then attaches this view to rootView with a scale-and-fade-in. dismiss plays the
 * reverse animation and detaches after 500 ms. isShowing blocks a second attach while the popup is
 * shown.
 */
package com.belvetra.sfb.view.guide

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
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
 * 引导页服务弹窗的购买
 * */
class GuideOnePriceView(val myContext: Activity,val rootView:FrameLayout,val price:Int,
                   val call: (b:Boolean) -> Unit) : FrameLayout(myContext) {
    private lateinit var binding:DialogOnePriceBinding
    /**
     * Becomes true in showDialog and returns to false only inside dismiss's delayed removal.
     */
    var isShowing = false
    init {
        initLayout()
    }



    fun initLayout():ViewBinding?{
        binding = DialogOnePriceBinding.inflate(LayoutInflater.from(context))
        return  binding
    }



    /**
     * 执行动画
     * */
    private fun playAnimations(show :Boolean){
        if(show){
            // Without pivot arguments the scale grows from the view's top-left corner.
            val anim = ScaleAnimation(0F, 1F, 0F, 1F)
            anim.duration = 500
            anim.fillAfter = true
            val set = AnimationSet(false)
            // fillAfter keeps the final frame, so after hiding, the view stays invisible until it
            // is removed.
            set.fillAfter = true
            set.addAnimation(anim)

            val alpha = AlphaAnimation(0f, 1f)
            alpha.duration = 500
            alpha.fillAfter = true
            set.addAnimation(alpha)
            startAnimation(set)
        }else{
            val anim = ScaleAnimation(1F, 0F, 1F, 0F)
            anim.duration = 500
            anim.fillAfter = true
            val set = AnimationSet(false)
            set.fillAfter = true
            set.addAnimation(anim)

            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 500
            alpha.fillAfter = true
            set.addAnimation(alpha)
            startAnimation(set)
        }
    }



    fun showDialog(){
        // Audience players, and a popup that is already showing, return here before any button is
        // wired.
        if(isShowing || GameData.isAudience)return
        // A price of 30 displays as "30W".
        binding.tvPrice.text = price.toString() + "W"
        binding.ivSure.setOnClickDelay {
            call(true)
        }
        binding.ivCancel.setOnClickDelay {
            call(false)
        }
        isShowing = true
        playAnimations(true)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = DensityUtil.dpToPx(70f)
        }

        // removeAllViews in dismiss detaches binding.root, so a later showDialog can add it again.
        addView(binding.root)
        rootView.addView(this)

    }

    /**
     * 内容页
     * */
    fun contentView() : LinearLayout{
        return binding.llContent
    }

    //购买按钮
    fun buyView(): ImageView{
        return binding.ivSure
    }

    //放弃按钮
    fun giveUpView(): ImageView{
        return binding.ivCancel
    }


    /**
     * 关闭弹窗
     * */
    fun dismiss(){
        playAnimations(false)
        // The 500 ms delay matches the hide animation's duration, so removal happens after the
        // fade finishes.
        Handler().postDelayed({
            removeAllViews()
            rootView.removeView(this@GuideOnePriceView)
            isShowing = false
        },500)
    }
}

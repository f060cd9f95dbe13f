/*
 * Full-width transparent popup showing a loading message, animated in and out at the top edge. Its
 * layout is inflated through the createPopupById override, which keeps the binding so updateText
 * can change the message later.
 */
package com.belvetra.lib.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.belvetra.lib.databinding.NetWorkLoadingViewBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import com.belvetra.sfb.R

class NetWorkLoadingView(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: NetWorkLoadingViewBinding


    init {
        setContentView(createPopupById(R.layout.net_work_loading_view))
        setWidth(LayoutParams.MATCH_PARENT)
        setHeight(LayoutParams.WRAP_CONTENT)
        // Outside touches do not dismiss the popup; they go on to the window beneath.
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideTouchable(true)
    }

    private fun createAnimator(isShow: Boolean): Animator {
        // Dismiss fades from 1 to 0 while moving toward the top. Show enters from the top while
        // fading from 0 to 1. Translation takes 100 ms each way.
        return if (!isShow) AnimationHelper.asAnimator()
            .withAlpha(AlphaConfig().from(1f).to(0f))
            .withTranslation(TranslationConfig().duration(100L).to(Direction.TOP))
            .toShow() else AnimationHelper.asAnimator()
            .withTranslation(TranslationConfig().duration(100L).from(Direction.TOP))
            .withAlpha(AlphaConfig().from(0f).to(1f))
            .toShow()
    }

    override fun createPopupById(layoutId: Int): View {
        // Called from init through setContentView, so binding is assigned before any caller can
        // reach updateText.
        NetWorkLoadingViewBinding.bind(View.inflate(context, layoutId, null)).also {
            binding = it
        }
        return binding.root
    }

    override fun onCreateDismissAnimator(): Animator {
        return createAnimator(false)
    }

    override fun onCreateShowAnimator(): Animator {
        return createAnimator(true)
    }

    fun updateText(tv: String) {
        binding.tvLoadingDes.text = tv
    }
}

/*
 * Shows an attention popup for the card tagged on the second table slot under R.id.card_img2,
 * saving it on the shared GuideGameViewEvent before showing it.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.view.CardGuideAttentionView
import com.belvetra.sfb.view.PopWindowBuilder

import com.belvetra.sfb.R

import util.DensityUtil

class BindReadyPopCard2(
    private val gameView: ActivityGuideGameBinding,
    private val event: GuideGameViewEvent,
    private val context: Activity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Without a tag nothing happens; the popup still anchors to the first slot's view and
        // always uses a fixed 120dp offset.
        gameView.ivTableCard2.getTag(R.id.card_img2)?.let {
            event.popCardAttentionTable = PopWindowBuilder.Builder(context)
                .openFloatUi()
                .archView(gameView.ivTableCard1)
                .setGravityMode(Gravity.START)
                .setWidthAndHeight(DensityUtil.dp2px(240.0f), WRAP_CONTENT)
                .setContentMode("view_type")
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                .setMargin(DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f), DensityUtil.dp2px(17.0f))
                .setyOffsects(DensityUtil.dp2px(120.0f))
                .setContentView(CardGuideAttentionView(context, listOf(it as CardModel))).build()
            // The first-card handler writes the same popCardAttentionTable field, so it holds
            // whichever popup was built last.
            event.popCardAttentionTable?.show()
        }
    }
}

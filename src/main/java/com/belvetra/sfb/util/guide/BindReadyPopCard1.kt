/*
 * Shows an attention popup for the card on the first table slot when that slot's image view
 * carries a CardModel tag under R.id.card_img. The popup is built with PopWindowBuilder, saved on
 * the shared GuideGameViewEvent and then shown, overwriting whatever reference that field held.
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

class BindReadyPopCard1(
    private val gameView: ActivityGuideGameBinding,
    private val event: GuideGameViewEvent,
    private val context: Activity
) : (View) -> Unit {
    /**
     * The View argument is ignored; all input comes from the binding's table card tags.
     */
    override fun invoke(it: View) {
        val tag = gameView.ivTableCard1.getTag(R.id.card_img)
        // The second slot's tag only sets the vertical offset: with no second card and an
        // auctionType other than 5 it is 120dp, otherwise 180dp, each converted to pixels by
        // dp2px.
        val tag2 = gameView.ivTableCard2.getTag(R.id.card_img2)
        // A null tag means the first slot has no card, so nothing is built or shown; a tag that is
        // not a CardModel throws on the cast.
        tag?.let {
            //桌面卡牌弹窗
            event.popCardAttentionTable = PopWindowBuilder.Builder(context).openFloatUi()
                .archView(gameView.ivTableCard1)
                .setGravityMode(Gravity.START)
                .setContentMode("view_type")
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                .setWidthAndHeight(DensityUtil.dp2px(240.0f), WRAP_CONTENT).setyOffsects(
                    DensityUtil.dp2px(
                        if (tag2 == null && (tag as CardModel).auctionType != 5
                        ) 120.0f else 180.0f
                    )
                )
                .setMargin(DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f), DensityUtil.dp2px(17.0f)).setContentView(
                    CardGuideAttentionView(context, listOf(tag as CardModel))
                ).build()
            event.popCardAttentionTable?.show()
        }
    }
}

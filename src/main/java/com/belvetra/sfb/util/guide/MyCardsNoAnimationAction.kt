/*
 * Lays out the player's whole hand at once, without animation. Each card view starts at the zone
 * centre and is given a left margin that brings it to its precomputed slot. Cards listed in
 * newCard are raised 50 px and show the card-back image. When the game has failed, all cards are
 * dimmed.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.widget.RelativeLayout
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil

class MyCardsNoAnimationAction(
    val context: Context,
    val render: GuideRoomViewRender,
    val newCard: List<String>
) : () -> Unit {
    override fun invoke() {
        val cardsPosition = CardsUtil.getCardPositionBySize(context, GameData.myHandCard.size)
        for (i in GameData.myHandCard.indices) {
            val card = CardsUtil.createCard(context, GameData.myHandCard[i])
            card.x = (CardsUtil.getCardZoneWidth(context) / 2 - CardsUtil.dp2px(
                context,
                CardsUtil.cardWidth.toFloat()
            ) / 2).toFloat()
            // addView fills in the parent's default RelativeLayout params, which is why the margin
            // can be set next. Before layout, setting x acts as a translation from 0. With a slot
            // at 600 and a start x of 460, the left margin is 140 and the card ends up at 140 +
            // 460 = 600.
            render.mGameView.rlMyCardsZone.addView(card)
            (card.layoutParams as RelativeLayout.LayoutParams).leftMargin =
                (cardsPosition[i] - card.x).toInt()
            // Newly dealt cards are raised and shown face down
            if (newCard.size > 0 && newCard.contains(GameData.myHandCard[i])) {
                (card.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    (card.layoutParams as RelativeLayout.LayoutParams).topMargin - 50
                card.setImageResource(R.mipmap.ic_card_empty)
            }
            if (GameData.isGameFail) {
                CardsUtil.changeLight(card, -100)
            }
        }
    }

}

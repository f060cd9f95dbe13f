/*
 * Deals the player's hand onto the screen with animation. For each card in GameData.myHandCard it
 * creates a card view, places it at the centre of the card zone, adds it to the hand zone and
 * animates it to the slot precomputed for that hand size. After each card view is laid out it
 * posts a zoom-in guide event, and when the game has failed every card is dimmed.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil
import org.greenrobot.eventbus.EventBus

class MyCardsCallAction(
    val context: Context,
    val render: GuideRoomViewRender
) : () -> Unit {
    override fun invoke() {
        val cardsPosition =
            CardsUtil.getCardPositionBySize(context, GameData.myHandCard.size)
        for (i in GameData.myHandCard.indices) {
            val card = CardsUtil.createCard(context, GameData.myHandCard[i])

            // The start x is the zone centre minus half a card width in pixels; for example, a
            // 1000 px zone and an 80 px card give x = 460.
            card.x =
                (CardsUtil.getCardZoneWidth(context) / 2 - CardsUtil.dp2px(
                    context,
                    CardsUtil.cardWidth.toFloat()
                ) / 2).toFloat()
            render.mGameView.rlMyCardsZone.addView(card)
            card.post {
                EventBus.getDefault().post(GuideEvent(TYPE.GUIDE_SHOW_ZOOM_IN))
            }
            if (GameData.isGameFail) {
                CardsUtil.changeLight(card, -100)
            }
            // cardsPosition is read by hand index, so it needs at least as many entries as there
            // are cards in the hand.
            val move = cardsPosition[i]
            CardsUtil.moveAnimation(move, card)
        }
    }

}

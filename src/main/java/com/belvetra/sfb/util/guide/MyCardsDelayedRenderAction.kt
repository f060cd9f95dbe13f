/*
 * Waits 400 ms, then refreshes every player's card count, slides the views of newly dealt cards
 * down 50 px, and finally runs callRender.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.animation.TranslateAnimation
import androidx.core.view.children
import com.belvetra.sfb.util.GameData

class MyCardsDelayedRenderAction(
    val render: GuideRoomViewRender,
    val newCard: List<String>,
    val callRender: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Handler().postDelayed({
            render.renderPlayersCardsNum()
            // Newly dealt cards slide down into place
            for (i in GameData.myHandCard.indices) {
                if (newCard.contains(GameData.myHandCard[i])) {
                    // This relies on the zone's children being in the same order as
                    // GameData.myHandCard, so that child i is the view for hand card i.
                    val cardview = render.mGameView.rlMyCardsZone.children.toList()[i]
                    val animation = TranslateAnimation(0f, 0f, 0f, 50f)
                    animation.duration = 300
                    // fillAfter keeps the card drawn at its shifted spot once the 300 ms animation
                    // ends; its layout position does not change.
                    animation.fillAfter = true
                    cardview.startAnimation(animation)
                }
            }

            callRender()
        }, 400)
    }

}

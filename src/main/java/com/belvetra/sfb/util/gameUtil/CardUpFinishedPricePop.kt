/*
 * When a card-up animation finishes, opens the GameViewEvent price popup over the card at the
 * index fixed at construction.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import android.widget.ImageView

class CardUpFinishedPricePop(
    private val gameViewEvent: GameViewEvent,
    private val context: Context,
    private val cardList: List<View>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // index must lie within cardList and point to an ImageView, or this throws.
        gameViewEvent.showPricePop(context, cardList[index] as ImageView)
    }
}

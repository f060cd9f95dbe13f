/*
 * When the card-down animation finishes, finds the first card view tagged as selected and opens
 * the GameViewEvent price popup over it.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import android.widget.ImageView

class CardDownFinishedPricePop(
    private val cardList: List<View>,
    private val gameViewEvent: GameViewEvent,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // first card whose tag marks it as selected
        val index = cardList.indexOfFirst { (it as ImageView).tag == 1 }
        // If no card is tagged, index is -1 and no popup opens.
        if (index != -1) {
            gameViewEvent.showPricePop(
                context,
                cardList[index] as ImageView
            )
        }
    }
}

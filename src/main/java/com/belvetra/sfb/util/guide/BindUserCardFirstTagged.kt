/*
 * Opens the price popup for the first card in the list whose tag is the Int 1.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.ImageView

class BindUserCardFirstTagged(
    private val cardList: List<View>,
    private val event: GuideGameViewEvent,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Every view is cast to ImageView, and only a tag equal to the boxed Int 1 matches.
        val readyCardIndex = cardList.indexOfFirst { (it as ImageView).tag == 1 }
        // -1 means no card is tagged, so no popup opens.
        if (readyCardIndex != -1) {
            event.showPricePop(context, cardList[readyCardIndex] as ImageView)
        }
    }
}

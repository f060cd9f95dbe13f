/*
 * Opens the price popup for the first card tagged with the Int 1, forwarding the tips flag and the
 * optional dismiss and show callbacks.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.ImageView

internal class GuideUpCardFirstTagged(
    private val cardList: List<View>,
    private val event: GuideGameViewEvent,
    private val context: Context,
    private val showPriceTips: Boolean,
    private val dismissCall: (() -> Unit)?,
    private val showCallback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Each view is cast to ImageView; a tag matches only when it equals the boxed Int 1.
        val readyCardIndex = cardList.indexOfFirst { (it as ImageView).tag == 1 }
        // When no card is tagged, nothing is shown and neither callback runs.
        if (readyCardIndex != -1) {
            event.showPricePop(
                context,
                cardList[readyCardIndex] as ImageView,
                showPriceTips,
                dismissCall,
                showCallback
            )
        }
    }
}

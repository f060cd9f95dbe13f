/*
 * Opens the price popup for the card at a fixed index in the list.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.ImageView

class BindUserCardPrice(
    private val event: GuideGameViewEvent,
    private val context: Context,
    private val cardList: List<View>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The index must lie within cardList and that element must be an ImageView, or this call
        // throws.
        event.showPricePop(context, cardList[index] as ImageView)
    }
}

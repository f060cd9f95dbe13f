/*
 * Click handler that behaves the same as WinCardsClickListener: it runs action only when datalist
 * has more than eight cards.
 */
package com.belvetra.sfb.util.guide

import android.view.View

class WinCardsPopupListener(
    private val datalist: List<String>,
    private val action: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (datalist.size > 8) {
            action()
        }

    }
}

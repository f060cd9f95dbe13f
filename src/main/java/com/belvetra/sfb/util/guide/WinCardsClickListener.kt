/*
 * Click handler that runs action only when datalist holds more than eight cards, the same cutoff
 * WinCardsAdapter uses for its count slot.
 */
package com.belvetra.sfb.util.guide

import android.view.View

class WinCardsClickListener(private val datalist: List<String>, private val action:()->Unit): (View)->Unit {
    override fun invoke(view: View) {
        if (datalist.size>8){
            action()
        }

    }
}

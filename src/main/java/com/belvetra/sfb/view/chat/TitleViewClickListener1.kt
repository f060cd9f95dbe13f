/*
 * A title click moves the view pager to the page index fixed at construction.
 */
package com.belvetra.sfb.view.chat

import android.view.View

class TitleViewClickListener1(private val msgView: MsgView, private val index: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        msgView.binding.viewPager.currentItem = index
    }

}

/*
 * Tab click handler that moves the view pager to its stored index when bound.
 */
package com.belvetra.sfb.dialog

import android.view.View

class PopChatTitleClick2(private val popChat: PopChat, private val index: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        popChat.binding?.viewPager?.currentItem = index
    }
}

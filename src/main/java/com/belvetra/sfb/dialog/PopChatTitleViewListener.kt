/*
 * Pager title change listener whose four callbacks are all empty. A title view using it gets no
 * enter, leave, selection or deselection effect from this class.
 */
package com.belvetra.sfb.dialog

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PopChatTitleViewListener: CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }
}

/*
 * On true, switches the pager to page 1, sets isNewStranger and stores id in selectStrangerCid;
 * false leaves the view unchanged.
 */
package com.belvetra.sfb.view.chat

class MsgViewPopRoomUserStranger(
  private val view: MsgView,
  private val id: String,
) : Function1<Boolean, Unit> {
  override fun invoke(added: Boolean) {
    if (added) {
      // 去陌生人页面
      view.binding.viewPager.currentItem = 1
      view.isNewStranger = true
      view.selectStrangerCid = id
    }
  }
}

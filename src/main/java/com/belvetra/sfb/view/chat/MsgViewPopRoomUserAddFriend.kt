/*
 * On true, switches the pager to page 0, sets isNewFirend and stores id as selectFirendCid; false
 * changes nothing.
 */
package com.belvetra.sfb.view.chat

class MsgViewPopRoomUserAddFriend(
  private val view: MsgView,
  private val id: String,
) : Function1<Boolean, Unit> {
  override fun invoke(added: Boolean) {
    if (added) {
      view.binding.viewPager.currentItem = 0
      view.isNewFirend = true
      view.selectFirendCid = id
    }
  }
}

package com.belvetra.sfb.dialog

import com.belvetra.sfb.util.ImChatMiddleWare

class PopChatUserCardClick(private val chat: PopChat, val id: String) :
    (String) -> Unit {
    /**
     * Actions other than follow and unfollow are ignored.
     */
    override fun invoke(action: String) {
        if (action == "follow") {
            // The switch waits for both the check and the list reload; any failure leaves the
            // selection unchanged.
            chat.checkUserWay(id) { ok ->
                if (ok) {
                    ImChatMiddleWare.getAllConversationList { ok ->
                        if (ok) {
                            // switch to the friends page and mark the new friend's conversation
                            chat.binding.viewPager.setCurrentItem(0)
                            chat.isNewFirend = true
                            chat.selectFirendCid = id
                        }
                    }
                }
            }

        } else if (action == "unfollow") {
            // Unfollow skips the friend check and waits only for the list reload.
            ImChatMiddleWare.getAllConversationList { ok ->
                if(ok) {
                    // switch to the strangers page and mark the new stranger's conversation
                    chat.binding.viewPager.setCurrentItem(1)
                    chat.isNewStranger = true
                    chat.selectStrangerCid = id
                }

            }

        }
    }
}

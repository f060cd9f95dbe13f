/*
 * Sorts conversations newest first by last message timestamp; a conversation with no timestamp
 * sorts last.
 */
package com.belvetra.sfb.dialog

import com.tencent.imsdk.v2.V2TIMConversation

class PopChatConvTimeComparator2 :
    Comparator<V2TIMConversation?> {
    override fun compare(o1: V2TIMConversation?, o2: V2TIMConversation?): Int {
        return compareValues(o2?.lastMessage?.timestamp, o1?.lastMessage?.timestamp)
    }
}

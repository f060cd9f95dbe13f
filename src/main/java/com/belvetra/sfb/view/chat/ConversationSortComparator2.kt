/*
 * Sorts V2TIMConversation items by their last message timestamp; the arguments must be
 * conversations or null.
 */
package com.belvetra.sfb.view.chat

import com.tencent.imsdk.v2.V2TIMConversation
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders conversations by last message timestamp, newest first
class ConversationSortComparator2<T> : Comparator<Any?> {
    /**
     * Swapping b and a reverses order; null timestamps compare lowest, so they sort last.
     */
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((b as V2TIMConversation?)?.lastMessage?.timestamp,
            (a as V2TIMConversation?)?.lastMessage?.timestamp)
}

/*
 * Wraps the tip text unchanged in a spannable that carries no styling spans, and reports item type
 * 2.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder

data class RoomMsgTipModel(
        val tip : String // 小贴士内容
) : BaseRoomMsgModel(){
    override fun getSpanContent(): Spannable {
        return SpannableStringBuilder(tip)
    }

    override fun getItemType(): Int {
        return 2
    }
}

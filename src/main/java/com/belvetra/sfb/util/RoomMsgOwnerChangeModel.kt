/*
 * Owner-change notice model: a fixed prefix followed by the new owner's name, with the name
 * styled. It reports TYPE_OWNER_CHANGE as its item type.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

/**
 * 房主变更
 */
data class RoomMsgOwnerChangeModel(val ownerName: String) : BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        val msg = "[房主]变更为 $ownerName"
        val spannable = SpannableStringBuilder(msg)
        // The $ anchor styles the name where it ends the message, not an earlier match inside the
        // prefix. For owner "Bo" the span covers the last two characters. quote keeps regex
        // characters in names literal.
        var matcher = Pattern.compile(Pattern.quote(ownerName) + "$").matcher(msg)
        if (matcher.find()) {
            val nameSpan = TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6)
            spannable.setSpan(
                nameSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun getItemType(): Int {
        return RoomMsgHelper.TYPE_OWNER_CHANGE
    }
}

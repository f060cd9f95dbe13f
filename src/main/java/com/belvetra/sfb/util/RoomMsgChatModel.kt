/*
 * Chat line model that renders "name: content" with the sender's name in a separate text
 * appearance. It reports the normal-chat item type to whatever list displays room messages.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

data class RoomMsgChatModel(
    val userName: String,
    val content: String,
    val chatPopImg: String = ""
) : BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        val msg = "$userName: $content"
        val spannable =  SpannableStringBuilder(msg)
        // Pattern.quote makes names with regex characters match literally. The ^ anchor keeps the
        // span on the leading name, so for user "Ann" only indices 0 to 3 are styled, even if the
        // content repeats "Ann".
        var matcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(msg)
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
        return RoomMsgHelper.TYPE_NORMAL_CHAT
    }
}

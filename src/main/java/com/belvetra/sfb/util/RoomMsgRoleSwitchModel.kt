/*
 * Builds the chat line saying that two users swapped roles, and gives both names the same text
 * appearance.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

data class RoomMsgRoleSwitchModel(
        val fromUserName: String, // 显示的名字
        val toUserName: String // 交换角色的对方
) : BaseRoomMsgModel() {
    override fun getSpanContent(): Spannable {
        val text = "$fromUserName 与 $toUserName 交换了角色"
        val style = SpannableStringBuilder(text)

        // fromUser
        val fromNameMatcher = Pattern.compile("^" + Pattern.quote(fromUserName)).matcher(text)
        // The quoted pattern is anchored with a caret, so it matches the first name only at the
        // start of the text, even when the name holds regex characters.
        if (fromNameMatcher.find()) {
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), fromNameMatcher.start(), fromNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // toUser
        val toNameMatcher = Pattern.compile(Pattern.quote(toUserName)).matcher(text)
        // This search starts after the leading name and styles only the first match.
        if (toNameMatcher.find(fromUserName.length + " 与 ".length)) {
            // The search offset is the first name's length plus 3 for the separator. If both names
            // are "A", the search starts at index 4 and styles the second "A", not the leading
            // one.
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), toNameMatcher.start(), toNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    override fun getItemType(): Int {
        return 6
    }

}

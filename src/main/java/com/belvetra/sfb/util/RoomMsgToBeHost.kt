/*
 * Builds the chat line announcing that a user became DM, and styles only the leading user name.
 * The name is quoted and anchored with a caret, so any regex characters in it match literally and
 * only at the start of the text.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

data class RoomMsgToBeHost(
        val userName : String // 显示的名字
) : BaseRoomMsgModel() {
    override fun getSpanContent(): Spannable {
        val text = "$userName 成为了DM"
        val style = SpannableStringBuilder(text)
        val sendNameMatcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(text)
        if (sendNameMatcher.find()){
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), sendNameMatcher.start(), sendNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    override fun getItemType(): Int {
        return 17
    }
}

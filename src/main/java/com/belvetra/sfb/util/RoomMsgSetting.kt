/*
 * Builds the chat line announcing a room setting change, styling the fixed prefix rather than the
 * setting text.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

data class RoomMsgSetting(
        val setting : String // 设置的内容
) : BaseRoomMsgModel() {
    override fun getSpanContent(): Spannable {
        val text = "房间设置变动 $setting"
        val style = SpannableStringBuilder(text)
        val sendNameMatcher = Pattern.compile(Pattern.quote(setting) + "\\z").matcher(text)
        if (sendNameMatcher.find()){
            // The span runs from index 0 to the start of the setting. For a two-character setting
            // the text is 9 characters long, and the span covers indices 0 to 7, which is the
            // prefix plus its space.
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), 0, sendNameMatcher.start(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    override fun getItemType(): Int {
        return 18
    }
}

/*
 * Turns a system notice into styled text for the room message list. The whole action_content gets
 * the text_t3 style, then the first occurrence of each user name is overlaid with text_t2; names
 * are matched literally through Pattern.quote.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

/**
 * 系统通知消息实体类
 */
class FunRoomTipsMessageModel(val operation_user_name: String, val action_user_name: String, val action_content: String): BasicRoomMsgHelper.BaseBasicRoomMsgModel(){
    /**
     * The type number the list uses for this notice, distinct from the 3 returned by
     * FunRoomUserJoinModel.
     */
    override fun getItemType(): Int {
        return 6553
    }

    override fun getSpanContent(): Spannable {
        val spannableStringBuilder = SpannableStringBuilder(action_content)
        spannableStringBuilder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), 0, action_content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Only the first match is styled: if both names are "A" in "A removed A", both finds hit
        // the first A and the second stays text_t3.
        val matcher1 = Pattern.compile(Pattern.quote(operation_user_name)).matcher(action_content)
        if (matcher1.find()) {
            spannableStringBuilder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t2_e4e6ec), matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val matcher2 = Pattern.compile(Pattern.quote(action_user_name)).matcher(action_content)
        if (matcher2.find()) {
            spannableStringBuilder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t2_e4e6ec), matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableStringBuilder
    }
}

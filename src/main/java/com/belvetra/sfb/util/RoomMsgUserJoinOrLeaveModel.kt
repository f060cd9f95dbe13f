/*
 * Builds the chat line shown when a user joins or leaves a room. It joins the name and message
 * with a space and gives the leading name the grey text style.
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
 * @Describe 用户加入或离开房间的消息
 */
data class RoomMsgUserJoinOrLeaveModel(val userName: String, val content: String) :
    BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {

        val content = "$userName $content"
        val spannableString = SpannableStringBuilder(content)

        // Quoting makes regex characters in the name match literally, and "^" keeps the match at
        // the start. For example, "a.b left" styles only characters 0 to 3.
        val matcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(content)
        if (matcher.find()) {
            spannableString.setSpan(
                TextAppearanceSpan(
                    BaseApplication.application,
                    R.style.text_t3_9397a6
                ), matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Item type 3, distinct from the role-selection model's 4.
     */
    override fun getItemType() = 3

}

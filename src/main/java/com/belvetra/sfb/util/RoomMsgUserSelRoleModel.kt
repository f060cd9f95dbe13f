/*
 * Builds the chat line shown when a user picks a role, in the form name, fixed Chinese phrase,
 * role name. Anchored, quoted patterns find the leading name and the trailing role, and each gets
 * its own text style.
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
 * @Describe 选择角色消息Model
 */
data class RoomMsgUserSelRoleModel(val userName: String, val roleName: String) : BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {

        val content = "$userName 选择了角色 $roleName"
        val spannableString = SpannableStringBuilder(content)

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

        // Because of "$", only the role at the end is styled, even if the same text appears inside
        // the user name. For example, "Ann 选择了角色 Knight" gets spans 0–3 and 10–16.
        val matcherName = Pattern.compile(Pattern.quote(roleName) + "\$").matcher(content)
        if (matcherName.find()) {
            spannableString.setSpan(
                TextAppearanceSpan(
                    BaseApplication.application,
                    R.style.text_b4_8bd750
                ), matcherName.start(), matcherName.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Item type 4, distinct from the join/leave model's 3.
     */
    override fun getItemType() = 4
}

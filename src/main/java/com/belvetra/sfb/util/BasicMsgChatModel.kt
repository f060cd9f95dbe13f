/*
 * Builds the styled text line for one room chat message. getSpanContent first writes placeholder
 * markers ("img1" for the host icon, "img2" for the level icon) in front of "nickname: content" in
 * a plain string. It then searches that string and lays spans over the matched ranges in a
 * SpannableStringBuilder made from it, so each marker is drawn as an icon and the name becomes a
 * styled, tappable span.
 */
package com.belvetra.sfb.util

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.StatusUtils
import com.belvetra.lib.view.CenterImageSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 *@param level 用户等级
 *@param identity 用户身份等级
 * 房间聊天消息
 */

data class BasicMsgChatModel(
    val identity: Int,
    val level: Int,
    val send_user: ImUserList,
    val content: String,
    val dress_chat_pop: String = "",
) : BasicRoomMsgHelper.BaseBasicRoomMsgModel() {
    override fun getSpanContent(): Spannable {
        var sb = "";
        // Branches are tested in order. identity > 0 gets "img1img2" with level > 0 and "img1" with
        // level 0, and identity 0 gets "img2". Negative values match no branch, leaving sb empty
        // and the result unstyled.
        if (level == 0 && identity == 0) {
            sb =  "img2"+send_user.nickname+": "+content
        } else if (level > 0 && identity > 0) {
            sb = "img1img2"+send_user.nickname+": "+content
        } else if (level > 0 && identity == 0) {
            sb =  "img2"+send_user.nickname+": "+content
        } else if (level == 0 && identity > 0) {
            sb = "img1"+send_user.nickname+": "+content
        }

        // The builder starts from the same text as sb, so offsets found in sb index the builder
        // directly. Example: level 3, identity 1, nickname "Ann" and content "hi" give
        // "img1img2Ann: hi", with img1 at 0..4, img2 at 4..8 and "Ann: " at 8..13.
        val spannableStringBuilder = SpannableStringBuilder(sb)

        //发送者名称颜色
        val pattern: Pattern = Pattern.compile(Pattern.quote(send_user.nickname + ": "))
        // Pattern.quote makes regex characters in the nickname match literally, and only the first
        // occurrence is styled.
        val matcher: Matcher = pattern.matcher(sb)
        // When sb is empty because of a negative level or identity, nothing matches and the text
        // comes back with no spans.
        if (matcher.find()) {
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the name posts the sender to the IM_LIST_CLICK bus key. A
                        // ClickableSpan only receives taps when its TextView has a movement method
                        // such as LinkMovementMethod.
                        LiveDataBus.with(LiveDataBusKey.IM_LIST_CLICK, ImUserList::class.java)
                            .setValue(send_user)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Overriding without calling super skips ClickableSpan's default link
                        // colour and underline, so the name keeps the colour from
                        // TextAppearanceSpan.
                        ds.isUnderlineText = false
                    }

                },
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //主持人图标 (ph_seat_owner is placeholder art: the project has no host icon)
        val pattern1: Pattern = Pattern.compile("img1")
        val matcher1: Matcher = pattern1.matcher(sb)
        if (matcher1.find()) {
            spannableStringBuilder.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        CenterImageSpan(BaseApplication.application, R.drawable.ph_seat_owner)
                    } else {
                        ImageSpan(BaseApplication.application, R.drawable.ph_seat_owner)
                    }, matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //等级图标
        val pattern2: Pattern = Pattern.compile("img2")
        val matcher2: Matcher = pattern2.matcher(sb)
        // Every sb with a level icon carries an "img2" marker before the nickname, so find() hits
        // that marker. An "img2" typed in content stays plain text.
        if (matcher2.find()) {
            spannableStringBuilder.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        CenterImageSpan(
                            BaseApplication.application,
                            StatusUtils.getUserLevel2(level)
                        )
                    } else {
                        ImageSpan(
                            BaseApplication.application,
                            StatusUtils.getUserLevel2(level)
                        )
                    }, matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    override fun getItemType(): Int {
        // Every message of this class reports item type 1.
        return 1
    }

}

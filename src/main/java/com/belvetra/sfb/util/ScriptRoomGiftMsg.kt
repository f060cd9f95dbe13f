/*
 * Turns a room gift event into a styled, clickable chat line: sender, 送给, the recipients, then the
 * gift name. getSpanContent builds the plain text once. It then finds each part in that text with
 * quoted regex patterns and attaches spans at the found ranges. Clickable spans on the sender and
 * on each recipient post an ImUserList to LiveDataBus under IM_LIST_CLICK, and TextAppearanceSpan
 * styles colour the sender, the recipient list and the gift name.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.user.UserUtil
import java.util.regex.Pattern

data class ScriptRoomGiftMsg(
    @SerializedName("param") var param: ScriptRoomGiftParam? = null,
    @SerializedName("custom_type") var type: String = "",
) : BaseRoomMsgModel() {

    /**
     * Returns an empty builder unless param has a non-empty userlist, and needs UserUtil.mUserInfo
     * to be set, since its user_id is read with !!.
     */
    override fun getSpanContent(): Spannable {
        var contentString = SpannableStringBuilder("")
        if (null != param) {
            if (null != param!!.userlist && param!!.userlist!!.isNotEmpty()) {

                val str_home = StringBuffer()
                param!!.userlist!!.map {
                    str_home.append(it.nickname + "、")
                }
                // Drops the trailing 、 so users A and B give "A、B、" → "A、B"; userlist is non-empty
                // here, so the buffer holds at least one character.
                val othersNickname = str_home.substring(0, str_home.length - 1)

                // The local user sees 我 in place of their own name, but the sender click handler
                // below still posts the real senderName.
                val senderName =
                    if (param!!.senderId == UserUtil.mUserInfo!!.user_id) "我" else param!!.senderName
                // For sender X, users A and B and gift G this gives "X 送给 A、B Gimg"; the literal
                // img follows the gift name with no space.
                val content = "$senderName 送给 $othersNickname ${param!!.giftName}img"

                contentString = SpannableStringBuilder(content)

                param!!.userlist?.map { user ->
                    val p =
                        Pattern.compile(Pattern.quote(user.nickname))
                    val m = p.matcher(content)
                    // Starting the search at the end of the "sender 送给 " prefix keeps a recipient
                    // whose nickname also appears in the sender name from being linked there; only
                    // the first match after the prefix gets a span.
                    if (m.find("$senderName 送给 ".length)) {
                        contentString.setSpan(object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                LiveDataBus.c(
                                    LiveDataBusKey.IM_LIST_CLICK,
                                    ImUserList::class.java
                                ).value =
                                    user
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // super is not called, so the default link colour and underline
                                // are not applied and the text keeps the colour from its
                                // TextAppearanceSpan.
                                ds.isUnderlineText = false
                            }
                        }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                //点击送礼者
                val senderNamePattern =
                    Pattern.compile("^" + Pattern.quote(senderName))
                // The ^ anchor limits the match to the start of content, where the sender name is
                // placed.
                val senderNameMatcher = senderNamePattern.matcher(content)
                if (senderNameMatcher.find()) {
                    contentString.setSpan(
                        TextAppearanceSpan(
                            BaseApplication.application,
                            R.style.text_t2_d5d7de
                        ),
                        senderNameMatcher.start(),
                        senderNameMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentString.setSpan(object : ClickableSpan() {
                        override fun onClick(p0: View) {
                            LiveDataBus.c(
                                LiveDataBusKey.IM_LIST_CLICK,
                                ImUserList::class.java
                            ).value =
                                ImUserList(param!!.senderId, param!!.senderName)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }, senderNameMatcher.start(), senderNameMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                //白色名字
                val othersNicknamePattern =
                    Pattern.compile(Pattern.quote(othersNickname))
                val othersNicknameMatcher = othersNicknamePattern.matcher(content)
                // Styles the whole joined recipient string, separators included, as one span,
                // searching past the sender prefix as the per-user loop does.
                if (othersNicknameMatcher.find("$senderName 送给 ".length)) {
                    contentString.setSpan(
                        TextAppearanceSpan(
                            BaseApplication.application,
                            R.style.text_t2_e4e6ec
                        ),
                        othersNicknameMatcher.start(),
                        othersNicknameMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                //黄色礼物
                val giftPattern = Pattern.compile(Pattern.quote(param!!.giftName))
                val giftMatcher = giftPattern.matcher(content)
                // This search starts at index 0, so it takes the first occurrence of the gift name
                // anywhere in content.
                if (giftMatcher.find()) {
                    contentString.setSpan(
                        TextAppearanceSpan(
                            BaseApplication.application,
                            R.style.text_b3_ffcd4d
                        ),
                        giftMatcher.start(),
                        giftMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
        return contentString
    }

    override fun getItemType(): Int {
        // Returns the same constant for every instance, whatever param holds.
        return -9
    }
}

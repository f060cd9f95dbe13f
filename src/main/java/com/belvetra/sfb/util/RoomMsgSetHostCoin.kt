/*
 * Builds the chat line that reports a new host price, styling the leading user name and the
 * trailing coin amount.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

data class RoomMsgSetHostCoin(
        val userName : String, // 显示的名字
        val price : Long // 金币数量
) : BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        val text = "$userName 修改主持价格为： $price"
        val style = SpannableStringBuilder(text)
        val sendNameMatcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(text)
        if (sendNameMatcher.find()){
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), sendNameMatcher.start(), sendNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The Kotlin template gives the price digits followed by a regex end anchor. For price 300
        // the pattern is 300$, which matches only the final three characters and never digits
        // inside the user name.
        val coinMatcher = Pattern.compile("$price$").matcher(text)
        if (coinMatcher.find()) {
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d), coinMatcher.start(), coinMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    override fun getItemType(): Int {
        return 16
    }
}

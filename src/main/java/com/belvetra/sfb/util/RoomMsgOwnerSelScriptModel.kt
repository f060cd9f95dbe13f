/*
 * Model for the notice that the owner picked a script. It builds one line with two styled spans,
 * one on the owner name with its tag and one on the bracketed script title, and reports
 * TYPE_OWNER_SEL_SCRIPT as its item type.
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
 * 房主选择剧本
 */
data class RoomMsgOwnerSelScriptModel(val ownerName: String, val scriptName: String) : BaseRoomMsgModel() {

    override fun getSpanContent(): Spannable {
        val msg = "$ownerName[房主] 选择了剧本 《$scriptName》"
        val spannable = SpannableStringBuilder(msg)
        // The owner name and its bracketed tag are styled as one span. quote is needed because [
        // and ] are regex metacharacters. For owner "Li" the span covers indices 0 to 6.
        var matcher = Pattern.compile("^" + Pattern.quote("${ownerName}[房主]")).matcher(msg)
        if (matcher.find()) {
            val nameSpan = TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6)
            spannable.setSpan(
                nameSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The $ anchor picks the title at the end of the message, so a script name that also
        // appears in the owner name does not move the span. The title marks are included in the
        // styled range.
        matcher = Pattern.compile(Pattern.quote("《${scriptName}》") + "$").matcher(msg)
        if (matcher.find()) {
            val scriptSpan = TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d)
            spannable.setSpan(
                scriptSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun getItemType(): Int {
        return RoomMsgHelper.TYPE_OWNER_SEL_SCRIPT
    }
}

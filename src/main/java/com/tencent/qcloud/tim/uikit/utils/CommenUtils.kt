/*
 * Builds a SpannableString in which the first literal occurrence of a substring gets a text
 * appearance style and a click handler. The style is resolved against the application context
 * rather than a caller context. The returned text is plain, with no spans, when the substring is
 * absent. For the click to fire, the TextView showing the result needs a movement method that
 * dispatches ClickableSpan clicks.
 */
package com.tencent.qcloud.tim.uikit.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

object CommenUtils {
    fun getBoldSpanString(
        content: String,
        targetChildContent: String,
        textAppearance: Int,
        callClickSpan: (() -> Unit)? = null,
    ): SpannableString {
        val styledText = SpannableString(content)
        // targetChildContent is quoted before compiling, so its metacharacters are matched
        // literally.
        val pattern = Pattern.compile(Pattern.quote(targetChildContent))
        val matcher = pattern.matcher(content)
        val textAppearanceSpan = TextAppearanceSpan(
            BaseApplication.application,
            textAppearance,
        )
        // Only the first match is styled; for content "a b a" and target "a", only the span from 0
        // to 1 is set.
        if (matcher.find()) {
            styledText.setSpan(
                textAppearanceSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The clickable span covers the same range as the style; an empty updateDrawState
            // keeps the appearance span's look instead of the default link underline and colour.
            styledText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callClickSpan?.invoke()
                }

                // 不修改绘制样式（无下划线、无链接颜色）
                override fun updateDrawState(ds: TextPaint) {
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styledText
    }
}

/*
 * Static TextView helpers: one wraps the first keyword match in a text-appearance span, the other
 * sets one compound drawable by side or clears them all.
 */
package com.belvetra.lib.helper

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object UiHelper {





    /**
     * 高亮textview中首次出现的关键字
     */
    fun setTextHighLight(tv: TextView, keyword: String, textAppearanceResId: Int) {
        // An empty keyword returns early, leaving the text untouched.
        if (keyword.isEmpty()) {
            return
        }
        val text = tv.text
        val spannable = SpannableStringBuilder(text)
        val span = TextAppearanceSpan(tv.context, textAppearanceResId)
        // Case-sensitive, first match only: for "hello world" and "world", start is 6 and the span
        // covers 6 to 11.
        val start = text.indexOf(keyword)
        if (start >= 0) {
            spannable.setSpan(span, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The text is reassigned even without a match, then as a plain copy lacking the span.
        tv.text = spannable
    }

    /**
     * 为tv设置drawable
     * @param drawableId drawable id
     * @param drawableGravity drawable 位置
     */
    fun setTvDrawable(tv: TextView, @DrawableRes drawableId: Int?, drawableGravity: Int?) {
        // A null or zero id clears the drawables on all four sides.
        if (drawableId == null || drawableId == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        }
        val drawable: Drawable? = ContextCompat.getDrawable(tv.context, drawableId)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Any gravity other than these four sides, including null, leaves the existing drawables
        // unchanged.
        when (drawableGravity) {
            Gravity.START -> tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            Gravity.TOP -> tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            Gravity.END -> tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            Gravity.BOTTOM -> tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
            else -> {
            }

        }
    }

}

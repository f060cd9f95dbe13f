/*
 * Builds the chat line announcing that a user recommended a script. It styles the leading user
 * name and the bracketed script title, and makes the trailing 立即查看 clickable. A click on that span
 * passes scriptId to whatever listener setOnClickScript last stored. The span and the listener are
 * declared in the class body, so they are left out of the data class equals, hashCode and copy.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.getResColor
import java.util.regex.Pattern

data class RoomMsgRecommendScriptModel(val userName : String, // 显示的名字
                                       val scriptName : String, // 剧本名称
                                       val scriptId : String // 剧本id
) : BaseRoomMsgModel(){

    /**
     * The span is created once per instance on first use, so every call to getSpanContent attaches
     * this same span object.
     */
    private val clickSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A click does nothing until setOnClickScript has been called.
                mScriptClickListener?.invoke(scriptId)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getResColor(R.color.B6_A081FF)
            }
        }
    }

    private var mScriptClickListener : ((String) -> Unit)? = null

    override fun getSpanContent(): Spannable {
        val text = "$userName 推荐了剧本 《$scriptName》 立即查看"
        val style = SpannableStringBuilder(text)
        // Pattern.quote makes regex characters in the name match literally, and the caret ties the
        // match to index 0, where the name always begins.
        val sendNameMatcher = Pattern.compile("^" + Pattern.quote(userName)).matcher(text)
        if (sendNameMatcher.find()){
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), sendNameMatcher.start(), sendNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val musicNameMatcher = Pattern.compile("《${Pattern.quote(scriptName)}》").matcher(text)
        if (musicNameMatcher.find()){
            style.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d), musicNameMatcher.start(), musicNameMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The dollar anchor matches only the 立即查看 that ends the text.
        val lookNowRegex = "立即查看$"
        val lookNowRegexMatcher = Pattern.compile(lookNowRegex).matcher(text)
        if (lookNowRegexMatcher.find()){
            style.setSpan(clickSpan, lookNowRegexMatcher.start(), lookNowRegexMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    override fun getItemType(): Int {
        return 8
    }

    /**
     * Each call replaces the stored listener, so only the most recent listener receives clicks.
     */
    fun setOnClickScript(listener : (String) -> Unit){
        mScriptClickListener = null
        mScriptClickListener = listener
    }
}

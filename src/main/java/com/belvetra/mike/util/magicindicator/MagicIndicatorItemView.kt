/*
 * Renders one tab title of a MagicIndicator navigator as a single-line, centered, ellipsized
 * TextView. While the pager scrolls, onEnter and onLeave blend the text color between normalColor
 * and selectedColor by the scroll fraction. onSelected and onDeselected then set the final color,
 * weight and size. The getContent methods report the bounds of the drawn text, so the indicator
 * fits the text rather than the whole tab.
 */
package com.belvetra.mike.util.magicindicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

@SuppressLint("AppCompatCustomView")
class MagicIndicatorItemView(context: Context) :
    TextView(context, null),
    IMeasurablePagerTitleView {

    /**
     * Both colors start at 0, a fully transparent color, so they must be set before use or the
     * text is invisible.
     */
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        //设置文本居中
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onEnter(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // leavePercent runs from 0 to 1, moving this tab from normalColor to selectedColor as it
        // comes in; onLeave runs the same blend in reverse.
        val color = ArgbEvaluatorHolder.eval(leavePercent, normalColor, selectedColor)
        setTextColor(color)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        val color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor)
        setTextColor(color)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Selection enlarges the text from 14 to 17 sp, so the measured content bounds differ
        // between the two states.
        textSize = 17f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 14f
    }

    override fun getContentLeft(): Int {
        val rect = Rect()
        // For multi-line text only the line with the most characters is measured; character count,
        // not pixel width, decides which.
        val calculateStr = if (text.toString().contains("\n")) {
            var maxLength = ""
            text.toString().split("\\n".toRegex()).forEach {
                if (it.length > maxLength.length) maxLength = it
            }

            maxLength
        } else {
            text.toString()
        }
        paint.getTextBounds(calculateStr, 0, calculateStr.length, rect)

        val width = rect.width()
        // Centers the text width on the tab in parent coordinates: left 100, width 80 and text
        // width 50 give 100 + 40 - 25 = 115, and getContentRight gives 165.
        return left + this.width / 2 - width / 2
    }

    override fun getContentRight(): Int {

        val rect = Rect()
        val calculateStr =
            if (text.toString().contains("\n")) {
                var maxLength = ""
                text.toString().split("\\n".toRegex()).forEach {
                    if (it.length > maxLength.length) maxLength = it
                }
                maxLength
            } else {
                text.toString()
            }

        paint.getTextBounds(calculateStr, 0, calculateStr.length, rect)

        val width = rect.width()
        return (left + this.width / 2 + width / 2)
    }

    override fun getContentTop(): Int {
        val fontMetrics = paint.fontMetrics
        val height = fontMetrics.bottom - fontMetrics.top
        // Centers the font's top-to-bottom span on the view's own height: height 40 and span 20
        // give top 10 and bottom 30.
        return (this.height / 2 - height / 2).toInt()
    }

    override fun getContentBottom(): Int {
        val fontMetrics = paint.fontMetrics
        val height = fontMetrics.bottom - fontMetrics.top
        return (this.height / 2 + height / 2).toInt()
    }

}

/*
 * Draws a banner page indicator as a row of bitmaps, one per page. The current page uses the
 * selected bitmap and selectedWidth, every other page uses the unselected bitmap and normalWidth,
 * and all of them are separated by indicatorSpace. onMeasure sizes the view to exactly that row
 * while onDraw lays out rectangles left to right from the same config values, so the two must stay
 * in step. With one page or none, nothing extra is drawn and the base measurement is kept.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

import com.belvetra.sfb.R

/**
 * 满足宽高都不一样，间距相等的指示器
 */
class CustomIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    /**
     * Decoded on first use and cached for the view's lifetime.
     */
    private val unSelectIndicator: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_banner_indicator_unselect)
    }

    private val selectIndicator: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_banner_indicator_select)
    }

    /**
     * One rectangle reused for every bitmap and frame, so drawing allocates nothing.
     */
    private var rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = config.indicatorSize
        if (size <= 1) return
        var left = 0F
        for (i in 0 until size) {
            val bitmap = if ((config.currentPosition == i)) selectIndicator else unSelectIndicator
            //自定义指示器高度
            val w = if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            rectF.set(left, 0f, left + w, config.height.toFloat())
            left += w + config.indicatorSpace
            // A null source rect scales the whole bitmap into rectF.
            canvas.drawBitmap(bitmap, null, rectF, null)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = config.indicatorSize
        if (size <= 1) return
        // Width example: 4 pages, space 10, normal 20, selected 40 gives 3*10 + 3*20 + 40 = 130.
        setMeasuredDimension(
            (size - 1) * config.indicatorSpace + config.normalWidth * (size - 1) + config.selectedWidth,
            config.height
        )
    }


}

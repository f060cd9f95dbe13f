/*
 * Builds one dot per ViewPager page and keeps the current page's dot highlighted.
 * setUpWidthViewPager clears old dots, adds one per adapter page, selects the pager's current
 * item, then registers a page listener that calls select on each page change. A pager with no
 * adapter gets no dots. select sets full alpha and a nonzero rect width only on the dot whose
 * index matches the position.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/** A row of BannerItemView dots under a ViewPager; the current page's dot is drawn wide. */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * 6 dp in pixels. At density 2 this is 12 px, so each dot slot is 36 × 12 px with 6 px margins
     * on each side.
     */
    private val dotSize = (6 * resources.displayMetrics.density).toInt()

    fun setUpWidthViewPager(viewPager: ViewPager) {
        removeAllViews()
        val count = viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            addView(BannerItemView(context, BannerItemView.LOCATION_CENTER), LayoutParams(dotSize * 3, dotSize).apply {
                leftMargin = dotSize / 2
                rightMargin = dotSize / 2
            })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i) as BannerItemView
            dot.alpha = if (i == position) 1f else 0.5f
            dot.setRectWidth(if (i == position) dotSize.toFloat() else 0f)
        }
    }
}

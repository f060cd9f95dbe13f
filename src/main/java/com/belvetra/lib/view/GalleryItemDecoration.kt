/*
 * A RecyclerView layout manager that lays out only the last MAX_SHOW_COUNT adapter items. Each
 * item is centred on top of the others, with the highest position on top. The companion values are
 * shared and mutable, and GalleryCallBack reads them to scale and shift the lower cards during a
 * drag. The constructor sets TRANS_Y_GAP from screen density, so every new instance overwrites it
 * for all readers.
 */
package com.belvetra.lib.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class GalleryItemDecoration(context: Context) : RecyclerView.LayoutManager() {
    companion object {
        private const val TAG = "swipecard"

        /**
         * 3D轮叠的数量。后续元素没必要加载。
         */
        var MAX_SHOW_COUNT = 4
        /**
         * 轮叠的缩放比例，自底向上越来越大。
         */
        var SCALE_GAP = 0.05f
        /**
         * 对下层的View进行偏移。竖直方向上的，单位px。
         */
        var TRANS_Y_GAP = 0
    }

    init {
        val dp = context.resources.displayMetrics.density
        // 20 dp in pixels, for example 40 px at density 2.0.
        TRANS_Y_GAP = (20 * dp).toInt()//体现在缩放和平移的设置上。
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        //移除，回收
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount < 1) {
            return
        }
        val start: Int
        // Example: 10 items with MAX_SHOW_COUNT 4 gives start 6 (positions 6..9); 3 items gives
        // 0..2.
        start = if (itemCount < MAX_SHOW_COUNT) {
            0
        } else {
            itemCount - MAX_SHOW_COUNT
        }
        //从最底层的元素开始进行布局。实现递进。
        for (i in start until itemCount) {
            val view = recycler.getViewForPosition(i)
            //添加到屏幕显示
            addView(view)
            //获取view宽高
            measureChildWithMargins(view, 0, 0)
            // Centring: a 300 px wide child in a 1000 px layout gets left 350 and right 650.
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val heightSpace = height - getDecoratedMeasuredHeight(view)

            //屏幕居中
            var cl = widthSpace / 2
            var ct = heightSpace / 2
            var cr = cl + getDecoratedMeasuredWidth(view)
            var cb = ct + getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(view, cl, ct, cr, cb)

            // Level 0 is the last position, the top card. Every card below it is tilted -5
            // degrees, and no scale or offset is set here.
            val level: Int = itemCount - i - 1
            if (level > 0) {
                view.rotation = -5F
            } else {
                view.rotation = 0F
            }
        }
    }
}

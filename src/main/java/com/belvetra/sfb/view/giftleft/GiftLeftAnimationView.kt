/*
 * Stacks gift combo rows vertically and times each one out. addGift either merges a gift into a
 * row that checkUnique matches and restarts that row's SHOW_MS timer, or inflates a new row, first
 * evicting the oldest if MAX_ROWS are shown. Each row's end Runnable runs on the main-looper
 * handler and calls endRow, which plays outAnim and reports onComboEnd. Gifts added before
 * setGiftAdapter are dropped. cancelAll removes all timers and rows without calling the adapter.
 */
package com.belvetra.sfb.view.giftleft

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import com.belvetra.sfb.R

/**
 * The left-side gift stream: one row per combo (same gift from the same sender to the same
 * receivers), at most MAX_ROWS rows. A combo row stays SHOW_MS after its last gift, then plays the
 * adapter's out animation and ends (onComboEnd); a row pushed out by a new combo ends with onKickEnd.
 */
class GiftLeftAnimationView(activity: Activity) : LinearLayout(activity) {

    interface GiftAdapter<T> {
        fun onInit(view: View, bean: T): View
        fun onUpdate(view: View, o: T, t: T): View
        fun addAnim(view: View)
        fun outAnim(): AnimationSet
        fun checkUnique(o: T, t: T): Boolean
        fun generateBean(bean: T): T?
        fun onComboEnd(bean: T)
        fun onKickEnd(bean: T)
    }

    private inner class Row(val view: View, val bean: Any) {
        /**
         * One Runnable per row, kept so this exact instance can be removed and posted again while
         * the combo continues.
         */
        val end = Runnable { endRow(this) }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val rows = ArrayList<Row>()
    private var adapter: GiftAdapter<Any>? = null

    init {
        orientation = VERTICAL
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setGiftAdapter(giftAdapter: GiftAdapter<T>) {
        // The type parameter is erased to Any here, and addGift hands beans straight to this
        // adapter, so beans must be of the type the adapter was written for.
        adapter = giftAdapter as GiftAdapter<Any>
    }

    fun <T : Any> addGift(bean: T) {
        val giftAdapter = adapter ?: return
        // The first match wins, with the stored bean passed first. With 3 rows and a gift matching
        // none, row 0 is evicted below.
        val same = rows.firstOrNull { giftAdapter.checkUnique(it.bean, bean) }
        if (same != null) {
            giftAdapter.onUpdate(same.view, same.bean, bean)
            handler.removeCallbacks(same.end)
            handler.postDelayed(same.end, SHOW_MS)
            return
        }
        if (rows.size >= MAX_ROWS) {
            val oldest = rows.removeAt(0)
            handler.removeCallbacks(oldest.end)
            removeView(oldest.view)
            giftAdapter.onKickEnd(oldest.bean)
        }
        // generateBean may return a separate bean for the row to keep. On null, the incoming bean
        // itself is stored.
        val copy = giftAdapter.generateBean(bean) ?: bean
        val view = giftAdapter.onInit(LayoutInflater.from(context).inflate(R.layout.gift_left_view, this, false), copy)
        val row = Row(view, copy)
        rows.add(row)
        addView(view)
        giftAdapter.addAnim(view)
        handler.postDelayed(row.end, SHOW_MS)
    }

    private fun endRow(row: Row) {
        // A row that was kicked or cleared is no longer in rows, so endRow does its work at most
        // once per row.
        if (!rows.remove(row)) return
        val out = adapter?.outAnim()
        if (out == null) {
            removeView(row.view)
        } else {
            out.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The view is removed in a later main-thread message, not inside the animation
                    // callback.
                    post { removeView(row.view) }
                }
            })
            row.view.startAnimation(out)
        }
        // Reported as soon as the out animation starts, before the view is removed.
        adapter?.onComboEnd(row.bean)
    }

    fun cancelAll() {
        handler.removeCallbacksAndMessages(null)
        rows.forEach { it.view.clearAnimation() }
        rows.clear()
        removeAllViews()
    }

    companion object {
        const val MAX_ROWS = 3
        const val SHOW_MS = 3000L
    }
}

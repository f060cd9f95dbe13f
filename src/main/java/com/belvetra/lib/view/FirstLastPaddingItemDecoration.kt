/*
 * Adds extra space on one chosen side of the first and the last item of a RecyclerView only,
 * leaving every other item without offsets.
 */
package com.belvetra.lib.view

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @param firstGravity Only can be[Gravity.START], [Gravity.END], [Gravity.LEFT], [Gravity.RIGHT],[Gravity.TOP],[Gravity.BOTTOM]
 */
class FirstLastPaddingItemDecoration(
    private val firstSpace: Int = 0,
    private val firstGravity: Int = Gravity.START,
    private val lastSpace: Int = 0,
    private val lastGravity: Int = Gravity.END
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // A space of 0 turns that side off, and a gravity outside the listed values leaves outRect
        // unchanged.
        if (firstSpace != 0 && position == 0) {
            when (firstGravity) {
                Gravity.START, Gravity.LEFT -> {
                    outRect.set(firstSpace, 0, 0, 0)
                }

                Gravity.END, Gravity.RIGHT -> {
                    outRect.set(0, 0, firstSpace, 0)
                }

                Gravity.TOP -> {
                    outRect.set(0, firstSpace, 0, 0)
                }

                Gravity.BOTTOM -> {
                    outRect.set(0, 0, 0, firstSpace)
                }
            }
        }

        // Uses the adapter's item count rather than the visible children, so only the real last
        // item matches.
        val end = (parent.adapter?.itemCount ?: 0) - 1
        // Runs after the first-item branch and calls outRect.set, so with a single item the last
        // setting wins: firstSpace 16 START and lastSpace 24 END give (0, 0, 24, 0).
        if (lastSpace != 0 && position == end) {
            when (lastGravity) {
                Gravity.START, Gravity.LEFT -> {
                    outRect.set(lastSpace, 0, 0, 0)
                }

                Gravity.END, Gravity.RIGHT -> {
                    outRect.set(0, 0, lastSpace, 0)
                }

                Gravity.TOP -> {
                    outRect.set(0, lastSpace, 0, 0)
                }

                Gravity.BOTTOM -> {
                    outRect.set(0, 0, 0, lastSpace)
                }
            }
        }
    }
}

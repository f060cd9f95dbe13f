/*
 * Shows a progress bar, a sign count and a reward description, and places reward item views along
 * the bar at horizontal positions given as percentages. The sign count is stored only as text in
 * signTwiceText and is parsed back whenever progress is recomputed, so that text must always hold
 * an integer. Item views are kept in mapview keyed by percent, and setOnItemViewClickListener
 * walks that map, so items should be added before the listener is set.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belvetra.sfb.databinding.SignRewordViewBinding
import com.belvetra.sfb.setOnClickDelay
import util.DensityUtil

class SignContentView(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    private var onItemViewClickListener: OnItemViewClickListener? = null
    private val binding: SignRewordViewBinding = SignRewordViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Keyed by percent; adding a second view with the same percent replaces the map entry.
     */
    private var mapview: MutableMap<Int, SignItemView> = mutableMapOf()

    init {
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
    }

    private fun refresProgress() {
        // Treats 7 as the full count: text "3" gives 3 / 7.0 * 100 = 42.86, stored as 42.
        val count = binding.signTwiceText.text.toString().toInt() / 7.0 * 100
        binding.progressBar.progress = count.toInt()
    }

    fun addPercentView(updateProgress: Boolean = false, percent: Int, view: SignItemView) {

        mapview[percent] = view

        val rebuildList = mapview.keys.toMutableList()
        if (rebuildList.size > 1) {
            rebuildList.sortByDescending { it }
        }
        if (updateProgress)
            binding.progressBar.progress = percent

        // Posted so the layout width is known. With 800 px left after the 71 dp inset and percent
        // 50, the center sits at 400, and a 60 px wide item gets a start margin of 370.
        binding.signContentLayout.post {
            val averageWight =
                (binding.signContentLayout.width - DensityUtil.dp2px(71f)) * (percent.toDouble() / 100f)

            val left = averageWight - view.itemView.layoutParams.width / 2

            val linearLayout =
                FrameLayout.LayoutParams(
                    view.itemView.layoutParams.width,
                    view.itemView.layoutParams.height
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = left.toInt()
                    topMargin = view.top
                    bottomMargin = view.bottom
                    marginEnd = view.right
                }
            view.itemView.layoutParams = linearLayout
            binding.signContentLayout.addView(view.itemView)
        }

    }

    fun addTwiceCount(count: Int) {
        val current = binding.signTwiceText.text.toString().toInt()
        binding.signTwiceText.text = "${count + current}"
        refresProgress()
    }

    fun setOnItemViewClickListener(onItemViewClickListener: OnItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener
        // Only views already in mapview get a click handler. The handler reads the map again on
        // each click, so it reports whichever view is stored for that percent at that moment.
        mapview.keys.toMutableList().forEach { percent ->
            mapview[percent]?.itemView?.setOnClickDelay {
                mapview[percent]?.let {
                    onItemViewClickListener.onClick(percent, it.itemView)
                }
            }
        }
    }

    fun setRewordDes(title: String) {
        binding.rewordDescriptionText.text = title
    }

    fun setSignTwiceCount(count: Int) {
        binding.signTwiceText.text = "$count"
        refresProgress()
    }

    interface OnItemViewClickListener {
        fun onClick(percent: Int, itemView: View)
    }
}

/*
 * Load-more footer for SmartRefreshLayout with an SVGA animation and a status text. The layout
 * calls onStateChanged as the user drags and releases, and onStartAnimator and onFinish around a
 * load. setNoMoreData switches a flag that stops the state text from changing, so the end tip
 * stays until the flag is cleared. The footer slides with the content (Translate spinner style)
 * and ignores drag progress and colors.
 */
package com.belvetra.lib.view.refresh

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

open class CustomRefreshFooter(context: Context) : FrameLayout(context), RefreshFooter {

    private var layoutLoad: View
    private var tvLoadStr: TextView
    private var lav: SVGAImageView
    /**
     * End-of-data text, taken from a string resource; setLoadEndTip can replace it.
     */
    private var DEFAULT_NO_MORE_DATA: String = context.getString(R.string.loading_complete)
    /**
     * While true, state changes only show the end tip and no longer update the loading text.
     */
    private var mNoMoreData = false

    init {
        inflate(context, R.layout.custom_refresh_footer, this)
        layoutLoad = findViewById(R.id.layout_load)
        tvLoadStr = findViewById(R.id.tv_load)
        lav = findViewById(R.id.lav_load)
    }

    //<editor-fold desc="RefreshFooter">
    override fun getView(): View = this
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate
    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * The animation starts when the load animator begins, not when the user lets go.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lav.startAnimation()
    }

    /**
     * The returned 100 is how many milliseconds the layout waits before closing, so the success or
     * failure text stays visible for that long.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lav.stopAnimation()
        if (success) {
            tvLoadStr.text = "加载完成"
        } else {
            tvLoadStr.text = "加载失败"
        }
        return 100
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // After no-more-data is set, every state shows the end tip. The animation view is not
        // shown again until setNoMoreData(false) is called.
        if (!mNoMoreData) {
            lav.setVisible(true)
            when (newState) {
                // None shares the idle prompt, so the footer shows that prompt again after it
                // closes.
                RefreshState.PullUpToLoad, RefreshState.None -> tvLoadStr.text = "上拉加载更多"
                RefreshState.Loading, RefreshState.LoadReleased, RefreshState.Refreshing -> tvLoadStr.text = "加载中..."
                RefreshState.ReleaseToLoad -> tvLoadStr.text = "释放加载更多"
                else -> {
                }
            }
        } else {
            tvLoadStr.text = DEFAULT_NO_MORE_DATA
        }
    }

    /**
     * Only the stored text changes; the new tip appears the next time the end state is shown, not
     * right away.
     */
    fun setLoadEndTip(endTip: String) {
        DEFAULT_NO_MORE_DATA = endTip
    }

    /**
     * Work happens only when the flag actually changes, so repeated calls with the same value do
     * not reset the text. It always returns true.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                lav.setVisible(false)
                tvLoadStr.text = DEFAULT_NO_MORE_DATA
            } else {
                lav.setVisible(true)
                tvLoadStr.text = "上拉加载更多"
            }
        }
        return true
    }
    //</editor-fold>

}

/*
 * Pull-to-refresh header for SmartRefreshLayout with a rotating arrow, an SVGA animation and a
 * status text. While the user drags, onStateChanged shows the arrow and turns it to show when a
 * release will refresh. Once refreshing starts it swaps the arrow for the loading area. The
 * animation runs from release until onFinish, which also sets the result text.
 */
package com.belvetra.lib.view.refresh

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

class CustomRefreshHeader(context: Context) : FrameLayout(context), RefreshHeader {

    private var layoutLoad: View
    private var ivIndicator: ImageView
    private var tvLoadStr: TextView
    private var lav: SVGAImageView

    init {
        inflate(context, R.layout.custom_refresh_header, this)
        layoutLoad = findViewById(R.id.layout_load)
        ivIndicator = findViewById(R.id.iv_indicator)
        tvLoadStr = findViewById(R.id.tv_load)
        lav = findViewById(R.id.lav_load)
    }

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

    /**
     * The animation starts on release, before the state changes to Refreshing.
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lav.startAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}


    /**
     * The result text stays for the returned 100 ms before the header closes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lav.stopAnimation()
        if (success) {
            tvLoadStr.text = "刷新完成"
        } else {
            tvLoadStr.text = "刷新失败"
        }
        return 100
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // States other than the ones listed leave the view as it is, including the result text set
        // in onFinish.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                layoutLoad.setVisible(false)
                ivIndicator.setVisible(true)
                // Turns the arrow back to its starting angle, both while pulling and after the
                // header closes.
                ivIndicator.animate().rotation(0f)
            }
            // A half turn signals that releasing now will trigger a refresh.
            RefreshState.ReleaseToRefresh -> ivIndicator.animate().rotation(180f)
            RefreshState.Refreshing -> {
                tvLoadStr.text = "加载中..."
                layoutLoad.setVisible(true)
                ivIndicator.setVisible(false)
            }
            else -> {}
        }
    }
}

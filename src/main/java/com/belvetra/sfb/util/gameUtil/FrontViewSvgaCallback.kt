/*
 * Cleans up after a single-loop gift SVGA animation: on finish it stops and hides the view, then
 * after 100 ms removes it from the front view and removes the front view itself. Repeat, pause and
 * step events are ignored.
 */
package com.belvetra.sfb.util.gameUtil

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.view.commenView.CommenCustomView

class FrontViewSvgaCallback(
    private val svgaImageView: SVGAImageView,
    private val render: RoomViewRender,
    private val frontView: CommenCustomView.Builder
) : SVGACallback {

    override fun onFinished() {
        svgaImageView.clearAnimation()
        svgaImageView.setVisible(false)
        render.mHandler.postDelayed(
            {
                // The removal is posted again from inside the delayed task, so it runs in a later
                // handler message.
                render.mHandler.post { frontView.view.removeView(svgaImageView) }
            },
            100
        )
        render.mHandler.postDelayed(
            { frontView.removeSelf() },
            100
        )
    }

    override fun onRepeat() {
    }

    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}

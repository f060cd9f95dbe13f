/*
 * A recording overlay for voice messages that plays either a recording animation or a cancel
 * animation, and shows a 60-second countdown. The countdown starts as soon as the popup is
 * constructed; each tick writes the remaining value, and at zero it asks the listener to
 * auto-close, but only while the popup is showing. A touch handler is expected to call
 * isInThisViewTouchView and changeCancelMode as the finger moves, which switches the animation and
 * the release hint. dismiss stops both animations and the countdown before closing.
 */
package com.tencent.qcloud.tim.uikit.wedgit

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.CountDownVoiceUtil
import com.belvetra.lib.tools.PagBaseLibUtil
import util.DensityUtil
import org.libpag.PAGView
import razerdp.basepopup.BasePopupWindow

class PopChatVoice(context: Context) : BasePopupWindow(context) {
    private var pagCancel: PAGView
    private var pagStatueView: PAGView
    private var tvCountDown: TextView
    private var tvSendState: TextView
    /**
     * Optional; when unset, the countdown reaching zero closes nothing.
     */
    private var onCloseListener: OnCloseListener? = null

    /**
     * Holds the last mode passed to changeCancelMode, so the caller can read on release whether to
     * cancel or send.
     */
    var isCancel = false

    interface OnCloseListener {
        fun autoClose()

        fun touchMoveClose(isCancel: Boolean)
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_chat_voice))
        pagCancel = contentView.findViewById(R.id.voice_pag_cancel)
        pagStatueView = contentView.findViewById(R.id.voice_pag_statue)
        tvCountDown = contentView.findViewById(R.id.tv_pop_chat_countdowntime)
        tvSendState = contentView.findViewById(R.id.tv_pop_chat_statue)
        setWidth(DensityUtil.dp2px(188f).toInt())
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        PagBaseLibUtil.loadAnimation(context, "pag/voicing_bmp.pag", pagStatueView)
        PagBaseLibUtil.loadAnimation(context, "pag/cancel_voice_bmp.pag", pagCancel)
        PagBaseLibUtil.playAnimation(pagStatueView,)
        PagBaseLibUtil.playAnimation(pagCancel)

        // The callback may still run after the popup is hidden, so the isShowing check keeps a
        // late zero tick from triggering autoClose.
        CountDownVoiceUtil.start(60) {
            tvCountDown.text = it.toString()
            if (it == 0 && isShowing && onCloseListener != null) {
                onCloseListener!!.autoClose()
            }
        }
    }

    fun changeCancelMode(isCancel: Boolean) {
        this.isCancel = isCancel
        pagStatueView.setVisible(!isCancel)
        pagCancel.setVisible(isCancel)
        // The two hints read "release to cancel" and "release to send".
        tvSendState.text = if (isCancel) "松开取消" else "松开发送"
    }

    override fun createPopupById(layoutId: Int): View = View.inflate(context, layoutId, null)

    /**
     * Animations and countdown are stopped before super.dismiss so no countdown tick or animation
     * outlives the popup.
     */
    override fun dismiss() {
        PagBaseLibUtil.finishAnimation(pagStatueView)
        PagBaseLibUtil.finishAnimation(pagCancel)
        CountDownVoiceUtil.stop()
        super.dismiss()
    }

    /**
     * 触屏是否在该view内部
     */
    fun isInThisViewTouchView(
        moveX: Float,
        moveY: Float,
    ): Boolean {
        if (isShowing) {
            val globalVisibleRect = Rect()
            val rawLocation = IntArray(2)
            contentView.getDrawingRect(globalVisibleRect)
            contentView.getLocationInWindow(rawLocation)
            /**
             * getDrawingRect返回的是View的局部坐标，
             * 所以需要根据getLocationInWindow换算为在窗口中的位置
             */
            globalVisibleRect.left = rawLocation[0]
            // getDrawingRect gives local coordinates starting at the scroll offset, so left and
            // top are replaced by the view's window position.
            globalVisibleRect.top = rawLocation[1]
            // Right and bottom are shifted by the same offset; with no scroll, a view at x=100
            // that is 188 px wide spans 100 to 288.
            globalVisibleRect.right += rawLocation[0]
            globalVisibleRect.bottom += rawLocation[1]
            // moveX and moveY must be window coordinates; they are truncated to whole pixels
            // before the test.
            return globalVisibleRect.contains(moveX.toInt(), moveY.toInt())
        }
        // A hidden popup never counts as touched.
        return false
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        this.onCloseListener = onCloseListener
    }
}

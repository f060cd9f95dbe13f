/*
 * Shows a text Toast near the lower third of the screen, building a new Toast on every call. show
 * takes either text or a string resource id and uses a short duration. showToast posts to the main
 * looper, inflates layout_toast as the view and places it offset pixels above the bottom edge.
 * mToast points at the newest Toast, so cancelNowToast can only hide that one.
 */
package com.belvetra.lib.tools

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.belvetra.lib.base.BaseApplication
import com.belvetra.sfb.R

/**
 * <pre>
 *     desc  : Toast 工具类
 * </pre>
 */
object ToastUtils {
    // 偏移量
    private var offset = 0
    private var mToast: Toast? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 显示 不同 Toast ，相同内容会一直弹出，直到消失
     *
     * @param text
     */
    fun show(text: CharSequence?) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    /**
     * 显示 不同 Toast ，相同内容会一直弹出，直到消失
     *
     * @param text
     */
    fun show(text: Int) {
        showToast(BaseApplication.application.getString(text), Toast.LENGTH_SHORT)
    }


    fun showToast(sequence: CharSequence?, duration: Int) {
        // Computed on the first call: for a 2400 px tall screen offset is 800, so the Toast sits
        // 800 px above the bottom edge.
        if (offset == 0) offset = DeviceUtils.getScreenHeight(BaseApplication.application) / 3

        mainHandler.post {
            // Replaced on each call, so an earlier Toast still queued can no longer be reached
            // through mToast.
            mToast = Toast.makeText(BaseApplication.application, sequence, duration)

            val textView = LayoutInflater.from(BaseApplication.application )
                .inflate(R.layout.layout_toast, null, false) as TextView
            textView.text = sequence
            mToast!!.view = textView
            mToast!!.duration = duration

            mToast!!.setGravity(Gravity.BOTTOM, 0, offset)
            mToast!!.show()
        }
    }

    /**
     * 取消当前 Toast
     */
    fun cancelNowToast() {
        mToast?.cancel()
    }
}

/*
 * Shows a centered Toast built from an image and a text, keeping one Toast object for every call.
 * showToast posts its work to the main looper, so it may be called from any thread. There the
 * shared Toast is made on first use, and each call inflates a fresh image-and-text layout, sets it
 * as that Toast's view and shows it. cancelNowToast hides the shared Toast.
 */
package com.belvetra.lib.tools

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.belvetra.lib.base.BaseApplication
import com.belvetra.sfb.R

/**
 * <pre>
 *     desc  : Toast 工具类
 * </pre>
 */
object ToastImgUtils {
    // 偏移量
    private var offset = 0
    private var mToast: Toast? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 显示居中的图文 Toast，复用同一个 Toast 实例
     *
     * @param sequence
     * @param imageId
     */
    fun show(sequence: CharSequence?, imageId: Int) {
        showToast(sequence, Toast.LENGTH_SHORT, imageId)
    }


    fun showToast(sequence: CharSequence?, duration: Int, imageId: Int) {
        if (offset == 0) offset = DeviceUtils.getScreenHeight(BaseApplication.application)  / 3
        mainHandler.post {
            if (mToast == null) {
                // Made once with the first call's text; its default view is always replaced below,
                // so later calls only reuse the object.
                mToast = Toast.makeText(BaseApplication.application, sequence, duration)
            }
            // layout_img_toast must have a LinearLayout root holding an ImageView with id img and
            // a TextView with id tv, or the cast or a !! below throws inside the posted task.
            val linearLayout = LayoutInflater.from(BaseApplication.application ).inflate(R.layout.layout_img_toast, null, false ) as LinearLayout
            val imageView = linearLayout.findViewById<ImageView>(R.id.img)
            imageView!!.setImageResource(imageId)
            val textView = linearLayout.findViewById<TextView>(R.id.tv)
            textView!!.text = sequence
            mToast!!.view = linearLayout
            mToast!!.duration = duration
             mToast!!.setGravity(Gravity.CENTER, 0, 0)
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

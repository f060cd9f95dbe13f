/*
 * Builds and shows an anchored NewerGuidePop from options collected through the nested Builder.
 * Builder setters write straight into one PopWindowBuilder, and build() hands back that same
 * object. show() then creates the popup and fills its container with a background and either a
 * styled TextView or a caller-supplied view. It can add two corner images, applies gravity, size
 * and offsets, and anchors the popup to the chosen view. isShowing is set by show() and cleared by
 * close() or the popup's dismiss listener.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setWarpLayoutParams
import com.belvetra.sfb.R
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class PopWindowBuilder(var context: Context) {

    /**
     * The dismiss callback runs only from the popup's dismiss listener, so once per shown popup,
     * but isShowing is cleared either way.
     */
    fun close() {
        // Only the popup created by the latest show() is reachable here; before any show() the
        // reference is null and nothing is dismissed.
        newerGuidePop?.let {
            it.dismiss()
        }
        isShowing = false
    }


    open class Builder(var context: Context) {
        /**
         * Each Builder owns exactly one PopWindowBuilder, so setters called after build() still
         * change the returned object.
         */
        var popWindowBuilder = PopWindowBuilder(context)

        fun setxOffsects(xOffset: Int) = apply { popWindowBuilder.xOffset = xOffset }
        fun setyOffsects(yOffset: Int) = apply { popWindowBuilder.yOffset = yOffset }
        fun setContent(text: CharSequence) =
            apply { popWindowBuilder.charSequence = text }

        fun setCoustomBackResouce(costbg: Int) =
            apply { popWindowBuilder.costbg = costbg }

        fun setMargin(top: Int, bottom: Int, left: Int, right: Int) = apply {
            popWindowBuilder.top = top
            popWindowBuilder.bottom = bottom
            popWindowBuilder.left = left
            popWindowBuilder.right = right
        }

        fun setContentView(view: View) = apply {
            popWindowBuilder.contentview = view
        }

        /**
         * The callback runs at once on the stored content view, so setContentView must come first
         * or the lateinit access throws.
         */
        fun setViewUi(callView: (contentview: View) -> Unit) =
            apply { callView.invoke(popWindowBuilder.contentview) }

        fun openFloatUi() = apply { popWindowBuilder.floatUi = true }

        /**
         * Required before show(), which anchors the popup to this view through a lateinit field.
         */
        fun archView(aview: View) = apply { popWindowBuilder.aview = aview }
        fun build() = popWindowBuilder


        /**
         * show() acts on "text_type" and "view_type" only; other strings add no content.
         */
        fun setContentMode(mode: String) = apply {
            popWindowBuilder.contentMode = mode
        }

        /**
         * show() maps "top", "left" and "right" to background images only when no custom
         * background was set.
         */
        fun setLocationMode(mode: String) = apply {
            popWindowBuilder.locationMode = mode
        }

        fun setGravityMode(gravitybuild: Int) = apply {
            popWindowBuilder.gravity = gravitybuild
        }

        fun setTextType(type: Int) = apply {
            popWindowBuilder.bold = type
        }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            popWindowBuilder.width = width
            popWindowBuilder.height = height
        }

        fun setDismissCallBack(callBack: () -> Unit) = apply {
            popWindowBuilder.dismissCallback = callBack
        }


        fun setTextSize(size: Float) = apply {
            popWindowBuilder.textSize = size
        }

        fun setTextColor(color: Int) = apply {
            popWindowBuilder.color = color
        }


    }

    var gravity: Int = 0
    private var contentMode: String = ""
    private var locationMode: String = ""
    private var yOffset: Int = 0
    private var xOffset: Int = 0
    private var charSequence: CharSequence = ""
    private var textSize: Float = 13f
    var color: Int = Color.BLACK
    var bold: Int = 0

    private var width: Int = 0
    private var height: Int = 0

    private lateinit var aview: View
    private lateinit var contentview: View

    private var newerGuidePop: NewerGuidePop? = null
    /**
     * Zero means no custom background, which makes show() pick one from locationMode.
     */
    private var costbg: Int = 0
    private lateinit var textView: TextView
    var top: Int = 0
    var bottom: Int = 0

    var left: Int = 0
    var right: Int = 0
    var isShowing: Boolean = false
    private var floatUi: Boolean = false
    private var dismissCallback: (() -> Unit)? = null

    fun show() {
        // Every call creates a fresh popup and replaces the stored reference, so close() can reach
        // only the newest one.
        newerGuidePop = NewerGuidePop(context) { binding ->

            if (costbg == 0) {
                // A locationMode other than the three handled leaves the container without a
                // background resource.
                when (locationMode) {
                    "top" -> binding.container.setBackgroundResource(R.mipmap.bg_game_pop_bottom)
                    "left" -> binding.container.setBackgroundResource(R.mipmap.bg_game_pop_left)
                    "right" -> binding.container.setBackgroundResource(R.mipmap.bg_game_pop_right_bg)
                }
            } else {
                binding.container.setBackgroundResource(costbg)
            }
            when (contentMode) {
                "text_type" -> {
                    textView = TextView(context)
                    textView.setTextColor(color)
                    textView.gravity = Gravity.CENTER_VERTICAL
                    textView.setBasicLayoutParams()
                    // Any non-zero value turns on fake bold on the paint; zero leaves normal
                    // weight.
                    if (bold != 0) {
                        textView.paint.isFakeBoldText = true
                    }
                    // The float setter on TextView uses sp, so the default 13f means 13sp.
                    textView.textSize = textSize
                    textView.text = charSequence
                    // The cast assumes setBasicLayoutParams installed FrameLayout.LayoutParams;
                    // any other type throws ClassCastException.
                    val params = textView.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = top
                    params.bottomMargin = bottom
                    // Start and end margins follow layout direction, so left and right swap under
                    // right-to-left locales.
                    params.marginStart = left
                    params.marginEnd = right
                    binding.container.addView(textView)
                }

                "view_type" -> {
                    contentview.setBasicLayoutParams()
                    val params = contentview.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = top
                    params.bottomMargin = bottom
                    params.marginStart = left
                    params.marginEnd = right
                    (contentview.parent as? ViewGroup)?.removeView(contentview)
                    binding.container.addView(contentview)
                }
            }
            // The corner decoration is drawn only with a custom background; floatUi alone adds
            // nothing.
            if (floatUi && costbg != 0) {
                val imageView = ImageView(context)
                imageView.setWarpLayoutParams()
                imageView.setImageResource(R.mipmap.icon_pop_float_bottom)
                val params = imageView.layoutParams as FrameLayout.LayoutParams
                params.marginEnd = DensityUtil.dp2px(14f)
                params.bottomMargin = DensityUtil.dp2px(5f)
                params.gravity = Gravity.BOTTOM or Gravity.END

                val imageView2 = ImageView(context)
                imageView2.setWarpLayoutParams()
                imageView2.setImageResource(R.mipmap.icon_pop_bottom_cover)
                val params2 = imageView2.layoutParams as FrameLayout.LayoutParams
                params2.marginEnd = DensityUtil.dp2px(17f)
                params2.bottomMargin = DensityUtil.dp2px(8f)
                params2.gravity = Gravity.BOTTOM or Gravity.END

                // FrameLayout draws later children on top, so imageView ends up above imageView2.
                binding.container.addView(imageView2)
                binding.container.addView(imageView)

            }
        }
        newerGuidePop?.setPopupGravity(gravity)
        newerGuidePop?.setWidth(width)
        newerGuidePop?.setHeight(height)
        newerGuidePop?.setOffsetY(yOffset)
        newerGuidePop?.setOffsetX(xOffset)
        newerGuidePop?.showPopupWindow(aview)
        isShowing = true
        // The listener clears isShowing and runs the optional dismiss callback.
        newerGuidePop?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                isShowing = false
                dismissCallback?.invoke()

            }
        })

    }
}

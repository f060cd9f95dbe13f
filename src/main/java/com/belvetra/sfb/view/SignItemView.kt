/*
 * Holds an inflated view together with size and margin values. Instances are created only through
 * the nested Builder, which fills a single instance and turns the size and margins into
 * FrameLayout layout params on build.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class SignItemView private constructor() {

    var wight: Int = 0
    var height: Int = 0

    var top: Int = 0
    var bottom: Int = 0
    var left: Int = 0
    var right: Int = 0

    /**
     * Set by Builder.setLayoutId; reading itemView before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    val itemView: View
        get() = view

    fun setViewUi(call: View.() -> Unit) {
        // Skips the call instead of throwing when no layout has been inflated yet.
        if (this::view.isInitialized) {
            view?.let(call)
        }
    }

    open class Builder(var context: Context) {
        private var signItemView: SignItemView = SignItemView()
        fun setLayoutId(layoutId: Int): Builder {
            signItemView?.view = View.inflate(context, layoutId, null)
            return this
        }

        fun setWight(wight: Int): Builder {
            signItemView?.wight = wight
            return this
        }

        fun setHeight(height: Int): Builder {
            signItemView?.height = height
            return this
        }

        fun setMargin(top: Int, bottom: Int, left: Int, right: Int): Builder {
            signItemView?.top = top
            signItemView?.bottom = bottom
            signItemView?.left = left
            signItemView?.right = right
            return this
        }

        /**
         * Requires setLayoutId first, since it reads the lateinit view; repeated calls return the
         * same instance with fresh params.
         */
        fun build(): SignItemView {
            val params = FrameLayout.LayoutParams(signItemView.wight, signItemView.height).apply {
                marginStart = signItemView.left
                marginEnd = signItemView.right
                topMargin = signItemView.top
                bottomMargin = signItemView.bottom
            }
            signItemView?.view?.layoutParams = params

            return signItemView
        }
    }
}

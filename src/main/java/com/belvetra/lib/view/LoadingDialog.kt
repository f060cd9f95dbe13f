/*
 * Modal loading dialog that shows a title and, once updatePercent is called, a percentage line. It
 * is shown only while some activity is on top.
 */
package com.belvetra.lib.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.ImmersiveModeHelper
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

class LoadingDialog(context: Context, val title: String) :
    ProgressDialog(context, R.style.loadingDialog) {
    /**
     * Returning false without calling super skips Dialog's own key handling, so the back key does
     * not cancel the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_loading)
        findViewById<TextView>(R.id.tv_loading).text = title
    }

    fun setLoadingText(title: String) {
        findViewById<TextView>(R.id.tv_loading).text = title
    }

    override fun show() {
        // With no top activity, super.show() is skipped and the dialog stays hidden. The immersive
        // helper is applied before showing.
        ActivityUtils.getTopActivity()?.run {
            ImmersiveModeHelper.applyImmersiveDialog(this@LoadingDialog)
            super.show()
        }
        setCanceledOnTouchOutside(false)
    }


    fun updatePercent(integer: Int?) {
        findViewById<View>(R.id.tv_loading_percent).setVisible(true)
        findViewById<TextView>(R.id.tv_loading_percent).text = integer.toString() + "%"
    }
}

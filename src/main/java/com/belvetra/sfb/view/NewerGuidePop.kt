/*
 * Wraps the pop_newer_window layout in a popup that closes when touched outside.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.View
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopNewerWindowBinding
import razerdp.basepopup.BasePopupWindow

class NewerGuidePop(context: Context, callOutView: (PopNewerWindowBinding) -> Unit) :
    BasePopupWindow(context) {
    private var binding = PopNewerWindowBinding.bind(View.inflate(context, R.layout.pop_newer_window, null))

    init {
        setContentView(binding.root)
        // Hands the binding to the caller so it can fill in the content. This runs before the
        // background and touch settings are applied.
        callOutView(binding)
        setBackground(0)
        setOutSideTouchable(true)
        setOutSideDismiss(true)
    }

    override fun dismiss() {
        super.dismiss()

    }
}

/*
 * Shows a log-out confirmation dialog sized to its content. Cancel only closes it. Confirm closes
 * it, runs the caller's callDismiss and then passes the context to UserRefreshUtil.loginOut. The
 * binding is lateinit and set in initLayout, so that must run before initAfterShow reads it.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.sfb.databinding.DialotExitLoginBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.UserRefreshUtil

class LoginOutDialog(
    context: Context, val callDismiss: () -> Unit
) : BaseDialog(context) {

    lateinit var binding: DialotExitLoginBinding

    override fun initLayout(): ViewBinding? {
        binding = DialotExitLoginBinding.inflate(layoutInflater)
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.btnConfirm.text = "退出登录"
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickDelay {
            dismiss()
        }
        // Order: the dialog closes and the caller's callback runs before the log-out call starts.
        binding.btnConfirm.setOnClickDelay {
            dismiss()
            callDismiss()
            UserRefreshUtil.loginOut(context)
        }
    }

    /**
     * Wrap-content on both axes sizes the window to the inflated layout.
     */
    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

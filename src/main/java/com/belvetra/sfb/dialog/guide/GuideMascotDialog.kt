/*
 * Shows a caller-supplied view inside a non-cancelable dialog, with an optional confirm button
 * under it. initLayout creates the binding that initView and initClick read, so it must run before
 * initAfterShow. The confirm button dismisses the dialog and then runs confirmCall. When
 * autoDismiss is set, a tap on the root view also dismisses the dialog. Any dismissal fires
 * dismissCall through the dismiss listener.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.DialogGuideMascotCommonBinding

class GuideMascotDialog(
    val myContext: Activity, val dialogView: View, var showButton: Boolean = true, var confirmText: String? = null,
    var autoDismiss: Boolean = true, var dismissCall: (() -> Unit)? = null, val confirmCall: () -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogGuideMascotCommonBinding

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)

        // Fires on every dismissal, including confirm taps and root taps, so a confirm leads to
        // both callbacks.
        setOnDismissListener {
            dismissCall?.invoke()
        }
    }

    fun initClick() {
        mBinding.txvConfirm.setOnClickDelay {
            this.dismiss()
            confirmCall.invoke()
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogGuideMascotCommonBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    fun initView() {
        // A null confirmText leaves the button without text.
        mBinding.txvConfirm.text = confirmText

        if (showButton) {
            mBinding.txvConfirm.setVisible(true)
        } else {
            mBinding.txvConfirm.setVisible(false)
        }

        // Clearing the container first keeps a repeated initView from adding dialogView twice; if
        // dialogView still has some other parent, addView throws.
        mBinding.container.removeAllViews()
        mBinding.container.addView(dialogView)

        if (autoDismiss) {
            mBinding.rootView.setOnClickListener {
                if (isShowing) {
                   dismiss()
                }
            }
        }
    }

}

/*
 * Shows a welcome guide dialog that cannot be cancelled by tapping outside or pressing back. It
 * renders a content line with a highlighted phrase. Its confirm button dismisses the dialog and
 * then runs confirmCall.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogGuideWelcomBinding

class GuideWelcomeDialog(
    val myContext: Activity,
    val confirmCall: () -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogGuideWelcomBinding

    override fun initAfterShow() {
        super.initAfterShow()
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.txvConfirm.setOnClickDelay {
            // Dismissing first means the dialog is already closed when confirmCall runs.
            dismiss()
            confirmCall.invoke()
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogGuideWelcomBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    fun initView() {
        // Html.fromHtml turns the font tag into a colored span, so only the wrapped phrase is
        // tinted.
        mBinding.txvContentSecond.text = Html.fromHtml("对局结束， 使自己的财富值在最后结算时<font color='#FFBD5C'>保持第一</font>")
    }
}

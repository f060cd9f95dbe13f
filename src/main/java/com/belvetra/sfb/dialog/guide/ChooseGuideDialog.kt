/*
 * A two-choice dialog that runs the caller's newerCall or olderCall when its newer or older row is
 * tapped. initLayout inflates the binding first; initAfterShow then wires the clicks and blocks
 * closing by back press or outside touch. Neither click closes the dialog here, so the callbacks
 * must dismiss it if needed.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogChooseGuideBinding

class ChooseGuideDialog(
    val myContext: Activity,
    val newerCall: () -> Unit,
    val olderCall: () -> Unit
) : BaseDialog(myContext) {

    /**
     * Assigned in initLayout; initClick reads it, so it must run after inflation.
     */
    private lateinit var mBinding: DialogChooseGuideBinding

    override fun initLayout(): ViewBinding? {
        mBinding = DialogChooseGuideBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.rlNewer.setOnClickDelay {
            newerCall()
        }
        mBinding.rlOlder.setOnClickDelay {
            olderCall()
        }
    }
}

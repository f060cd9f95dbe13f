package com.belvetra.sfb.dialog

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogAnswerBinding

class AnswerDialog(
    var type: Int,//0 邀请码 1回答通过  2回答未通过
    var title: String = "绑定邀请码",
    var messageMajor: String? = null,
    var messageMinor: String? = null,
    val activity: Activity,
    var cancelCallback: (() -> Unit)? = null,
    var resultCallback: (() -> Unit)? = null,
    val confirmCallback: () -> Unit,
) :
    BaseDialog(activity) {

    private lateinit var mBinding: DialogAnswerBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogAnswerBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding
    }

    override fun initAfterShow() {
        super.initBeforeShow()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        // Outside touches and the back key cannot close the dialog, so only the buttons dismiss
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    fun initClick() {
        mBinding.imgDialogClose.setOnClickDelay {
            dismiss()
        }


        // Each button runs its callback first, then dismisses the dialog.
        mBinding.txvSeeResult.setOnClickDelay {
            resultCallback?.invoke()
            dismiss()
        }

        mBinding.txvCancel.setOnClickDelay {
            cancelCallback?.invoke()
            dismiss()
        }

        mBinding.txvConfirm.setOnClickDelay {
            confirmCallback.invoke()
            dismiss()
        }

    }

    fun initView() {
        // A null messageMajor leaves the text empty.
        mBinding.majorText.text = messageMajor


        // Any type other than 0, 1 or 2 keeps the layout defaults. Type 1 hides the cancel button;
        // type 2 keeps it.
        when (type) {
            0 -> {
                mBinding.txvTitle.text = title
                mBinding.txvTitle.setVisible(true)
                mBinding.txvSeeResult.setVisible(false)
                mBinding.imgTitle.setVisible(false)
            }
            1 -> {
                mBinding.txvTitle.setVisible(false)
                mBinding.imgTitle.setVisible(true)
                mBinding.txvCancel.setVisible(false)
                mBinding.txvConfirm.text = "确定"
                mBinding.txvConfirm.background =
                    activity.resources.getDrawable(R.drawable.btn_selector_blue_r8)
                mBinding.imgTitle.setImageResource(R.mipmap.ic_answer_title_pass)
            }
            2 -> {
                mBinding.txvTitle.setVisible(false)
                mBinding.imgTitle.setVisible(true)
                mBinding.txvConfirm.text = "再次答题"
                mBinding.imgTitle.setImageResource(R.mipmap.ic_answer_title_nopass)

            }

        }


        // A non-empty messageMinor overrides the visibility set above: it shows txvSeeResult even
        // for type 0 and removes its drawables.
        if (!TextUtils.isEmpty(messageMinor)) {
            mBinding.txvSeeResult.text = messageMinor
            mBinding.txvSeeResult.setVisible(true)
            mBinding.txvSeeResult.setTextColor(Color.parseColor("#6E71B4"))
            mBinding.txvSeeResult.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBinding.txvSeeResult.setTextSize(9f);

        }

    }


}

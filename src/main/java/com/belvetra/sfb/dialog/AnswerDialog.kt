/*
 * Shows a modal dialog whose title and buttons depend on type: a text title for 0, and one of two
 * title images for 1 and 2. Once the dialog is shown, initView sets texts and visibility, and
 * initClick makes each button run its callback and then dismiss. The dialog is also made
 * non-cancellable, so it leaves only through its buttons or a dismiss call made elsewhere. A
 * non-empty messageMinor shows the see-result text with its own styling whatever the type is.
 */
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
        // Inflated with the application context's inflater, not the activity's.
        mBinding = DialogAnswerBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()

        // ADJUST_NOTHING keeps the window from resizing or shifting when the soft keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        // Blocks both outside touches and the back key from cancelling the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    fun initClick() {
        // The close button only dismisses; no callback runs.
        mBinding.closeImage.setOnClickDelay {
            dismiss()
        }


        // Each action invokes its callback before dismissing. The nullable result and cancel
        // callbacks are skipped when null, while confirmCallback is required.
        mBinding.seeResultText.setOnClickDelay {
            resultCallback?.invoke()
            dismiss()
        }

        mBinding.cancelText.setOnClickDelay {
            cancelCallback?.invoke()
            dismiss()
        }

        mBinding.confirmText.setOnClickDelay {
            confirmCallback.invoke()
            dismiss()
        }

    }

    fun initView() {
        mBinding.majorText.text = messageMajor


        // Any type other than 0, 1 or 2 leaves the layout's default titles and buttons in place.
        when (type) {
            0 -> {
                mBinding.titleText.text = title
                mBinding.titleText.setVisible(true)
                // Type 0 hides the see-result text here, but a non-empty messageMinor below shows
                // it again.
                mBinding.seeResultText.setVisible(false)
                mBinding.titleImage.setVisible(false)
            }
            1 -> {
                mBinding.titleText.setVisible(false)
                mBinding.titleImage.setVisible(true)
                // Type 1 keeps only the confirm button, relabelled and given the blue drawable.
                mBinding.cancelText.setVisible(false)
                mBinding.confirmText.text = "确定"
                mBinding.confirmText.background =
                    activity.resources.getDrawable(R.drawable.btn_selector_blue_r8)
                mBinding.titleImage.setImageResource(R.mipmap.ic_answer_title_pass)
            }
            2 -> {
                mBinding.titleText.setVisible(false)
                mBinding.titleImage.setVisible(true)
                // Type 2 keeps the cancel button and changes only the confirm label and the title
                // image.
                mBinding.confirmText.text = "再次答题"
                mBinding.titleImage.setImageResource(R.mipmap.ic_answer_title_nopass)

            }

        }


        // Runs after the type branch, so it overrides it: e.g. type 0 with messageMinor "x" still
        // shows "x" as small plain text with no compound drawables. setTextSize(9f) uses sp units.
        if (!TextUtils.isEmpty(messageMinor)) {
            mBinding.seeResultText.text = messageMinor
            mBinding.seeResultText.setVisible(true)
            mBinding.seeResultText.setTextColor(Color.parseColor("#6E71B4"))
            mBinding.seeResultText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBinding.seeResultText.setTextSize(9f);

        }

    }


}

/*
 * Collects an invite code from the user, binds it on the server and passes the returned BindCode
 * to the caller's callback. initLayout inflates the binding; initAfterShow then sets up the text
 * watcher and click handlers and makes the dialog non-cancellable. After that, the only ways out
 * are the close icon, the cancel text or a successful bind.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.BindCode
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.databinding.DialogInviteCodeBinding
import id.ServiceLocator

class InviteCodeDialog(
    val activity: Activity,
    val callback: (code: BindCode) -> Unit
) : BaseDialog(activity) {

    private val inviteService: InviteService by lazy {
        ServiceLocator.getInstance().getService(InviteService::class.java)
    }


    private lateinit var mBinding: DialogInviteCodeBinding

    /**
     * The analytics click event is recorded before validation, so it is logged even when the input
     * turns out to be empty.
     */
    fun doBind() {
        BuriedPointUtil.initClickAction(
            context,
            0L,
            "邀请页",
            "红包页面",
            null,
            "绑定邀请码"
        )
        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "", which
        // shows a toast and sends no request.
        val inviteCode = mBinding.editCode.text.toString().trim()
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.show("请输入邀请码")
            return
        }
        val map = mutableMapOf<String, Any>(
            "code" to inviteCode
        )
        ApiManager.request(
            call = inviteService.bindCode(map),
            isLoading = true,
            context = context,
            requestStart = null,
            success = {
                if (it != null) {
                    // Dismissing before the callback means the callback runs after the dialog has
                    // closed.
                    dismiss()
                    callback.invoke(it)
                }else{
                    // A null body on success shows a failure toast and leaves the dialog open, so
                    // the user can try again.
                    ToastUtils.show("绑定邀请码失败， 请稍后再试")
                }
            }
        )
    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        mBinding.txvCancel.setOnClickDelay {
            // The field is cleared before dismissing, so no code is left in it.
            mBinding.editCode.setText("")
            dismiss()
        }
        mBinding.txvConfirm.setOnClickDelay {
            doBind()
        }
        mBinding.imgClear.setOnClickDelay {
            mBinding.editCode.setText("")
        }

    }

    override fun initLayout(): ViewBinding {
        // The binding is inflated with the application context rather than the activity or dialog
        // context.
        mBinding = DialogInviteCodeBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding
    }

    fun initView() {
        mBinding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // The clear icon is visible only while the field holds text. The check is untrimmed,
            // so spaces alone still show the icon.
            override fun afterTextChanged(s: Editable?) {
                val content = TextUtils.isEmpty(s)
                if (content) {
                    mBinding.imgClear.setVisible(false)
                } else {
                    mBinding.imgClear.setVisible(true)
                }
            }

        })
    }


}

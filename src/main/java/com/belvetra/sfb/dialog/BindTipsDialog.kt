/*
 * Shows a prompt about binding an invitation code that cannot be dismissed by tapping outside or
 * by the back key. The close icon and cancel text both run cancelCallback, and the confirm text
 * runs callback; each then dismisses the dialog. The view binding created in initLayout is read by
 * initView and initClick, so the layout must be inflated before initAfterShow sets up text and
 * clicks. Only the major message is shown.
 */
package com.belvetra.sfb.dialog

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.BindCode
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.databinding.DialogBindTipsBinding
import id.ServiceLocator

//绑定邀请码提示
class BindTipsDialog(
    var title: String = "绑定邀请码",
    var messageMajor: String? = null,
    var messageMinor: String? = null,
    val activity: BaseActivity,
    val code:String,
    var cancelCallback: () -> Unit,
    val callback: () -> Unit) :
    BaseDialog(activity) {

    /**
     * Assigned only in initLayout; initView and initClick read it, so calling either earlier
     * throws an uninitialized-property error.
     */
    private lateinit var mBinding: DialogBindTipsBinding

    private val inviteService: InviteService by lazy { ServiceLocator.getInstance().create(InviteService::class.java) }
    
    private fun doBind(){
        var map = mutableMapOf<String, Any>()
        map["code"] = code
        ApiManager.request(
            activity.lifecycleScope, inviteService.bindCode(map), context, true,
            resultFun = fun(r: BindCode?) {
                if(r!=null){
                    dismiss()
                    callback()
                }else{
                    ToastUtils.show("绑定邀请码失败， 请稍后再试")
                }
            }
        )
    }
    override fun initAfterShow() {
        super.initAfterShow()
        // Stops the window from resizing or panning when a soft keyboard opens.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)//点击外部不消失
        setCancelable(false)//不能取消
    }

    fun initClick() {
        mBinding.closeImage.setOnClickDelay{
            cancelCallback()
            dismiss()
        }
        mBinding.cancelText.setOnClickDelay{
            cancelCallback()
            dismiss()
        }


        // Confirm only hands control to callback, which runs while the dialog is still showing and
        // before dismiss.
        mBinding.confirmText.setOnClickDelay{
            callback()
            dismiss()
        }

    }


    override fun initLayout(): ViewBinding {
        // Inflated with the application context rather than the dialog's own context.
        mBinding = DialogBindTipsBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding

    }

    fun initView() {

        mBinding.majorText.text = messageMajor

    }


}

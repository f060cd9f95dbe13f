/*
 * A form view with two text fields that, when the confirm control is tapped, sends both entries to
 * the bindIdCard endpoint of LoginService and reports the result to the callSuccess lambda passed
 * in at construction.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.IdBindViewBinding
import com.belvetra.sfb.setOnClickDelay
import id.ServiceLocator

class IDBindView (context: Context, var callSuccess: (isOk: Boolean) -> Unit) : FrameLayout(context) {

    private val binding = IdBindViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved on the first confirm tap, not when the view is constructed.
     */
    private val loginApi by lazy {
        ServiceLocator.getInstance().create(LoginService::class.java)
    }

    init {
        initClciks()
    }

    private fun initClciks() {
        binding.tvConfirm.setOnClickDelay {
            // If either field is empty, a toast is shown and nothing is sent, so callSuccess is
            // not invoked at all.
            if (binding.etPhoneEdit.text.isNullOrEmpty() || binding.etSmsEdit.text.isNullOrEmpty()) {
                ToastUtils.show("请正确输入")
                return@setOnClickDelay
            }
            //实名认证接口请求
            ApiManager.request(getNowOwner(), loginApi.bindIdCard(hashMapOf<String, Any>().apply {
                // The text of etPhoneEdit goes out as realname and that of etSmsEdit as idcard. A
                // failed request calls callSuccess(false) and a successful one calls
                // callSuccess(true).
                put("realname", binding.etPhoneEdit.text.toString())
                put("idcard", binding.etSmsEdit.text.toString())
            }), error = { callSuccess.invoke(false) }) { callSuccess.invoke(true) }
        }
    }

}

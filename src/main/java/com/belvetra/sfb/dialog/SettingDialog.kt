/*
 * A settings dialog with three panels (about, account and voice), of which one is shown at a time.
 * The tab click handlers switch which panel is visible and restyle the tab buttons. The account
 * panel is filled by the actionUpdate lambda, which runs whenever UserRefreshUtil.loadUserInfo
 * delivers a user model. The phone-rebind, ID-verification and invite-code flows each reload the
 * user and call actionUpdate again. initLayout must set binding before initAfterShow reads it.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.DialogSettingBinding
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.view.BindPhoneView
import com.belvetra.sfb.view.IDBindView
import util.DensityUtil
import java.util.Calendar
import java.util.Date

class SettingDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in initLayout; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSettingBinding

    private val loginApi: Class<LoginService> by lazy { LoginService::class.java }

    /**
     * Set in initAfterShow and run on every user reload. It also re-registers the phone and ID
     * card click handlers, so they see the latest model. Phones with 3 or more characters are
     * masked with StringBuilder.replace(3, 7): "13812345678" becomes "138****5678", and "12345"
     * becomes "123****" because the end index is clamped to the length.
     */
    lateinit var actionUpdate: (LoginUserModel)->Unit

    /**
     * Wraps IDBindView in a content dialog. On callSuccess the wrapper is always closed, but the
     * user is reloaded and re-rendered only when the flag is true.
     */
    fun initIdCardView() {
        val idCardView = IDBindView(context) {

        }
        val commenDialog = CommenContentDialog("实名认证", idCardView, context, 0, 0, 0, 0, -2)
        idCardView.callSuccess = {
            commenDialog.dismiss()
            if(it){
                UserRefreshUtil.loadUserInfo(true){
                    actionUpdate.invoke(it)
                }
            }
        }
        commenDialog.showDialog()

    }

    /**
     * isBind comes from whether the current user already has a phone. Here the reload runs only
     * when the dismiss flag is false, which is the opposite of the ID flow.
     */
    fun initSmsCheckView(isBind: Boolean) {
        val smsCheckView = BindPhoneView(context, isBind) {

        }
        val commenDialog = CommenContentDialog("换绑手机号", smsCheckView, context, 0, 0, 0, 0, -2)
        smsCheckView.dissmissCall = {
            commenDialog.dismiss()
            if(!it){
                UserRefreshUtil.loadUserInfo(true){
                    actionUpdate.invoke(it)
                }
            }
        }
        commenDialog.showDialog()
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.commen.imgDialogClose.setOnClickListener {
            dismiss()
        }
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentYear = calendar.get(Calendar.YEAR)
        binding.tvVersion.text = "当前版本:" + AppUtils.getAppVersionName()
        binding.commen.tvDialogTitle.text = "关于我们"
        binding.tvRight.text = "2016-${currentYear}©All Rights" +
                "Reserved，\n示例工作室版权所有"
        binding.commen.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        // This overwrites the "关于我们" title set above, so "设置" is the title that shows.
        binding.commen.tvDialogTitle.text = "设置"
        binding.imgIcon.load(R.mipmap.logo_new, DensityUtil.dp2px(8f))
        //关于我们栏目
        binding.tvAboutUs.setOnClickDelay {
            binding.liAbout.setVisible(true)
            binding.voiceControllerView.setVisible(false)
            binding.llAccount.setVisible(false)
            binding.tvAccount.setTextColor(Color.BLACK)
            binding.tvAboutUs.setTextColor(Color.WHITE)
            binding.tvVoiceSetting.setTextColor(Color.BLACK)
            binding.tvVoiceSetting.setBackgroundResource(R.drawable.btn_gray_shap)
            // Padding is set again after every background change, because swapping a view's
            // background drawable can reset its padding. The account tab uses 34dp horizontal
            // padding, while the other tabs use 20dp.
            binding.tvVoiceSetting.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
            binding.tvAccount.setBackgroundResource(R.drawable.btn_gray_shap)
            binding.tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f),DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            binding.tvAboutUs.setBackgroundResource(R.drawable.btn_blue_shap)
            binding.tvAboutUs.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
        }
        //账号栏目
        binding.tvAccount.setOnClickDelay {
            binding.liAbout.setVisible(false)
            binding.voiceControllerView.setVisible(false)
            binding.llAccount.setVisible(true)
            binding.tvAccount.setTextColor(Color.WHITE)
            binding.tvAboutUs.setTextColor(Color.BLACK)
            binding.tvVoiceSetting.setTextColor(Color.BLACK)
            binding.tvVoiceSetting.setBackgroundResource(R.drawable.btn_gray_shap)
            binding.tvVoiceSetting.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
            binding.tvAccount.setBackgroundResource(R.drawable.btn_blue_shap)
            binding.tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f),DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            binding.tvAboutUs.setBackgroundResource(R.drawable.btn_gray_shap)
            binding.tvAboutUs.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))

        }
        //语音设置栏目
        binding.tvVoiceSetting.setOnClickDelay {
            binding.liAbout.setVisible(false)
            binding.voiceControllerView.setVisible(true)
            binding.llAccount.setVisible(false)
            binding.tvAccount.setTextColor(Color.BLACK)
            binding.tvAboutUs.setTextColor(Color.BLACK)
            binding.tvVoiceSetting.setTextColor(Color.WHITE)
            binding.tvAccount.setBackgroundResource(R.drawable.btn_gray_shap)
            binding.tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f),DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            binding.tvVoiceSetting.setBackgroundResource(R.drawable.btn_blue_shap)
            binding.tvVoiceSetting.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
            binding.tvAboutUs.setBackgroundResource(R.drawable.btn_gray_shap)
            binding.tvAboutUs.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f),DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
        }


        //账号更新
        actionUpdate = {
            binding.tvSettingWechatName.text = if(it.wechat_nickname.isNullOrEmpty()) "还没有关联微信号" else it.wechat_nickname
            binding.tvSettingPhoneNum.text = if(it.phone.isNullOrEmpty()) "还没有绑定手机号"
            else if (it.phone!!.length < 3) it.phone
            else StringBuilder(it.phone!!).replace(3, 7, "****")
            binding.tvSettingInviteCode.text = if(it.inviteCode.isNullOrEmpty()) "去填写" else "已填写"
            binding.tvSettingIdStatye.text = if(it.authStatus==0)"未认证"
                else "已认证"
            binding.imgIv1.setVisible( it.authStatus==0)
            binding.imgIv2.setVisible( it.inviteCode.isNullOrEmpty())
            binding.cardPhoneBind.setOnClickDelay { view ->
                if(binding.liAbout.visibility!=View.VISIBLE) {
                    // Ignored while the about panel is visible. The voice panel does not block it.
                    initSmsCheckView(!it.phone.isNullOrEmpty())
                }
            }
            binding.cardIdIdentity.setOnClickDelay { view ->
                if(binding.liAbout.visibility!=View.VISIBLE&&it.authStatus==0) {
                    // Opens verification only while authStatus is 0, the same case in which the
                    // imgIv1 arrow is shown.
                    initIdCardView()
                }
            }
        }
        // The first load passes false, while the refreshes after an edit pass true.
        UserRefreshUtil.loadUserInfo(false){
            actionUpdate.invoke(it)
        }
        // On confirmation this dialog is closed before the logout runs.
        binding.btnLogout.setOnClickDelay {
            TipsDialog( context,"提示", "您确定要退出登录?", {}, successCall = {
                dismiss()
                UserRefreshUtil.loginOut(context)
            }).showDialog()
        }
        
        binding.cardInviteCode.setOnClickDelay( ){
            // Like the other account cards, this is a no-op only while the about panel is showing.
            if(binding.liAbout.visibility==View.VISIBLE) return@setOnClickDelay
            // The invite code is read from the stored "UserInfo" entry, falling back to an empty
            // LoginUserModel, not from the model last passed to actionUpdate.
            val userInfo = getKeyFromMap("UserInfo", LoginUserModel())!!
            val code =userInfo.inviteCode
            if(!code.isNullOrEmpty()){
                ToastUtils.show("你已输入邀请码")
                return@setOnClickDelay
            }
            // The dialog is built on the top activity rather than on this dialog's context.
            SetNumBerDialog(ActivityUtils.getTopActivity(),"输入邀请码",4).apply {
                setCompleteCall { inviteCode ->
                    UserRefreshUtil.updateUserInfo(inviteCode = inviteCode) {
                        UserRefreshUtil.loadUserInfo(true){
                            actionUpdate.invoke(it)
                        }
                        // Inside apply, this dismiss resolves to the SetNumBerDialog, so only the
                        // number dialog closes and the settings dialog stays open.
                        dismiss()
                    }
                }
            }.showDialog()
        }




        // The unregister card only shows a toast. Like the other account cards, it is ignored
        // while the about panel is visible.
        binding.cardUnregister.setOnClickDelay(){
            if(binding.liAbout.visibility==View.VISIBLE) return@setOnClickDelay
            ToastUtils.show("注销用户请联系客服")
        }

    }

    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    /**
     * Inflation happens here, and binding is stored on the field so that initAfterShow can reach
     * the views.
     */
    override fun initLayout(): ViewBinding? {
        binding = DialogSettingBinding.inflate(layoutInflater)
        return binding
    }

}

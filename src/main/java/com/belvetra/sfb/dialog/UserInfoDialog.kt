/*
 * Builds a dialog that stacks three content views and shows one at a time, switched by three tab
 * labels. initLayout fills the binding that every later step reads, so it has to run before
 * initAfterShow. initAfterShow then sets up the shared header and calls initView, which registers
 * the dialog with DialogListUtil, adds all three views to faContain and wires the tabs. Each tab
 * click sets the visibility of all three views and restyles all three tabs, so the result depends
 * only on the last tab pressed.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogUserInfoBinding
import com.belvetra.sfb.util.DialogListUtil
import com.belvetra.sfb.view.PlayerGiftHistoryView
import com.belvetra.sfb.view.PlayerRecordView
import com.belvetra.sfb.view.UserInfoView
import util.DensityUtil

/**
 * 个人信息的dialog
 */
class UserInfoDialog(
    context: Context,
): BaseDialog(context){

    //布局
    private lateinit var binding: DialogUserInfoBinding
    //个人信息界面
    private var viewUserInfo = UserInfoView(context)
    //关于我们
    private var playerRecordView = PlayerRecordView(context)
    //礼物记录
    private var playerGiftHistoryView = PlayerGiftHistoryView(context)

    /**
     * Assigns the lateinit binding; reading binding before this has run throws
     * UninitializedPropertyAccessException.
     */
    override fun initLayout(): ViewBinding? {
        binding = DialogUserInfoBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Runs the base class step first, then fills the common header from binding.commen (close icon
     * and title) before building the tab content.
     */
    override fun initAfterShow() {
        super.initAfterShow()
        //初始化布局
        binding.commen.imgDialogClose.setOnClickListener {
            dismiss()
        }
        binding.commen.tvDialogTitle.text = "个人信息"
        initView()
    }

    /**
     * All three views are added at once and then switched by visibility only; no tab handler
     * removes or recreates them.
     */
    private fun initView() {
        //添加弹窗到栈
        DialogListUtil.add(this)
        //加入布局
        binding.faContain.addView(viewUserInfo)
        binding.faContain.addView(playerRecordView)
        binding.faContain.addView(playerGiftHistoryView)
        //初始状态只显示个人信息
        playerRecordView.setVisible(false)
        // Leaves only viewUserInfo visible when the dialog first appears.
        playerGiftHistoryView.setVisible(false)
        //礼物记录
        binding.tvGiftHistory.setOnClickDelay {
            // Each handler sets all three visibilities, not just the one that changes, so exactly
            // one view is visible whichever tab was active before.
            viewUserInfo.setVisible(false)
            playerRecordView.setVisible(false)
            playerGiftHistoryView.setVisible(true)
            binding.apply {
                tvAccount.setTextColor(Color.BLACK)
                tvAboutUs.setTextColor(Color.BLACK)
                tvGiftHistory.setTextColor(Color.WHITE)
                // The padding is set after the background because setting a background drawable
                // can replace a view's padding; setting it again keeps each tab the same size in
                // its blue and gray states.
                tvGiftHistory.setBackgroundResource(R.drawable.btn_blue_shap)
                // In every handler the gift tab gets 20dp left and right padding, and the other
                // two tabs get 34dp, with 8dp top and bottom for all.
                tvGiftHistory.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f), DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
                tvAccount.setBackgroundResource(R.drawable.btn_gray_shap)
                tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
                tvAboutUs.setBackgroundResource(R.drawable.btn_gray_shap)
                tvAboutUs.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            }
        }
        //关于我们
        binding.tvAboutUs.setOnClickDelay {
            viewUserInfo.setVisible(false)
            // Same pattern as the gift handler, with the about-us view and tab as the active pair.
            playerRecordView.setVisible(true)
            playerGiftHistoryView.setVisible(false)
            binding.apply {
                tvAccount.setTextColor(Color.BLACK)
                tvAboutUs.setTextColor(Color.WHITE)
                tvGiftHistory.setTextColor(Color.BLACK)
                tvAccount.setBackgroundResource(R.drawable.btn_gray_shap)
                tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
                tvGiftHistory.setBackgroundResource(R.drawable.btn_gray_shap)
                tvGiftHistory.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f), DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
                tvAboutUs.setBackgroundResource(R.drawable.btn_blue_shap)
                tvAboutUs.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            }
        }
        //个人信息
        binding.tvAccount.setOnClickDelay {
            // Account tab blue with white text, the other two gray with black text, and only the
            // user info view shown.
            viewUserInfo.setVisible(true)
            playerRecordView.setVisible(false)
            playerGiftHistoryView.setVisible(false)
            binding.apply {
                tvAccount.setTextColor(Color.WHITE)
                tvAboutUs.setTextColor(Color.BLACK)
                tvGiftHistory.setTextColor(Color.BLACK)
                tvGiftHistory.setBackgroundResource(R.drawable.btn_gray_shap)
                tvGiftHistory.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(8f), DensityUtil.dp2px(20f), DensityUtil.dp2px(8f))
                tvAccount.setBackgroundResource(R.drawable.btn_blue_shap)
                tvAccount.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
                tvAboutUs.setBackgroundResource(R.drawable.btn_gray_shap)
                tvAboutUs.setPadding(DensityUtil.dp2px(34f), DensityUtil.dp2px(8f), DensityUtil.dp2px(34f), DensityUtil.dp2px(8f))
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

}

package com.belvetra.sfb.dialog

import android.content.Context
import android.view.Window
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.AppUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.databinding.DialogAboutUsBinding
import com.belvetra.sfb.widget.AlphaImageView

import java.util.Calendar
import java.util.Date

import util.DensityUtil

class AboutDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogAboutUsBinding


    override fun initAfterShow() {
        super.initAfterShow()
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        binding.tvVersion.setText("当前版本:" + AppUtils.getAppVersionName())
        binding.commen.tvDialogTitle.setText("关于我们")
        binding.tvRight.setText("2016-" + year + "©All RightsReserved，示例工作室版权所有")

        // The title and close views come from the shared title layout included as commen. Closing
        // only dismisses the dialog.
        val imgDialogClose: AlphaImageView = binding.commen.imgDialogClose
        imgDialogClose.setOnClickDelay {
            dismiss()
        }
    }

    override fun setWindowPadding(window: Window) {
        // All four paddings are computed from 0 dp. Horizontal values go through OtherUtil.dip2px
        // and vertical ones through DensityUtil.dp2px.
        window.decorView.setPadding(OtherUtil.dip2px(context, 0f), DensityUtil.dp2px(0f), OtherUtil.dip2px(context, 0f), DensityUtil.dp2px(0f))
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Fixed size; both sides pass through DensityUtil.dp2px, like the paddings.
        lp.width = DensityUtil.dp2px(518f)
        lp.height = DensityUtil.dp2px(296f)
    }

    override fun initLayout(): ViewBinding? {
        // Uses the dialog's own layoutInflater and stores the result in the lateinit binding that
        // initAfterShow reads.
        binding = DialogAboutUsBinding.inflate(layoutInflater)
        return binding
    }
}

/*
 * Shows the login agreement pages from bundled HTML assets in a WebView scaled to the screen
 * width, with a back icon that closes the screen.
 */
package com.belvetra.sfb.activity

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.ActivityArgumentBinding
import utils.StatusBarUtils

/**
 *
 * @description：登录协议网页
 * param = "1"   用户协议
 */
class ArgumentActivity:BaseActivity() {
    /**
     * Inflated lazily, the first time initLayout or initPageBusiness reads it.
     */
    val binding: ActivityArgumentBinding by lazy {
        ActivityArgumentBinding.inflate(layoutInflater)
    }
    override fun initLayout(): ViewBinding {
        return binding
    }

    override fun initPageBusiness(Bundle: Bundle?) {
        super.initPageBusiness(Bundle)

        binding.icBack.setOnClickDelay {
           finish()
        }

        StatusBarUtils.setStatusBarColor(this,Color.TRANSPARENT)

        //页面内容缩放至适应屏幕宽度
        binding.web.settings.setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放。
        binding.web.settings.setUseWideViewPort(true);
        // 0 is a fully transparent ARGB color, so the layout behind shows through.
        binding.web.setBackgroundColor(0); // 设置背景色
        // param "1" picks xieyi.html; null or any other value picks yinsi.html.
        val fileName = if(param == "1") "xieyi.html" else"yinsi.html"
        binding.web.loadUrl("file:///android_asset/$fileName")
    }
}

/*
 * Loads the URL passed in param in a Tencent SDK WebView that exposes JSApi to page scripts, shows
 * loading progress in a bar, and lets the back key walk web history before closing. binding is
 * assigned in initLayout, which must run before initPageBusiness and any back press.
 */
package com.belvetra.sfb.activity

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.sfb.brige.h5.JSApi
import com.belvetra.sfb.databinding.ActivityCustomWebBinding
import logging.LogUtils
import utils.StatusBarUtils

/**
 *
 * @description：该代码实现自定义webActivity
 */
class CustomWebActivity : BaseActivity() {

    lateinit var binding : ActivityCustomWebBinding


    override fun initLayout(): ViewBinding {

        binding = ActivityCustomWebBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageBusiness(Bundle: Bundle?) {
        super.initPageBusiness(Bundle)

        StatusBarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        initWebView()
        // The on-screen back icon closes the activity at once, skipping the web history that
        // onBackPressed walks.
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initWebView(){
        binding.webView.addJavascriptObject(JSApi(),null)
        binding.webView.loadUrl(param ?: "")
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                super.onProgressChanged(p0, p1)
                LogUtils.log("进度条", p1)
                // Progress, 0 to 100, is posted to the bar's message queue rather than set
                // directly.
                binding.progressBar.post {
                    binding.progressBar.progress = p1
                }
                // The bar is hidden at 100, and nothing here shows it again for later page loads.
                if(p1 == 100) {
                    binding.progressBar.post {
                        binding.progressBar.setVisible(false)
                    }
                }
            }
        }
        val webViewClient = WebViewClient()
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
    }

    override fun onBackPressed() {
        if(binding.webView.canGoBack()){
            binding.webView.goBack()
        }else super.onBackPressed()
    }
}

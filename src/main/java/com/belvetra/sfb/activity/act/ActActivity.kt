/*
 * Shows a back button, a progress bar and a web page. initLayout inflates the binding and must run
 * before initPageBusiness, which reads mBinding. initPageBusiness picks the page address from the
 * build's channel name, enables JavaScript and zoom, and loads the page while a Chrome client
 * moves the progress bar.
 */
package com.belvetra.sfb.activity.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ActivityActBinding
import utils.StatusBarUtils as StatusBarStyle

class ActActivity : BaseActivity() {
    /**
     * Set only in initLayout, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityActBinding

    override fun initLayout(): ViewBinding {
        mBinding = ActivityActBinding.inflate(LayoutInflater.from(applicationContext))
        return mBinding
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        StatusBarStyle.apply(this, 0)
        with(mBinding) {
            imgBack.setOnClickDelay {
                finish()
            }
            // Builds from a VSPN channel load the page from the local server
            val url = if (ChannelUtil.getChannelName(applicationContext).contains("VSPN")) {
                "http://192.168.1.152:3001/#/activityPage?id=10001"
            } else {
                "https://www.events.example/#/activityPage?id=10001"
            }
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            // Set before loadUrl so the first progress updates of the load reach the bar.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    progressBar.progress = newProgress
                    // The bar is hidden at 100 and nothing in this class shows it again.
                    if(newProgress == 100){
                        progressBar.setVisible(false)
                    }

                }
            }
            webView.loadUrl(url)
        }
    }

}

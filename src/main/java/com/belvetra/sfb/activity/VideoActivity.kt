/*
 * Activity that plays a tutorial video with the Jzvd player. initLayout inflates the binding,
 * initPageBusiness sets the status bar mode, and initPageUI loads, preloads and starts the video.
 * Back presses go to Jzvd first, and pausing releases all players.
 */
package com.belvetra.sfb.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import cn.jzvd.Jzvd

import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.databinding.ActivityVideoBinding

import utils.StatusBarUtils

class VideoActivity : BaseActivity() {
    /**
     * lateinit: reading it before initLayout assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityVideoBinding

    override fun initLayout(): ViewBinding {
        binding = ActivityVideoBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?)  {
        super.initPageBusiness(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, 0)
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)


        binding.videoPlayer.setUp("http://media.example/upload/android/apks/teach.mp4", "视频教程")
        binding.videoPlayer.startPreloading()
        binding.videoPlayer.startVideoAfterPreloading()
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // No code in this class sets the player up again after this release.
        Jzvd.releaseAllVideos()
        Jzvd.releaseAllVideos()
    }
}

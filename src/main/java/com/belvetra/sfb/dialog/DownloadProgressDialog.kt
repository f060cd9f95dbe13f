/*
 * Shows an app-update dialog with a version and HTML release notes, and on request starts
 * UpdateService to download from url while showing its progress. Progress, error and success
 * reports arrive as local broadcasts. They reach a receiver that is registered when the download
 * starts and unregistered in dismiss. When status is 0, the close button is visible, outside
 * touches cancel the dialog, and onKeyDown reports the back key as handled.
 */
package com.belvetra.sfb.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.databinding.DialogDownloadBinding
import com.belvetra.sfb.util.update.UpdateService

class DownloadProgressDialog(
    context: Context,
    val status: Int,
    val version: String,
    val content: String,
    val url: String
) : BaseDialog(context) {

    override fun showDialog() {
        super.showDialog()
        // initBusniess reads mBinding, which is assigned only in initLayout, so it must not run
        // before that.
        initBusniess()
    }

    override fun dismiss() {
        super.dismiss()
        // receiver stays null unless the download was started; otherwise it is unregistered here
        // so it stops touching a closed dialog.
        receiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
    }

    private lateinit var mBinding: DialogDownloadBinding

    /**
     * Kept so dismiss can unregister the receiver created by the start button.
     */
    var receiver: BroadcastReceiver? = null
    fun initBusniess() {

        // For any other status, the close button's visibility and outside-touch cancelling are not
        // changed here.
        if (status == 0) {
            mBinding.tvClose.setVisible(true)
            setCanceledOnTouchOutside(true)
        }
        mBinding.tvClose.setOnClickDelay {
            dismiss()
        }
        mBinding.tvVersion.text = version
        val html = Html.fromHtml(content)
        mBinding.tvContent.text = html
        mBinding.tvStart.setOnClickDelay {
            // Swaps the start and close buttons for the progress area, so this button cannot start
            // the download a second time.
            mBinding.llUpdate.setVisible(true)
            mBinding.tvStart.setVisible(false)
            mBinding.tvClose.setVisible(false)
            val intent =
                Intent(context, UpdateService::class.java).putExtra("downloadUrl", url)
            context.startService(intent)
            // The bar starts at 5 while the label reads 0%, which matches the floor applied to
            // later updates.
            mBinding.progressBar.progress = 5
            mBinding.tvProgress.text = "0%"
            val instance = LocalBroadcastManager.getInstance(context)
            val broadCast = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val type = intent.getIntExtra(UpdateService.STATUS, UpdateService.UPDATE_PROGRESS_STATUS)
                    val progress = intent.getIntExtra(UpdateService.PROGRESS, 0)
                    when (type) {
                        UpdateService.UPDATE_PROGRESS_STATUS -> {
                            mBinding.tvProgress.text = "$progress%"
                            // Only the bar is floored, so a report of 2 shows "2%" but fills the
                            // bar to 5.
                            mBinding.progressBar.progress = if (progress < 5) 5 else progress
                        }
                        UpdateService.UPDATE_ERROR_STATUS -> {
                            ToastUtils.show("下载失败")
                            if (type == 0) {
                                try {
                                    this@DownloadProgressDialog.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // After a failed download, every activity is finished.
                            ActivityUtils.finishAllActivities()
                        }

                        UpdateService.UPDATE_SUCCESS_STATUS -> {
                            ToastUtils.show("下载成功")
                            if (type == 1) {
                                try {
                                    this@DownloadProgressDialog.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            receiver = broadCast
            // The receiver gets only broadcasts sent with this action.
            instance.registerReceiver(broadCast, IntentFilter("com.belvetra.UPDATE_APP"))
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogDownloadBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key returns true only when status is 0, marking it handled. Other keys
                // return false without calling super.
                status == 0
            }
            else -> {
                false
            }
        }
    }
}

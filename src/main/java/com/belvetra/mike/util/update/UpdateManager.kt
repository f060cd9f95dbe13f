/*
 * Handles app self-updates through a lazily created singleton. downloadApk shows a TipsDialog only
 * for forced updates. Confirming it starts UpdateService and registers a local broadcast receiver,
 * which forwards progress to callBack and unregisters itself on success or error. apkPath names a
 * file in the external cache directory. webLauncher and install only build Intents, for opening a
 * URL or installing an APK, and leave starting them to the caller.
 */
package com.belvetra.mike.util.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.Html

import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.util.update.UpdateService

import java.io.File
import java.util.Date

import kotlin.LazyThreadSafetyMode

class UpdateManager private constructor() {
    companion object {
        /**
         * Renames the getter so Java sees instance(), which keeps it from clashing with the
         * explicit getInstance() below.
         */
        @get:JvmName("instance")
        val instance: UpdateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UpdateManager()
        }

        fun getInstance(): UpdateManager = instance
    }

    /**
     * Computed once on first access, so the hour stamp stays fixed for the process; version code
     * 42 yields mike<yyyyMMddHH>_42.apk.
     */
    private val apkFile by lazy {
        "mike${DateFormatUtils.formatDate(Date(System.currentTimeMillis()), "yyyyMMddHH")}_${AppUtils.getAppVersionCode()}.apk"
    }

    val apkPath by lazy {
        // If externalCacheDir is null, StringBuilder appends the text "null", so the path becomes
        // "null/" plus the file name.
        StringBuilder().append(Utils.getApp().externalCacheDir?.absolutePath)
            .append("/")
            .append(apkFile)
            .toString()
    }

    var onCheckComplete: ((isUpdate: Boolean) -> Unit)? = null

    fun downloadApk(
        context: Context,
        clientBuildVersion: Int,
        url: String,
        forceUpdate: Boolean = false,
        content: String,
        version: String,
        callBack: ((progress: Int) -> Unit)? = null,
        dismiss: (() -> Unit)?
    ) {
        // Nothing happens unless forceUpdate is true; the dialog shows the HTML content flattened
        // to plain text.
        if (forceUpdate) {
            ActivityUtils.getTopActivity()
            TipsDialog(context = context,
                "系统提示",
                Html.fromHtml(content).toString(),
                {},
                successCall = {
                    context.run {
                        // The download URL reaches UpdateService through the "downloadUrl" extra.
                        // Progress comes back as local broadcasts on "com.belvetra.UPDATE_APP".
                        val intent = Intent(
                            this,
                            UpdateService::class.java
                        ).putExtra(UpdateService.KEY_URL, url)
                        startService(intent)
                        LocalBroadcastManager.getInstance(this)
                            .registerReceiver(object : BroadcastReceiver() {
                                override fun onReceive(context: Context, intent: Intent) {
                                    // A broadcast without a status extra counts as progress, and a
                                    // missing progress extra reads as 0.
                                    val status = intent.getIntExtra(UpdateService.STATUS, UpdateService.UPDATE_PROGRESS_STATUS)
                                    var progress = intent.getIntExtra(UpdateService.PROGRESS, 0)
                                    when (status) {

                                        UpdateService.UPDATE_ERROR_STATUS -> {
                                            ToastUtils.show("下载失败")
                                            try {
                                                LocalBroadcastManager.getInstance(context)
                                                    .unregisterReceiver(receiver!!) // 使用!!强制解包
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                            }
                                            // After a failed download every activity is finished,
                                            // closing the app rather than letting it run without
                                            // the forced update.
                                            ActivityUtils.finishAllActivities()
                                        }
                                        UpdateService.UPDATE_PROGRESS_STATUS -> {
                                            if (progress < 5)
                                            // A reported 2 or a missing value reaches callBack as
                                            // 5, while 40 passes through unchanged.
                                            progress = 5 //如果当前进度低于5,更新进度为5%
                                            callBack?.invoke(progress)
                                        }
                                        // Success only toasts and unregisters; no install is
                                        // started here.
                                        UpdateService.UPDATE_SUCCESS_STATUS -> {
                                            ToastUtils.show("下载成功")
                                            try {
                                                LocalBroadcastManager.getInstance(context)
                                                    .unregisterReceiver(receiver!!) // 使用!!强制解包
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }.apply {
                                // The field is set before registration, so onReceive can
                                // unregister itself through it.
                                receiver = this
                            }, IntentFilter("com.belvetra.UPDATE_APP"))

                    }
                }
            ).run {
                showDialog()
                // The cancel option appears only when clientBuildVersion is 0, and it is set after
                // the dialog is shown.
                setCancelShow(clientBuildVersion == 0)
            }
        }
    }

    var receiver: BroadcastReceiver? = null

    fun webLauncher(downloadUrl: String): Intent {
        val uri = Uri.parse(downloadUrl)
        // FLAG_ACTIVITY_NEW_TASK lets this Intent be started from a non-Activity Context.
        return Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun install(context: Context, file: File): Intent {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // fails.
        val authority = context.packageName + ".fileprovider"
        val intent2 = Intent(Intent.ACTION_VIEW)
        intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= 24) {
            val downloadFileUri = FileProvider.getUriForFile(context, authority, file)
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent2.setDataAndType(downloadFileUri, "application/vnd.android.package-archive")
        } else {
            intent2.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        return intent2
    }
}

/*
 * Runs a single APK download as an Android started Service, showing progress in a notification and
 * mirroring each state through a local broadcast and an optional UpdateProgressListener set
 * through the LocalBinder. The first onStartCommand builds the notification and the broadcast
 * intent, then hands the URL to a DownloadApk task on a single-thread executor. That task calls
 * back start, update, and then either success or error. success launches UpdateManager's install
 * intent, and error points the notification at UpdateManager's web launcher for the URL; both then
 * stop the service. builder and manager must exist before any callback, so the order of calls in
 * onStartCommand matters.
 */
package com.belvetra.sfb.util.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvetra.mike.util.update.UpdateManager
import com.belvetra.sfb.R
import java.io.File
import java.util.concurrent.Executors

class UpdateService : Service() {
    private val channelName: String by lazy {
        "Acme"
    }

    /**
     * Lazy because the application label is read through applicationContext, which is only usable
     * once the service has been created.
     */
    private val channelId: String by lazy {
        getApplicationName()
    }

    private val channelDesc: String by lazy {
        getApplicationName()
    }

    private val icoResId: Int by lazy {
        R.mipmap.ic_login_logo
    }

    private val icoSmallResId: Int by lazy {
        R.mipmap.logo
    }

    private val localBinder = LocalBinder()
    /**
     * Minimum step above the last shown percentage before update acts; at 0, every strictly higher
     * value is shown.
     */
    private var updateProgress = 0
    private var downloadUrl: String? = null
    private var builder: NotificationCompat.Builder? = null
    private var manager: NotificationManager? = null
    private var startDownload = false
    private var downloadApkTask: DownloadApk? = null
    private val downloadExecutor = Executors.newSingleThreadExecutor()
    private var updateProgressListener: UpdateProgressListener? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var localIntent: Intent? = null
    /**
     * Set from the first startId and reused, so every state replaces the same notification.
     */
    private var notifyId = 0
    private var appName: String? = null
    private var lastProgressNumber = 0

    override fun onBind(intent: Intent): IBinder? {
        return localBinder
    }

    /**
     * Returning true makes the system call onRebind when clients bind again after all of them had
     * unbound.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return true
    }

    override fun onCreate() {
        super.onCreate()
        appName = getApplicationName()
    }

    override fun onDestroy() {
        // Cancels the running download with interruption and stops the executor from taking new
        // tasks.
        downloadApkTask?.cancel(true)
        downloadExecutor.shutdown()
        if (updateProgressListener != null) {
            updateProgressListener = null
        }
        localIntent = null
        builder = null
        super.onDestroy()
    }

    fun getApplicationName(): String {
        var packageManager: PackageManager? = null
        var applicationInfo: ApplicationInfo? = null

        try {
            packageManager = applicationContext.packageManager
            applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Uses the package's ApplicationInfo label as the display name.
        return packageManager!!.getApplicationLabel(applicationInfo!!) as String
    }

    private fun buildBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localIntent = Intent(ACTION)
    }

    private fun buildNotification() {
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, so older versions use the builder's
        // channel id without creating a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = channelDesc
            notificationChannel.enableLights(true)
            manager!!.createNotificationChannel(notificationChannel)
        }

        builder = NotificationCompat.Builder(this, channelId)
        builder!!.setContentText("下载更新中...")
            .setWhen(System.currentTimeMillis())
            .setOnlyAlertOnce(true)
            .setProgress(100, 1, false)
            .setSmallIcon(icoSmallResId)
            .setLargeIcon(BitmapFactory.decodeResource(resources, icoResId))

        manager!!.notify(notifyId, builder!!.build())
    }

    private fun sendLocalBroadcast(status: Int, progress: Int) {
        // Does nothing until buildBroadcast has created the intent; the same intent is reused, so
        // each send overwrites its status and progress extras.
        if (localIntent == null) return
        localIntent!!.putExtra(UpdateService.STATUS, status)
        localIntent!!.putExtra(UpdateService.PROGRESS, progress)

        localBroadcastManager!!.sendBroadcast(localIntent!!)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the first start command begins a download; later commands received while it runs
        // are ignored.
        if (!startDownload) {
            startDownload = true
            downloadUrl = intent?.getStringExtra(KEY_URL)
            notifyId = startId
            buildNotification()
            // Both must run before executeOnExecutor, because DownloadApk calls start from
            // onPreExecute, which uses builder, manager and the broadcast intent.
            buildBroadcast()
            downloadApkTask = DownloadApk(this)
            downloadApkTask!!.executeOnExecutor(downloadExecutor, downloadUrl)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    fun setUpdateProgressListener(updateProgressListener: UpdateProgressListener?) {
        this.updateProgressListener = updateProgressListener
    }

    fun start() {
        builder!!.setContentTitle(appName)
        builder!!.setContentText("下载更新中...")
        manager!!.notify(notifyId, builder!!.build())

        sendLocalBroadcast(UpdateService.UPDATE_PROGRESS_STATUS, 1)

        if (updateProgressListener != null) {
            updateProgressListener!!.start()
        }
    }

    fun update(progressNumber: Int) {
        // Filters repeated percentages: with lastProgressNumber at 25, a value of 25 is skipped
        // and 26 refreshes the notification, the broadcast and the listener.
        if (progressNumber - lastProgressNumber > updateProgress) {
            lastProgressNumber = progressNumber
            builder!!.setProgress(100, progressNumber, false)
            builder!!.setContentText("已经下载" + lastProgressNumber + "%")

            manager!!.notify(notifyId, builder!!.build())

            sendLocalBroadcast(UpdateService.UPDATE_PROGRESS_STATUS, lastProgressNumber)

            if (updateProgressListener != null) {
                updateProgressListener!!.update(lastProgressNumber)
            }
        }
    }

    fun success(apkLocalPath: String) {
        // A maximum of zero removes the progress bar from the notification.
        builder!!.setProgress(0, 0, false)
        builder!!.setContentText("下载成功")

        val apkFile = File(apkLocalPath)
        // The install intent is used twice: as the notification's tap action and as an activity
        // launched directly below.
        val intent = UpdateManager.getInstance().install(this, apkFile)
        val activityPendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder!!.setContentIntent(activityPendingIntent)

        val notification = builder!!.build()
        notification.contentIntent = activityPendingIntent
        manager!!.notify(notifyId, notification)

        sendLocalBroadcast(UpdateService.UPDATE_SUCCESS_STATUS, 100)

        if (updateProgressListener != null) {
            updateProgressListener!!.success()
        }

        startActivity(intent)

        stopSelf()
    }

    fun error() {
        // Without a URL the notification is left unchanged, but the error broadcast and the
        // listener callback still fire.
        downloadUrl?.let {
            val intent = UpdateManager.getInstance().webLauncher(it)
            val activityPendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            builder!!.setContentText("下载失败")
            builder!!.setContentIntent(activityPendingIntent)
            builder!!.setProgress(0, 0, false)

            val notification = builder!!.build()
            notification.contentIntent = activityPendingIntent
            manager!!.notify(notifyId, notification)
        }

        sendLocalBroadcast(UpdateService.UPDATE_ERROR_STATUS, -1)

        if (updateProgressListener != null) {
            updateProgressListener!!.error()
        }
        stopSelf()
    }

    interface UpdateProgressListener {
        fun start()

        fun update(progress: Int)

        fun success()

        fun error()
    }

    inner class LocalBinder : Binder() {
        /**
         * Lets bound clients register for progress callbacks; passing null clears the listener.
         */
        fun setUpdateProgressListener(updateProgressListener: UpdateProgressListener?) {
            this@UpdateService.setUpdateProgressListener(updateProgressListener)
        }
    }

    companion object {
        const val STATUS = "status"
        const val PROGRESS = "progress"
        const val ACTION = "com.belvetra.UPDATE_APP"
        const val KEY_URL = "downloadUrl"
        const val UPDATE_SUCCESS_STATUS = 1
        const val UPDATE_ERROR_STATUS = -1
        const val UPDATE_PROGRESS_STATUS = 0
        const val TAG = "UpdateService"
    }
}

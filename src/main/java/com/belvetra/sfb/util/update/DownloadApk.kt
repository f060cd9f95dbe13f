/*
 * Downloads an APK from a URL with OkHttp and reports to an UpdateService held through a
 * SoftReference, so the task alone does not keep the service reachable. onPreExecute tells the
 * service the download has started. doInBackground streams the response body into UpdateManager's
 * apkPath and pushes percentages to service.update. onPostExecute sends a returned path to success
 * and a null to error. A file already at apkPath whose length equals the response's content length
 * is reused without being rewritten.
 */
package com.belvetra.sfb.util.update

import android.os.AsyncTask
import com.belvetra.mike.util.update.UpdateManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference

class DownloadApk(service: UpdateService) : AsyncTask<String, Int, String>() {

    /**
     * Built on first use, which is the first time doInBackground runs.
     */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    private val updateServiceWeakReference: SoftReference<UpdateService> = SoftReference(service)

    override fun onPreExecute() {
        super.onPreExecute()
        val service = updateServiceWeakReference.get()
        service?.start()
    }

    override fun doInBackground(vararg params: String?): String? {
        val service = updateServiceWeakReference.get()
        // Only the first parameter is read; a null URL ends the task with null, which
        // onPostExecute reports as an error.
        val url = params[0] ?: return null
        val bufferSize = 2 * 1024
        val bytes = ByteArray(bufferSize)
        val apkPath = UpdateManager.getInstance().apkPath

        var apkStream: InputStream? = null
        var fos: FileOutputStream? = null
        var localPath: String? = null
        var error = false
        var t: Throwable? = null

        try {
            val request = Request.Builder().url(url).build()
            val response: Response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                // A non-2xx status becomes an IOException, so the Exception branch below marks the
                // download as failed.
                throw IOException("HTTP " + response.code)
            }
            apkStream = response.body!!.byteStream()
            val apkLength = response.body!!.contentLength()

            val apkFile = File(apkPath)
            // A file of the same size is taken as already downloaded
            if (!apkFile.exists() || apkFile.length() != apkLength) {
                var currentLength: Long = 0
                fos = FileOutputStream(apkFile)
                var len = 0
                while (apkStream.read(bytes).also { len = it } != -1) {
                    fos.write(bytes, 0, len)

                    currentLength += len.toLong()

                    // Bytes written so far as a percentage of the declared length; for example,
                    // 2048 of 8192 bytes gives 25.
                    val newPercent = (currentLength * 1.0f / apkLength * 100).toInt()
                    service?.update(newPercent)
                }

                fos.flush()
            } else {
                localPath = apkFile.absolutePath
            }
        } catch (e: Exception) {
            // Any Exception is swallowed and becomes a null result, so the service takes its error
            // path.
            error = true
        } catch (throwable: Throwable) {
            // Throwables that are not Exceptions are rethrown below, after both streams are
            // closed.
            t = throwable
        }

        if (t != null) {
            try {
                apkStream?.close()
            } catch (ignored: IOException) {
            }

            try {
                fos?.close()
            } catch (ignored: IOException) {
            }

            throw t
        }

        // Returns the reused file's absolute path, the freshly written apkPath, or null after a
        // caught exception.
        return if (localPath != null) {
            try {
                apkStream?.close()
            } catch (ignored: IOException) {
            }

            localPath
        } else {
            try {
                apkStream?.close()
            } catch (ignored: IOException) {
            }

            try {
                fos?.close()
            } catch (ignored: IOException) {
            }

            if (error) null else apkPath
        }
    }

    /**
     * Runs on the main thread and does nothing if the service has already been collected.
     */
    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        val service = updateServiceWeakReference.get()
        if (service != null) {
            if (s != null) {
                service.success(s)
            } else {
                service.error()
            }
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        val service = updateServiceWeakReference.get()
        service?.update(values[0]!!)
    }
}

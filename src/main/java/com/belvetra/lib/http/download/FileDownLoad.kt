/*
 * Downloads a URL into a local file through a Retrofit service built fresh for each call, and
 * reports the result to FileDownloadListener.onComplete on the main thread. The client's
 * interceptor wraps each response body in ProgressResponseBody together with the listener.
 * downloadScript picks a target under the app's external documents directory and returns at once
 * if an existing file there matches the given md5. Otherwise it hands off to the private download,
 * which checks the md5 after writing and deletes a file that does not match.
 */
package com.belvetra.lib.http.download

import android.Manifest
import android.annotation.SuppressLint
import android.os.Environment
import androidx.annotation.RequiresPermission
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.toast
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extension.existsFile
import extension.fileMd5
import extension.isFileExists
import extension.toFileName
import okhttp3.OkHttpClient
import com.belvetra.lib.http.retrofit.GsonConverterFactory
import retrofit2.Retrofit
import com.belvetra.sfb.R

object FileDownLoad {
    /**
     * 下载
     * @param downloadUrl 下载地址
     * @param file 保存的文件
     * @param listener [FileDownloadListener] 文件下载监听器
     */
    @SuppressLint("CheckResult")
    suspend fun download(
        downloadUrl: String,
        file: File,
        listener: FileDownloadListener
    ) {
        download(downloadUrl, file, listener, null)
    }

    /**
     * 下载，并在提供 md5 时校验下载后的文件
     */
    @SuppressLint("CheckResult")
    private suspend fun download(
        downloadUrl: String,
        file: File,
        listener: FileDownloadListener,
        md5: String?
    ) {
        // When existsFile() returns false, the listener gets a failure and no request is made.
        if (!file.existsFile()) {
            withContext(Dispatchers.Main) {
                listener.onComplete(false, null)
            }
            return
        }
        // A new client is built on every call so that its interceptor holds this listener; the !!
        // throws if downloadFile returns null.
        val retrofit = getDownloadRetrofit(listener).downloadFile(downloadUrl)!!

        if (retrofit.isSuccessful) {
            // A null body returns without calling the listener.
            retrofit.body()?.let {
                val `is` = it.byteStream()
                // The buffer is 1024 * 512 = 524288 bytes.
                val buf = ByteArray(1024 * 512)

                var len = 0
                var fos: OutputStream? = null
                try {
                    // append = false replaces any existing content rather than adding to it.
                    fos = BufferedOutputStream(FileOutputStream(file, false))
                    // read returns -1 at end of stream, and only len bytes are written per chunk,
                    // so a short last read writes no stale buffer bytes.
                    while (`is`.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    // A null or empty md5 skips the check; a mismatch deletes the file and reports
                    // false with a null file.
                    val verified = md5.isNullOrEmpty() || checkMd5(md5, file)
                    if (!verified) {
                        file.delete()
                    }
                    withContext(Dispatchers.Main) {
                        listener.onComplete(verified, if (verified) file else null)
                    }
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        listener.onComplete(false, null)
                    }
                    e.printStackTrace()
                } finally {
                    // Each stream is closed in its own try, so an error closing the input still
                    // lets the output close.
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // The error body is closed to release the connection before the toast and the failure
            // callback.
            retrofit.errorBody()?.close()
            toast(R.string.download_fail)
            withContext(Dispatchers.Main) {
                listener.onComplete(false, null)
            }
        }
    }

    /**
     * 获取下载Retrofit
     */
    private fun getDownloadRetrofit(listener: FileDownloadListener): DownloadApi {
        return Retrofit.Builder()
            .baseUrl(ApiFactory.baseUrl)
            //解析方法
            .addConverterFactory(GsonConverterFactory.create())
            //创建 网络请求接口 的实例
            .client(getOkHttpDownloadClientBuilder(listener).build())
            .build()
            .create(DownloadApi::class.java)
    }

    /**
     * 下载 带进度拦截器
     */
    private fun getOkHttpDownloadClientBuilder(listener: FileDownloadListener?): OkHttpClient.Builder {
        var builder = OkHttpClient.Builder()
        //设置超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // Reads may wait up to 30 minutes, while connect and write limits stay at 30 seconds.
        builder.readTimeout(30, TimeUnit.MINUTES)
        //下载进度
        builder.addInterceptor {
            //拦截
            if (listener != null) {
                // The request goes ahead unchanged, and only the response body is swapped for the
                // wrapper.
                val originalResponse = it.proceed(it.request())
                originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body, listener))
                    .build()
            } else it.proceed(it.request())
        }

        return builder
    }


    fun checkMd5(md5: String, filePath: File): Boolean {
        // The comparison ignores case, so uppercase and lowercase hex digests both match.
        return md5.equals(filePath.fileMd5(), true)
    }

    /**
     * 下载脚本
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    suspend fun downloadScript(model: DownloadModel, listener: FileDownloadListener) {
        var md5 = model.md5
        // A non-empty md5 becomes the file name; otherwise the name comes from the URL.
        val fileName = if (md5.isNullOrEmpty()) {
            model.downloadUrl.toFileName()
        } else {
            md5
        }
        val f = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (f != null) {
            if (!f.exists()) {
                f.mkdirs()
            }
        }
        // Query and fragment are dropped and the last path segment is split on dots. For example,
        // "…/run.v2.js?x=1" gives ["run", "v2", "js"], so ".js" is appended; with no dot, no
        // extension is added.
        val exam = model.downloadUrl.substringBefore('?').substringBefore('#').substringAfterLast('/').split(".")
        val file = File(f, "/script/${if (exam.size > 1) fileName + "." + exam[exam.size - 1] else fileName}")
        // A cached file whose md5 already matches is returned without downloading.
        if (!md5.isNullOrEmpty() && file.isFileExists()) {
            val boolean = checkMd5(md5, file)
            if (boolean) {
                withContext(Dispatchers.Main) {
                    listener.onComplete(true, file)
                }
                return
            }
        }
        // Passing md5 makes the downloaded file get checked against it.
        download(model.downloadUrl, file, listener, md5)
    }
}

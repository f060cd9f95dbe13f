/*
 * Wraps libpag calls for a PAGView: controlling playback, loading a composition from assets, and
 * swapping text in a named layer. Both loadAnimation overloads load and time-stretch the PAGFile
 * on the calling thread. A new background thread then optionally swaps one layer's image, taken
 * from HTTP bytes via getFile or from assets, and assigns the composition to the view.
 * playAnimation can attach a one-shot listener that removes itself when the animation ends or is
 * cancelled.
 */
package com.belvetra.lib.tools

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

object PagBaseLibUtil {


    /**
     * 播放动画（PAG动画）
     * @param repeatCount 动画重复次数
     */
    fun playAnimation(pagView: PAGView, repeatCount: Int = -1, function: (() -> Unit)? = null) {
        // Stopping first means a call during playback restarts with the new repeat count instead
        // of continuing the current run.
        pagView.stop()
        pagView.setRepeatCount(repeatCount)
        pagView.play()
        // The listener is added only when a callback is given, and it removes itself, so the
        // callback fires at most once per call; a cancel removes it without running the callback.
        function?.let {
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                    pagView.removeListener(this)
                    it()
                }

                override fun onAnimationCancel(view: PAGView?) {
                    pagView.removeListener(this)
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }

            })
        }
    }

    /**
     * 停止并清除动画（PAGView）
     */
    fun removeAnimation(pagView: PAGView) {
        pagView.stop()
        pagView.clearAnimation()
    }

    /**
     * 清除动画（PAGView）
     */
    fun clearAnimation(pagView: PAGView) {
        pagView.clearAnimation()
    }

    /**
     * 停止动画（PAGView）
     */
    fun finishAnimation(pagView: PAGView) {
        pagView.stop()
    }

    /**
     * 加载动画
     * @param animationName PAG动画文件名
     * @param replaceImg 需要替换的图片路径
     * @param pagView PAG动画view
     * @param duration 动画时长,单位：秒
     * @param replaceLayerIndex 需要替换的图层Index
     */
    fun loadAnimation(
        context: Context,
        animationName: String,
        pagView: PAGView,
        duration: Int,
        replaceImg: String = "",
        replaceLayerIndex: Int = 0
    ) {
        // The asset is loaded synchronously here; only the image swap and the assignment to the
        // view run on the worker thread below.
        val mComposition = PAGFile.Load(context.assets, animationName)
        mComposition.setTimeStretchMode(1)
        // Seconds become microseconds with Long math to avoid Int overflow, e.g. duration 3 gives
        // 3,000,000.
        mComposition.setDuration(duration * 1000000L)
        object : Thread() {
            override fun run() {
                // An empty string means no replacement; any path containing "http" anywhere is
                // fetched over the network, and every other path is read from assets.
                if (replaceImg != "") {
                    try {
                        val img = if (replaceImg.contains("http")) {
                            PAGImage.FromBytes(getFile(replaceImg))
                        } else {
                            PAGImage.FromAssets(context.assets, replaceImg)
                        }
                        mComposition.replaceImage(replaceLayerIndex, img)
                    } catch (e: IOException) {
                        // If the image cannot be fetched, the layer keeps its original image.
                    }
                }
                // The composition is set on the view whether or not the image swap succeeded.
                pagView.composition = mComposition
            }

        }.start()
    }

    /**
     * 加载pag动画，slower为true时动画时长变为两倍
     */
    fun loadAnimation(
        context: Context,
        animationName: String,
        pagView: PAGView,
        slower: Boolean = false,
        replaceImg: String = "",
        replaceLayerIndex: Int = 0
    ) {
        val mComposition = PAGFile.Load(context.assets, animationName)
        if (slower) {
            mComposition.setTimeStretchMode(1)
            // This doubles the file's own duration, e.g. 1,500,000 becomes 3,000,000, so playback
            // runs at half speed.
            mComposition.setDuration(mComposition.duration() * 2)
        }
        object : Thread() {
            override fun run() {
                if (replaceImg != "") {
                    try {
                        val img = if (replaceImg.contains("http")) {
                            PAGImage.FromBytes(getFile(replaceImg))
                        } else {
                            PAGImage.FromAssets(context.assets, replaceImg)
                        }
                        mComposition.replaceImage(replaceLayerIndex, img)
                    } catch (e: IOException) {
                        // If the image cannot be fetched, the layer keeps its original image.
                    }
                }
                pagView.composition = mComposition
            }

        }.start()
    }


    /** 从网络获取文件 */
    @Throws(IOException::class)
    internal fun getFile(path: String): ByteArray {
        // 根据URL地址创建URL对象
        val url = URL(path)
        // 根据URL对象打开链接
        val urlConnection = url.openConnection() as HttpURLConnection
        // 设置请求的方式
        urlConnection.requestMethod = "GET"
        // 设置请求的超时时间
        urlConnection.connectTimeout = 4000
        // The outer finally disconnects even when reading throws; HttpURLConnection raises
        // IOException for error status codes, which reaches the caller's catch.
        try {
            //转换为字节数组
            val inputStream = urlConnection.inputStream
            val arrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(2048)
            try {
                // The body is read in 2048-byte chunks until read returns -1, so the whole
                // response is held in memory.
                while (true) {
                    val hasRead = inputStream.read(buffer)
                    if (hasRead == -1) {
                        break
                    }
                    arrayOutputStream.write(buffer, 0, hasRead)
                }
            } finally {
                inputStream.close()
            }
            // An empty response body yields an empty array.
            return arrayOutputStream.toByteArray()
        } finally {
            urlConnection.disconnect()
        }
    }


    /**
     * 替换PAG图层内的内容(文字)
     * Returns the composition with the new text, for the caller to set on its view.
     */
    fun replaceLayerText(
        context: Context,
        animationName: String,
        layerName: String,
        newText: String
    ): PAGFile {
        val mComposition = PAGFile.Load(context.assets, animationName)
        // Only the first layer with this name is changed; if none matches, the composition is
        // returned unmodified.
        val list = mComposition.getLayersByName(layerName)
        if (list.isNotEmpty()) {
            val index = mComposition.getLayerIndex(list[0])
            val text = PAGText()
            text.text = newText
            mComposition.replaceText(index, text)
        }
        return mComposition
    }


}

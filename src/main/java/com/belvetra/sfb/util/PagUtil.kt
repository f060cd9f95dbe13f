/*
 * Loads PAG animations from the app's assets into a PAGView, optionally swaps one image layer for
 * an asset or downloaded image, and controls playback on that view. Both loadAnimation overloads
 * first adjust the composition's timing. They then replace the image on a new thread, using
 * getFile for remote images, and only afterwards set the composition on the view. playAnimation
 * restarts whatever composition the view holds and can run a callback when it ends.
 * finishAnimation, clearAnimation and removeAnimation stop or clear the view. replaceLayerText
 * builds a composition with new text and leaves setting it to the caller.
 */
package com.belvetra.sfb.util

import android.content.Context
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object PagUtil {
    /**
     * Reads the whole GET response body into memory. An IOException from connecting or reading
     * reaches the caller, but the stream is closed and the connection disconnected first either
     * way.
     */
    fun getFile(path: String): ByteArray {
        val url = URL(path)
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = 4000
        try {
            val inputStream = conn.inputStream
            try {
                val outStream = ByteArrayOutputStream()
                val buffer = ByteArray(2048)
                var len: Int
                // read returns -1 at end of stream. The also-assignment keeps the byte count so
                // that only the filled part of the buffer is written.
                while (-1 != inputStream.read(buffer).also { len = it }) {
                    outStream.write(buffer, 0, len)
                }
                return outStream.toByteArray()
            } finally {
                inputStream.close()
            }
        } finally {
            conn.disconnect()
        }
    }

    fun clearAnimation(pagView: PAGView) {
        pagView.clearAnimation()
    }

    fun finishAnimation(pagView: PAGView) {
        pagView.stop()
    }

    fun loadAnimation(
        context: Context,
        animationName: String,
        pagView: PAGView,
        times: Int,
        replaceImg: String = "",
        replaceLayerIndex: Int = 0
    ) {
        val pagFile = PAGFile.Load(context.assets, animationName)
        pagFile.setTimeStretchMode(1)
        // Durations here are in microseconds, so times is multiplied by a Long million, e.g. times
        // = 3 gives 3,000,000. The Long factor keeps large values from overflowing Int.
        pagFile.setDuration(times * 1000000L)
        // getFile may block on the network, so it runs on a worker thread. composition is set only
        // after the image is replaced, so the view never gets the file with the original image
        // unless the download fails.
        object : Thread() {
            override fun run() {
                if (replaceImg != "") {
                    // Any path containing "http" is downloaded and anything else is read from
                    // assets. A failed download gives a null image, which is still passed to
                    // replaceImage.
                    val pagImage = if (replaceImg.contains("http")) {
                        //图片是网络
                        try {
                            PAGImage.FromBytes(getFile(replaceImg))
                        } catch (e: IOException) {
                            null
                        }
                    } else {
                        //图片是资产
                        PAGImage.FromAssets(context.assets, replaceImg)
                    }
                    pagFile.replaceImage(replaceLayerIndex, pagImage)
                }
                pagView.composition = pagFile
            }
        }.start()
    }
    /**
     * Stopping first makes play start from the beginning. repeatCount is applied before play so it
     * governs this run. Without call no listener is added.
     */
    fun playAnimation(pagView: PAGView, repeatCount: Int = -1, call: (() -> Unit)? = null) {
        pagView.stop()
        pagView.repeatCount = repeatCount
        pagView.play()
        if (call != null) {
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationUpdate(view: PAGView?) {
                }

                // The listener removes itself on the first end or cancel, so call runs once, and
                // listeners from earlier calls do not pile up.
                override fun onAnimationEnd(view: PAGView?) {
                    pagView.removeListener(this)
                    call()
                }

                // A cancel drops the listener without running call, so call runs only after a
                // natural end.
                override fun onAnimationCancel(view: PAGView?) {
                    pagView.removeListener(this)
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationStart(view: PAGView?) {
                }
            })
        }

    }

    /**
     * Stops playback and then clears the view in one step, combining finishAnimation and
     * clearAnimation.
     */
    fun removeAnimation(pagView: PAGView) {
        pagView.stop()
        pagView.clearAnimation()
    }

    /** Returns the composition with the new text, for the caller to set on its view. */
    fun replaceLayerText(
        context: Context,
        animationName: String,
        layerName: String,
        newText: String
    ): PAGFile {
        val pagFile = PAGFile.Load(context.assets, animationName)
        // Only the first layer with this name gets the text. If no layer matches, the file is
        // returned unchanged.
        val pagLayers = pagFile.getLayersByName(layerName);
        if (pagLayers.isNotEmpty()) {
            val index = pagFile.getLayerIndex(pagLayers[0]);
            val pagText = PAGText();
            pagText.text = newText;
            pagFile.replaceText(index, pagText);
        }
        return pagFile
    }

    fun loadAnimation(
        context: Context,
        animationName: String,
        pagView: PAGView,
        repeat: Boolean = false,
        replaceImg: String = "",
        replaceLayerIndex: Int = 0
    ) {
        val pagFile = PAGFile.Load(context.assets, animationName)
        // repeat doubles the file's own duration under the same stretch mode, e.g. a 2,000,000 µs
        // file becomes 4,000,000. Otherwise the file keeps its native length.
        if (repeat) {
            pagFile.setTimeStretchMode(1)
            pagFile.setDuration(pagFile.duration() * 2)
        }
        // Same background image replacement as the other overload: the view receives the
        // composition only after the swap is attempted.
        object : Thread() {
            override fun run() {
                if (replaceImg != "") {
                    val pagImage = if (replaceImg.contains("http")) {
                        //图片是网络
                        try {
                            PAGImage.FromBytes(getFile(replaceImg))
                        } catch (e: IOException) {
                            null
                        }
                    } else {
                        //图片是资产
                        PAGImage.FromAssets(context.assets, replaceImg)
                    }
                    pagFile.replaceImage(replaceLayerIndex, pagImage)
                }
                pagView.composition = pagFile
            }
        }.start()
    }
}

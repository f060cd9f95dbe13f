/*
 * Full-screen layout holding one SVGAImageView that downloads, parses and plays a gift animation
 * once from the gift's URL. show defers its work with post. finishCall is invoked on parse
 * failure, on any exception while starting the download, and when playback reaches the last frame.
 * Each of these paths then stops and clears the player.
 */
package com.belvetra.sfb.view.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.belvetra.sfb.R
import com.belvetra.sfb.util.ScriptRoomGiftParam

import java.net.URL

class GiftFullScreenView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    var svagimageview: SVGAImageView

    init {
        inflate(context, R.layout.view_fullscreen_tranlate_svga_gift, this)
        svagimageview = findViewById(R.id.svga_view)
    }

    fun clearSvga() {
        svagimageview.stopAnimation(true)
        svagimageview.clear()
    }


    fun show(gift: ScriptRoomGiftParam, finishCall:() -> Unit) {

        // Posting runs the work on the UI thread after the current layout pass.
        post {

            try {
                val parser = SVGAParser(context)

                // URL throws MalformedURLException for a malformed string, which ends in the catch
                // below.
                parser.decodeFromURL(
                    URL(gift.giftAnimation), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svagimageview.setVideoItem(videoItem)
                            // A single loop means onStep reaches percentage 1.0 once per gift.
                            svagimageview.setLoops(1)
                            svagimageview.startAnimation()
                        }


                        override fun onError() {
                            GiftFullScreenUtil.isAnimation = false
                            finishCall.invoke()
                            svagimageview.stopAnimation()
                            svagimageview.clear()

                        }
                    })
            } catch (e: Exception) {
                GiftFullScreenUtil.isAnimation = false
                finishCall.invoke()
                svagimageview.stopAnimation(true)
                svagimageview.clear()
                System.gc()
            }
            // Completion is detected through onStep rather than onFinished, whose body is empty.
            svagimageview.setCallback(object : SVGACallback {
                override fun onFinished() {

                }

                override fun onPause() {

                }


                override fun onRepeat() {

                }

                override fun onStep(frame: Int, percentage: Double) {
                    // Exactly 1.0 marks the final frame of the single loop; the view then detaches
                    // its own children.
                    if (percentage == 1.0) {
                        finishCall.invoke()
                        svagimageview.stopAnimation(true)
                        svagimageview.clear()
                        detachAllViewsFromParent()
                    }
                }
            })
        }
    }
}

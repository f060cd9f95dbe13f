/*
 * Takes over when a flying gift image's animation ends: it removes that image from the front view,
 * then, if an activity is on top, builds an SVGAImageView. The view is sized and offset by gift
 * name around locationStart, added to the same front view, and the gift's asset is decoded into
 * it. Decoding hands off to SvgaParseCompletion, which plays the sound and the animation.
 * FrontViewSvgaCallback then removes the effect view and the front view.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView
import util.DensityUtil
import logging.LogUtils

/**
 * locationStart is read at indexes 0 and 1 as x and y, so it needs at least two elements; render
 * and frontView are only passed on to the later stages.
 */
class AnimationEndListener(
    private val imageViewFly: ImageView,
    private val frontView: CommenCustomView.Builder,
    private val cmdRoomGiftBean: ScriptRoomGiftParam,
    private val locationStart: IntArray,
    private val render: RoomViewRender
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        imageViewFly.clearAnimation()
        // The fly image is removed even when ActivityUtils.getTopActivity() is null below, so nothing is left behind.
        frontView.view.removeView(imageViewFly)
        // With a null ActivityUtils.getTopActivity(), no effect view is created or added.
        if (ActivityUtils.getTopActivity() != null) {
            val svgaImageView = SVGAImageView(ActivityUtils.getTopActivity())
            // Each branch sets a square size and shifts the view left and up from locationStart;
            // for 黑脸 with locationStart (500, 800) and dp2px(120f) returning 240, translationX is
            // 500 - 240 = 260.
            when (cmdRoomGiftBean.giftName) {
                "牛皮" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(240f),
                        DensityUtil.dp2px(240f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(70f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(80f)
                }
                "钻戒" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(240f),
                        DensityUtil.dp2px(240f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(65f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(100f)
                }
                "黑脸" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(340f),
                        DensityUtil.dp2px(340f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(120f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(90f)
                }
                "水晶球" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(240f),
                        DensityUtil.dp2px(240f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(65f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(100f)
                }
                "臭鸡蛋" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(340f),
                        DensityUtil.dp2px(340f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(120f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(100f)
                }
                "爱心红脸" -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(240f),
                        DensityUtil.dp2px(240f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(65f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(100f)
                }
                else -> {
                    svgaImageView.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(240f),
                        DensityUtil.dp2px(240f)
                    )
                    svgaImageView.translationX = locationStart[0].toFloat() - DensityUtil.dp2px(80f)
                    svgaImageView.translationY = locationStart[1].toFloat() - DensityUtil.dp2px(80f)
                }
            }
            LogUtils.log("播放礼物", cmdRoomGiftBean.giftName)
            // The view is attached before decoding starts, so it is already in place when the
            // completion callback fills it.
            frontView.view.addView(svgaImageView)
            // Twelve names map to an asset named after the gift with the .svga suffix; any other
            // name gets an empty path.
            val path = when (cmdRoomGiftBean.giftName) {
                "亲吻" -> "亲吻.svga"
                "情书" -> "情书.svga"
                "牛皮" -> "牛皮.svga"
                "钻戒" -> "钻戒.svga"
                "黑脸" -> "黑脸.svga"
                "水晶球" -> "水晶球.svga"
                "满天星" -> "满天星.svga"
                "结婚证" -> "结婚证.svga"
                "臭鸡蛋" -> "臭鸡蛋.svga"
                "该你火" -> "该你火.svga"
                "爱心红脸" -> "爱心红脸.svga"
                "蓝色妖姬" -> "蓝色妖姬.svga"
                else -> ""
            }
            // The completion gets the same view, render and front view so the later stages can
            // play the animation and remove both views.
            SVGAParser(ActivityUtils.getTopActivity())
                .decodeFromAssets(
                    path,
                    SvgaParseCompletion(cmdRoomGiftBean, svgaImageView, render, frontView)
                )
        }
    }

    /**
     * Only the end of the fly animation matters; start and repeat are ignored.
     */
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

/*
 * Receives the decoded gift animation from AnimationEndListener's parser call. It plays the sound
 * matching the gift name, loads the animation into the view and plays it once. It then attaches
 * FrontViewSvgaCallback, which removes the view and the front view when playback finishes.
 */
package com.belvetra.sfb.util.gameUtil

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView

class SvgaParseCompletion(
    private val cmdRoomGiftBean: ScriptRoomGiftParam,
    private val svgaImageView: SVGAImageView,
    private val render: RoomViewRender,
    private val frontView: CommenCustomView.Builder
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Names outside these twelve play no sound, but their animation still runs.
        when (cmdRoomGiftBean.giftName) {
            "亲吻" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.KISS)
            "情书" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.LOVE_LETTER)
            "牛皮" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.NIUBI)
            "钻戒" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.ZHUAN_JIE)
            "黑脸" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.BOOM)
            "水晶球" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.SHUIJIN_BALL)
            "满天星" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.SKY_STARL)
            "结婚证" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.MARRY_CARD)
            "臭鸡蛋" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.BAD_EGG)
            "该你火" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.YOU_FIRE)
            "爱心红脸" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.LOVE_HEAET)
            "蓝色妖姬" -> BgmUtils.playGiftEffect(BgmUtils.GIFT_SOUND_EFFECT.BLUE_FLLOWER)
        }

        svgaImageView.setVideoItem(videoItem)
        // A single loop means the animation finishes once, which lets the callback's onFinished
        // cleanup run.
        svgaImageView.loops = 1
        svgaImageView.startAnimation()
        svgaImageView.callback = FrontViewSvgaCallback(svgaImageView, render, frontView)
    }

    /**
     * On a failed decode no sound plays and no cleanup callback is attached.
     */
    override fun onError() {
    }
}

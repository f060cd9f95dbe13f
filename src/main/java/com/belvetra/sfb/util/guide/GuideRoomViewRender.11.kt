package com.belvetra.sfb.util.guide

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import anim.TranslateRunnable1
import anim.TranslateRunnable2
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.ToastImgUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.belvetra.sfb.view.commenView.EmptyView
import common.ColorResUtils
import common.DensityUtil
import kotlin.jvm.internal.Ref

object GuideRoomViewRender {

    //顶部标题：出价阶段显示拍卖方式并提示，其余显示场次与回合
    fun renderTopView(context: Context) {
        // Only the bid step builds the title from the cards on offer. Every other step gets either
        // the joint-auction title or the room-type title.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE) {
            var text = ""
            for (s in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
                val cardInfo = CardsUtil.getCardInfoById(context, s)
                // Cards with auctionType 5 add no title, toast or sound. If every card is type 5,
                // or there are no brands, text stays "" and the title is cleared at the end.
                if (cardInfo.auctionType == 5) {
                    continue
                }
                text = when (cardInfo.auctionType) {
                    1 -> "定价拍卖"
                    2 -> "一轮拍卖"
                    3 -> "公开拍卖"
                    // The real/fake suffix is only shown when endGameCount is 6. The "·" it adds
                    // also stops the single-card toast below.
                    4 -> if (GameData.endGameCount == 6) {
                        "暗标拍卖·" + (if (cardInfo.isFake) "假" else "真")
                    } else {
                        "暗标拍卖"
                    }
                    else -> text
                }
                // The joint prefix applies when lastJoinId is set or more than one card is on
                // offer, e.g. two brands of type 3 give "联合·公开拍卖".
                val prefix = if (GameData.lastJoinId == "") {
                    if ((GameData.mDataPutCardInfo?.brands?.size ?: 0) <= 1) "" else "联合·"
                } else {
                    "联合·"
                }
                text = prefix + text
                // This compares against the title from before this call, because the title is
                // written only after the loop. Toast and sound fire only on a change, and never
                // while the joint-auction title is still up.
                if (mGameView.tvTopTitle.text != text && mGameView.tvTopTitle.text != "联合拍卖") {
                    // A "·" marks a joint or revealed title, and those get their toast in the
                    // block below.
                    if (!text.contains("·")) {
                        ToastImgUtils.show(text, CardsUtil.getBuyTypeImgByCard(context, cardInfo))
                    }
                    when (cardInfo.auctionType) {
                        // Sounds play only when getUserInfoById finds the card's owner. A missing
                        // putCardInfo is looked up as id 0.
                        1 -> if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.PRICING)
                        }
                        2 -> if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.ONCE)
                        }
                        3 -> if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.PUBLIC)
                        }
                        4 -> if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.DARK)
                        }
                    }
                }
                // A single non-joint card is fully handled above.
                if (GameData.lastJoinId == "" && (GameData.mDataPutCardInfo?.brands?.size ?: 0) <= 1) {
                    continue
                }
                // Joint titles toast with the first card's image, whichever card produced the
                // text.
                if (mGameView.tvTopTitle.text != text) {
                    ToastImgUtils.show(
                        text,
                        CardsUtil.getBuyTypeImgByCard(
                            context,
                            CardsUtil.getCardInfoById(context, GameData.mDataPutCardInfo!!.brands[0])
                        )
                    )
                    //联合拍卖按拍卖方式播放音效
                    if (text.contains("联合") && text.contains("一轮")) {
                        if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.ONCE)
                        }
                    } else if (text.contains("联合") && text.contains("公开")) {
                        if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.PUBLIC)
                        }
                    } else if (text.contains("联合") && text.contains("暗标")) {
                        if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.DARK)
                        }
                    } else if (text.contains("联合") && text.contains("定价")) {
                        if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                            mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.PRICING)
                        }
                    }
                }
            }
            // The last card that was not skipped decides the title.
            mGameView.tvTopTitle.text = text
        } else {
            // In the put-card step with exactly one card, the title becomes the joint-auction
            // title instead of the room title.
            if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD
                && GameData.mDataPutCardInfo?.brands?.size == 1
            ) {
                // The joint sound plays once on the switch, but the toast repeats on every call
                // while this state lasts.
                if (mGameView.tvTopTitle.text != "联合拍卖") {
                    if (getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L) != null) {
                        mSoundUtil.playAuctionSoundEffect(SoundUtil.AUCTION_SOUND.UNION)
                    }
                }
                mGameView.tvTopTitle.text = "联合拍卖"
                if (GameData.mDataPutCardInfo != null) {
                    ToastImgUtils.show(
                        "联合拍卖",
                        CardsUtil.getBuyTypeImgByCard(
                            context,
                            CardsUtil.getCardInfoById(context, GameData.mDataPutCardInfo!!.brands[0])
                        )
                    )
                }
                // Skips the room-type title below.
                return
            }
            //TODO 国际化
            mGameView.tvTopTitle.text =
                " ${
                    when (mRoomData.info.roomType) {
                        1 -> "人机场"
                        2 -> "新手场"
                        5 -> "新手引导"
                        6 -> "竞技场"
                        3, 4 -> "进阶"
                        else -> "普通场"
                    }
                }" + "·第${GameData.currentround}回合 "
        }
    }

    //中心飞溅金币icon 次数 参数num
    fun renderTranslateAnimate(
        fromView: View,
        targetViews: List<View>,
        mWhitchPlayer: Int = 5,
        reverse: Boolean = false,
        isCurrenReverse: Boolean = false
    ) {
        // Number of coins sent to each target view.
        val num = mWhitchPlayer
        // The sound plays once per call, not per target, and is skipped when there are no targets.
        if (targetViews.isNotEmpty()) {
            mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.GET_COIN)
        }
        // One overlay from the top activity is shared by every coin of every target.
        val mGameBackground = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
        //获得该view在window中的位置
        val probeLocation = IntArray(2)
        // The start point is read once, in window coordinates, before any coin is made.
        fromView.getLocationInWindow(probeLocation) //图片出发点坐标

        if (!reverse) {
            // One counter is handed, together with num, to every runnable of this call, across all
            // targets.
            val count = Ref.IntRef()
            // All coins for one target share a single size from getRondom(24, 36) dp. In reverse
            // each coin draws its own.
            targetViews.forEach { mToView ->
                val rondom = getRondom(24, 36)
                val imageList = mutableListOf<ImageView>()
                //去向view在window中的位置
                val backtoLocation = IntArray(2)

                //要移动到的对象
                for (i2 in 1..num) {
                    val iv = ImageView(ActivityUtils.getTopActivity())
                    iv.setImageResource(R.mipmap.icon_flaot)
                    iv.layoutParams = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(rondom.toFloat()),
                        DensityUtil.dp2px(rondom.toFloat())
                    )
                    // The tag is the coin's 1-based index and sets its start delay.
                    iv.tag = i2
                    imageList.add(iv)
                }
                mToView.getLocationInWindow(backtoLocation) //图片到达点坐标
                imageList.forEach {
                    // The delay is 100 + 100 * tag ms, so with num = 5 coins leave at 200, 300,
                    // 400, 500 and 600 ms. Coins for different targets leave at the same times.
                    // Handler() binds to the calling thread's Looper, so this must run on a Looper
                    // thread.
                    Handler().postDelayed(
                        TranslateRunnable1(
                            it,
                            probeLocation,
                            fromView,
                            mGameBackground,
                            backtoLocation, this@GuideRoomViewRender,
                            count, num
                        ),
                        100L + 100 * it.tag as Int
                    )
                }

            }

        } else {
            // Reverse: coins start at each target and fly to fromView, so probeLocation becomes
            // the end point.
            val count = Ref.IntRef()
            targetViews.forEach { mToView ->
                //去向view在window中的位置
                val backtoLocation = IntArray(2)

                //要移动到的对象
                val imageList = mutableListOf<ImageView>()

                for (i2 in 1..num) {
                    val rondom = getRondom(24, 36)
                    val lp = FrameLayout.LayoutParams(
                        DensityUtil.dp2px(rondom.toFloat()),
                        DensityUtil.dp2px(rondom.toFloat())
                    )

                    //设置图片参数，比如大小
                    val iv = ImageView(ActivityUtils.getTopActivity())
                    iv.setImageResource(R.mipmap.icon_flaot)
                    iv.layoutParams = lp
                    iv.tag = i2
                    imageList.add(iv)
                }
                //图片出发点坐标
                mToView.getLocationInWindow(backtoLocation)
                imageList.forEach {
                    Handler().postDelayed(
                        TranslateRunnable2(
                            it,
                            backtoLocation,
                            mToView,
                            mGameBackground,
                            isCurrenReverse,
                            probeLocation, this@GuideRoomViewRender,
                            count, num
                        ), 100L + it.tag as Int * 100
                    )
                }
            }

        }
    }

    //图标群平移动画 参数：次数
    fun renderTranslateAnimate2(fromView: View, targetViews: List<View>, num: Int = 5, reverse: Boolean) {
        // This variant uses screen coordinates, unlike the window coordinates above.
        val inLocation = IntArray(2)

        //获得该view在window中的位置
        fromView.getLocationOnScreen(inLocation)

        //图片出发点坐标
        val mGameBackground = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .setHeight(DensityUtil.dp2px(85f)).setWidth(DensityUtil.dp2px(85f))
            .setLocation(inLocation[0], inLocation[1])
            .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
        // One 85 dp white overlay at fromView holds the coins of every target. Each target adds
        // num more coins to it and starts a new animation on it.
        mGameBackground.view.setBackgroundColor(ColorResUtils.getColor(R.color.white))
        if (!reverse) {
            val count = Ref.IntRef()
            targetViews.forEach { mToView ->

                val imageList = mutableListOf<ImageView>()
                var fl = FrameLayout(ActivityUtils.getTopActivity())
                fl.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                //要移动到的对象
                for (i3 in 1..num) {
                    //设置图片参数，比如大小
                    val iv = ImageView(ActivityUtils.getTopActivity())
                    iv.setImageResource(R.mipmap.icon_flaot)
                    val rondom = getRondom(24, 28)
                    iv.layoutParams =
                        FrameLayout.LayoutParams(
                            DensityUtil.dp2px(rondom.toFloat()),
                            DensityUtil.dp2px(rondom.toFloat())
                        )
                    iv.tag = i3
                    mGameBackground.view.addView(iv)
                    imageList.add(iv)
                    // Coins are scattered inside the overlay by random offsets derived from
                    // fromView's position and size.
                    iv.setTranslationX(getRondom(inLocation[0] - fromView.width,fromView.width *5).toFloat())
                    // A negative on-screen Y is made positive before it feeds the random range.
                    var p = inLocation[1]
                    if (p < 0) {
                        p = -p
                    }
                    iv.setTranslationY(-getRondom(p - fromView.height,fromView.height *5).toFloat())
                }

                val mtoLocation = IntArray(2)

                //图片到达点坐标
                mToView.getLocationOnScreen(mtoLocation)
                val ivWidth = fromView.width

                // Shifts the overlay left by half of fromView's width, using integer division,
                // e.g. x 300 and width 85 give 258.
                mGameBackground.view.x = inLocation[0].toFloat() - ivWidth / 2
                mGameBackground.view.y =
                    inLocation[1].toFloat()

                // Offset from overlay to target, e.g. overlay x 258 and target x 600 give deltaX
                // 342.
                val deltaX = (mtoLocation[0] - mGameBackground.view.x)
                val deltaY = (mtoLocation[1] - mGameBackground.view.y)

                //设置动画
                val translateAnimation = TranslateAnimation(
                    0f,
                    deltaX,
                    0f,
                    deltaY
                )
                // Movement and fade both run 1200 ms. fillAfter keeps the last frame, moved and at
                // 0.7 alpha, since a view animation does not change x or y.
                translateAnimation.duration = 1200
                translateAnimation.fillAfter = true
                translateAnimation.interpolator = AccelerateInterpolator()
                val aa = AlphaAnimation(1f, 0.7f)
                aa.duration = 1200
                aa.fillAfter = true
                val set = AnimationSet(true)
                set.addAnimation(translateAnimation)
                set.addAnimation(aa)
                set.setAnimationListener(TranslateAnimate2Listener1(count, mGameBackground))
                mGameBackground.view.startAnimation(set)

            }
        } else {
            val count = Ref.IntRef()
            //去向view在window中的位置
            targetViews.forEach { mToView ->
                val imageList = mutableListOf<ImageView>()
                var fl = FrameLayout(ActivityUtils.getTopActivity())
                fl.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                //要移动到的对象
                for (i3 in 1..num) {
                    //设置图片参数，比如大小
                    val iv = ImageView(ActivityUtils.getTopActivity())
                    iv.setImageResource(R.mipmap.icon_flaot)
                    val rondom = getRondom(24, 28)
                    iv.layoutParams =
                        FrameLayout.LayoutParams(
                            DensityUtil.dp2px(rondom.toFloat()),
                            DensityUtil.dp2px(rondom.toFloat())
                        )
                    iv.tag = i3
                    mGameBackground.view.addView(iv)
                    imageList.add(iv)
                    iv.setTranslationX(getRondom(inLocation[0] - fromView.width,fromView.width *5).toFloat())
                    var p = inLocation[1]
                    if (p < 0) {
                        p = -p
                    }
                    iv.setTranslationY(-getRondom(p - fromView.height,fromView.height *5).toFloat())
                }

                val mtoLocation = IntArray(2)

                //图片到达点坐标
                mToView.getLocationOnScreen(mtoLocation)
                val ivWidth = fromView.width

                mGameBackground.view.x = inLocation[0].toFloat() - ivWidth / 2
                mGameBackground.view.y =
                    inLocation[1].toFloat()

                // Reverse mirrors the offset, e.g. deltaX -342 for the numbers above, so the
                // overlay moves away from the target by the same distance.
                val deltaX = (mGameBackground.view.x - mtoLocation[0])
                val deltaY = (mGameBackground.view.y - mtoLocation[1])

                //设置动画
                val translateAnimation = TranslateAnimation(
                    0f,
                    deltaX,
                    0f,
                    deltaY
                )
                translateAnimation.duration = 1200
                translateAnimation.fillAfter = true
                translateAnimation.interpolator = AccelerateInterpolator()
                val aa = AlphaAnimation(1f, 0.7f)
                aa.duration = 1200
                aa.fillAfter = true
                val set = AnimationSet(true)
                set.addAnimation(translateAnimation)
                set.addAnimation(aa)
                set.setAnimationListener(TranslateAnimate2Listener2(count, mGameBackground))
                mGameBackground.view.startAnimation(set)
            }
        }
    }

}

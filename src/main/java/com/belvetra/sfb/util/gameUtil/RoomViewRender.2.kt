package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kuaishou.akdanmaku.DanmakuConfig
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.dialog.CommenEditDialog
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil
import util.DensityUtil

class RoomViewRender {
    private lateinit var mContext: Context
    private lateinit var coinfg: DanmakuConfig
    var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()
    private var linear: LinearLayout? = null
    private var tvCountdownBottom: TextView? = null
    private var tvBorke: TextView? = null

    private fun renderDanmuView() {
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = (mGameView.J.width * 0.9).toInt()
        // Vertically centres a 30dp-high view in J. Example: J 100px high, 30dp = 90px gives a
        // margin of 5.
        params.bottomMargin = (mGameView.J.height - DensityUtil.dp2px(30f)) / 2
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        mGameView.U0.layoutParams = params

        mGameView.U0.setVisible(GameData.isAudience)
        mGameView.k.danmakuPlayer?.start()

        // Danmaku are shown while gameStatus is 0, or always for the audience.
        coinfg.visibility = mRoomData.info.gameStatus == 0 || GameData.isAudience

        mGameView.k.danmakuPlayer?.updateConfig(coinfg)
        mGameView.k.danmakuPlayer?.updatePlaySpeed(0.5f)

        mGameView.n.setVisible(GameData.isAudience)
        mGameView.U0.setOnClickDelay {
            var commenEditDialog = CommenEditDialog(
                mContext, "输入文字发送弹幕", maxLines = 1, maxLength = 30,
                onDanmuSendListener = { content -> sendDanmu(content) }
            )
            commenEditDialog.showDialog()
        }



        if (mGameView.n.visibility == View.VISIBLE) {
            mGameView.n.setOnClickDelay {

                // The icon is picked from the state before the toggle, then the config is flipped
                // to match it.
                mGameView.n.setImageResource(if (!coinfg.visibility) R.mipmap.icon_danmu_open else R.mipmap.icon_danmu_close)
                updateDanmuConfig(!coinfg.visibility)
            }


        } else {
            // A no-op listener replaces one set by an earlier render while the toggle is hidden.
            mGameView.n.setOnClickDelay { }
        }


    }

    private fun renderGotCard(cardIds: List<String>, hostId: Long, call: () -> Unit) {
        // 卡片获取动画
        val context = mGameView.root.context
        // Both lists must hold at least cardIds.size views. The size of the first card is used for
        // every flying copy.
        var listCardView = getCardViewList()
        var listCardTextView = getCardTextViewList()
        mGameView.a0.setVisible(false)
        val arrayEnd = intArrayOf(0, 0)
        // 目标用户所在的座位
        val index = mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == hostId }
        when {
            // A seat on the left side targets its rightList, any other seat its leftList. The
            // position is in window coordinates, like startPos.
            isLeft(index) -> mListSeatCards[index].rightList.getLocationInWindow(
                arrayEnd
            )

            else -> mListSeatCards[index].leftList.getLocationInWindow(arrayEnd)

        }
        // Cards start 100 ms apart: card 0 at 100 ms, card 2 at 300 ms. Each runs 1000 ms, so
        // three cards finish at 1300 ms.
        for (i in cardIds.indices) {
            mHandler.postDelayed(
                {
                    //飞行
                    BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
                    val startPos = intArrayOf(0, 0)
                    listCardView[i].getLocationInWindow(startPos)
                    val cardView = ImageView(context)
                    val cardContent = LinearLayout(context)
                    cardView.tag = i + 1
                    val params = LinearLayout.LayoutParams(
                        listCardView[0].width, listCardView[0].height
                    )
                    val childparams = LinearLayout.LayoutParams(
                        listCardView[0].width, listCardView[0].height
                    )
                    cardView.setImageResource(
                        CardsUtil.getCardImgById(context, cardIds[if (i == -1) 0 else i])
                    )
                    cardContent.layoutParams = childparams
                    cardView.layoutParams = params
                    childparams.setMargins(0, 0, 0, 0)
                    // The right and bottom margins pin the copy at startPos. Example: screen width
                    // 1080, x 200, width 60 gives a right margin of 820.
                    params.setMargins(
                        startPos[0],
                        startPos[1],
                        ScreenUtil.getScreenWidth(context) - startPos[0] - listCardView[0].width,
                        ScreenUtil.getScreenHeight(context) - listCardView[0].height - startPos[1]
                    )
                    cardContent.addView(cardView)
                    mGameView.n0.addView(cardContent)

                    // Ratio of card width to 24dp. Example: 72px wide at 3x density gives 1, so
                    // the copy shrinks to 0.1 of its size.
                    val scale =
                        listCardView[0].width / CardsUtil.dp2px(context, 24f).toFloat()
                    val translateAnimation = TranslateAnimation(
                        0f,
                        (arrayEnd[0] - startPos[0] - if (!isLeft(index)) CardsUtil.dp2px(context, 24f) else 0).toFloat(),
                        0f,
                        (arrayEnd[1] - startPos[1] - CardsUtil.dp2px(
                            context,
                            33f
                        )).toFloat()
                    )
                    translateAnimation.duration = 1000
                    translateAnimation.fillAfter = false
                    val alphaAnimation = AlphaAnimation(1F, 0F)
                    alphaAnimation.duration = 1000
                    alphaAnimation.fillAfter = false

                    val scaleAnimation = ScaleAnimation(
                        1f,
                        scale / 10,
                        1f,
                        scale / 10,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true

                    val set = AnimationSet(false)
                    set.addAnimation(scaleAnimation)
                    set.addAnimation(alphaAnimation)
                    set.setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {

                            }

                            override fun onAnimationEnd(animation: Animation) {
                                // 最后一张卡片飞完后回调
                                if (cardView.tag == cardIds.size) {
                                    call()
                                }
                                mGameView.n0.removeView(cardContent)
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }

                        }
                    )
                    // The source card and its label are hidden as its copy starts flying, so the
                    // card seems to leave the hand rather than be duplicated.
                    listCardView[if (i != -1) i else 0].setVisible(false)
                    listCardTextView[if (i != -1) i else 0].setVisible(false)

                    cardView.startAnimation(set)
                    // Translation runs on the container and scale/alpha on the image, so the
                    // centre pivot of the scale does not shift the flight path.
                    cardContent.startAnimation(translateAnimation)
                },
                100 + (if (i == -1) 0 else i) * 100L
            )


        }
    }

    private fun renderGuideAttention() {
        // Shown only for room types 1, 2, 3 and 5.
        mGameView.v.setVisible(
            mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 3 || mRoomData.info.roomType == 5
        )


    }

    private fun renderMatchSuccess(playAnimaeEnd: () -> Unit) {
        mGameView.b0.setVisible(true)
        PagUtil.playAnimae(
            mGameView.b0, filePath = "start_game_anim.pag", repeatCount = 3, onEnd = {
                playAnimaeEnd()
                PagUtil.clearAnimation(mGameView.b0)
                mGameView.b0.setVisible(false)
            }

        )
    }

    private fun renderNotReadyView() {
        if (GameData.isAudience) {
            linear?.setVisible(false)
            return
        }
        // Hidden outside GAME_WAIT_START, in encrypted rooms, or when gameStatus is not 0.
        val model = GameData.mDataGameStep != GameStep.GAME_WAIT_START ||
                mRoomData.info.isEncrypt || mRoomData.info.gameStatus != 0
        if (model) {
            linear?.setVisible(false)
            return
        }

        if (linear != null) {
            linear?.run {
                // 自己在座位上且未准备时显示
                val isReady =
                    mRoomData.posInfo.find { it.userInfo?.user_id == UserUtil.mUserInfo!!.user_id }?.isReady == false
                setVisible(isReady)

            }
            // addView throws if the view already has a parent, so it is detached first. Re-adding
            // also places it last in p0.
            mGameView.p0.removeView(linear)


            mGameView.p0.addView(linear)
            return
        }
        linear = LinearLayout(mGameView.n0.context)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DensityUtil.dp2px(15F)
        linear?.orientation = LinearLayout.HORIZONTAL

        linear?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER

        linear?.layoutParams = params

        val iv = ImageView(mGameView.n0.context)
        val imgParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            DensityUtil.dp2px(30F), DensityUtil.dp2px(26F)
        )
        imgParams.marginEnd = DensityUtil.dp2px(13F)
        imgParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        iv.layoutParams = imgParams

        iv.setImageResource(R.mipmap.icon_bigvioce)


        tvBorke = TextView(mGameView.n0.context)
        tvCountdownBottom = TextView(mGameView.n0.context)

        tvBorke?.text = "等待游戏开始"

        tvCountdownBottom?.textSize = 15f
        tvCountdownBottom?.setTextColor(Color.parseColor("#FF6D7B"))
        tvCountdownBottom?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        tvBorke?.textSize = 12f
        tvBorke?.setTextColor(Color.parseColor("#B9BAF2"))
        tvBorke?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvBorke?.isSingleLine = true
        // Children are ordered icon, countdown, then label.
        linear?.addView(iv)

        linear?.addView(tvCountdownBottom)
        linear?.addView(tvBorke)

        mGameView.p0.addView(linear)


    }
}

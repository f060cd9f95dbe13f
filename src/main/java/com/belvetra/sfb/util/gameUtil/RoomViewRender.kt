/*
 * Draws and animates the table of a multi-seat card auction room: seats, hands, table cards, price
 * pops, coins, gifts, chat bubbles and scrolling comments. It reads a RoomDetailModel kept in
 * mRoomData, view bindings in mGameView and the shared game state in GameData. renderAllView must
 * run first, after setHandler. It stores its inputs, builds the ordered seat lists mListSeats and
 * mListSeatCards (trimmed for four- and five-seat rooms) and renders each part of the table. Later
 * calls such as renderGameStep, renderPutPricePop, renderMyCards or renderMoneyAnimation then
 * update single parts as game events arrive. A seat is addressed by its index in posInfo, which is
 * also its index in both seat lists, and isLeft splits that index into two halves that decide
 * which side pops, won cards and credit tags use. Timed steps are posted on mHandler, and most
 * motions are TranslateAnimation, AlphaAnimation and ScaleAnimation sets run on views added to
 * overlay containers and removed when they end.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.ecs.component.filter.BlockedTextFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuDataFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuLayoutFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DuplicateMergedFilter
import com.kuaishou.akdanmaku.ecs.component.filter.GuestFilter
import com.kuaishou.akdanmaku.ecs.component.filter.TextColorFilter
import com.kuaishou.akdanmaku.ecs.component.filter.TypeFilter
import com.kuaishou.akdanmaku.ecs.component.filter.UserIdFilter
import com.kuaishou.akdanmaku.ui.DanmakuPlayer
import util.ScreenUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.view.CardHistoryView
import com.belvetra.sfb.view.PopChatGroupView
import app.util.BezierAnimation
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.dialog.CommenEditDialog
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameStep
import util.DensityUtil
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.core.view.get
import com.tencent.imsdk.v2.V2TIMMessage
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.view.commenView.CommenCustomView
import java.util.ArrayList
import org.libpag.PAGView
import razerdp.basepopup.BasePopupWindow
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.view.GuidePopModernWindow
import com.belvetra.sfb.view.GuidePopWindow
import java.util.Random
import androidx.core.view.children
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.kuaishou.akdanmaku.render.SimpleRenderer
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.sfb.util.RoomUtils
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import anim.CardFlyRunnable
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.view.PopChat
import org.json.JSONObject
import json.JsonUtils
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.sfb.util.CountDownHeadUtil
import com.belvetra.sfb.view.commenView.EmptyView
import logging.LogUtils
import android.util.Log
import android.text.InputType
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvetra.lib.checkIsMe
import com.belvetra.sfb.util.CountDownBtnUtil
import com.belvetra.sfb.util.ImUserList
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import androidx.core.content.ContextCompat
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.api.bean.event.GameStartDataErrorEvent
import com.belvetra.sfb.util.SexUtil
import animation.CardGiveAction
import logging.LogUtils as AppLog
import org.greenrobot.eventbus.EventBus
import android.graphics.Rect
import android.view.animation.AnimationUtils
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.util.CountDownRoomCloseUtil
import com.belvetra.sfb.util.DanMuUtil
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.lib.tools.ToastImgUtils
import anim.FlyAnimFromViewRunnable
import anim.FlyAnimRunnable
import util.dp
import com.belvetra.sfb.view.PopRoomArenaUser
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.sfb.view.PopRoomUserBig
import com.belvetra.sfb.view.ResultView
import utils.ColorResUtils

/**
 * Holds view references, the danmaku config and a few flags; game data itself lives in GameData
 * and mRoomData. Every method touches views, so calls must come from the UI thread.
 */
class RoomViewRender {

    /**
     * Set by renderAllView; read by renderCardClickablePag, the private renderMatchSuccess, the
     * send-comment dialog and the delayed float-view call.
     */
    private lateinit var mContext: Context
    /**
     * Assigned in renderAllView. damuRelease, danmuPasue, danmuStart and renderSoundPag check
     * isInitialized before using it; every other method expects renderAllView to have run already.
     */
    lateinit var mGameView: ActivityGameBinding
    /**
     * Must be set with setHandler before renderAllView, which posts delayed tasks on it at 150 ms
     * and 1000 ms; reading it unset throws.
     */
    lateinit var mHandler: Handler
    /**
     * Danmaku config created once in renderAllView and reused afterwards. Its visibility flag
     * decides whether scrolling comments show, and each change is pushed to the player with
     * updateConfig.
     */
    private lateinit var coinfg: DanmakuConfig
    /**
     * Room snapshot from the latest renderAllView; the order of posInfo defines the seat index
     * used by every lookup in this class.
     */
    lateinit var mRoomData: RoomDetailModel
    /**
     * Created once and bound to danmuView. Later danmaku calls reach the player through
     * mGameView.danmuView.danmakuPlayer, not through this field.
     */
    private var danmuPlayer: DanmakuPlayer? = null
    /**
     * Seat bindings in table order. renderAllView fills it as seat2, seat1, seat0, seat5, seat4,
     * seat3 and removes entries for smaller rooms, so entry i shows the user at posInfo[i].
     */
    var mListSeats:MutableList<ViewRoomUserBinding> = ArrayList()
    /**
     * ui对应的控件集合
     */
    /**
     * 手牌
     */
    var mListSeatCards: MutableList<ViewMySetCardsBinding> = ArrayList()
    /**
     * Layout params of the highlight animation over table card 1, cached after the first build so
     * later calls skip the sizing step; pag2LayoutParams does the same for card 2.
     */
    private var pag1LayoutParams: RelativeLayout.LayoutParams? = null
    private var pag2LayoutParams: RelativeLayout.LayoutParams? = null
    /**
     * Chat panel built on the first renderAllView and only given the new room on later calls;
     * closeChatPop and renderBtn check isInitialized first.
     */
    lateinit var popChatGroupView: PopChatGroupView
    /**
     * Set when renderPlayersCardsNum meets a seat without funds data, so GameStartDataErrorEvent
     * is posted once until resetDataErrorSync clears the flag.
     */
    var mDataErrorSync = false
    /**
     * Index into posInfo that renderBtn reads to pick between the ready and cancel-ready buttons;
     * resetRenderData puts it back to 0.
     */
    var myPosition = 0
    /**
     * Null until renderNotReadyView builds the bottom bar; renderRoomCloseCountDown writes the
     * remaining kick seconds into it.
     */
    var tvCountdownBottom: TextView ?= null
    /**
     * Status text of the bottom bar, also built by renderNotReadyView; renderMatchBtn rewrites it
     * by match state and room type.
     */
    var tvBorke: TextView ?= null
    /**
     * 历史牌局
     */
    var cardHistoryView: CardHistoryView? = null
    /**
     * Bottom not-ready bar, built on the first renderNotReadyView call and reused afterwards;
     * renderMatchBtn changes its visibility.
     */
    var linear: LinearLayout? = null
    /**
     * Current audience mask, kept so a repeated renderGameAudienceNow removes the old mask before
     * adding a new one.
     */
    private var audienceMaskView: View? = null
    /**
     * 是否刚切入房间
     */
    var isFirstRender = true


    // Centers a 45dp square inside the given card view
    private fun clickablePagLayoutParams(imageView: ImageView): RelativeLayout.LayoutParams {
        // Reads the card view's current size, so it must run after layout: before that, width and
        // height are 0 and both margins turn negative. Example: a 100 px card with 45dp at density
        // 2 (90 px) gets margins of (100 - 90) / 2 = 5.
        val height = CardsUtil.dp2px(mContext, 45f)
        val width = height
        val layoutParams = RelativeLayout.LayoutParams(height, width)
        val ivWidth = imageView.width
        val ivHeight = imageView.height
        val marginStart = (ivWidth - width) / 2
        val marginTop = (ivHeight - height) / 2
        layoutParams.marginStart = marginStart
        layoutParams.topMargin = marginTop
        return layoutParams
    }


    /**
     * Builds a fresh filter list on each renderAllView call; the list is assigned to
     * coinfg.dataFilter.
     */
    private fun createDataFilters(): List<DanmakuDataFilter> = listOf(
        TypeFilter(),
        TextColorFilter(),
        UserIdFilter(),
        GuestFilter(),
        BlockedTextFilter { false },
        DuplicateMergedFilter()
    )

    /**
     * Empty list, so coinfg gets no layout filters.
     */
    private fun createLayoutFilters(): List<DanmakuLayoutFilter> = listOf(

    )

    /**
     * Formats an amount for the center panel. Below 10000 the number is shown as it is. Below
     * 100000000 it is shown in units of 10000, with at most two decimals rounded half up, followed
     * by the first escaped suffix. Larger amounts use units of 100000000 and the second suffix.
     * Examples: 25000 gives 2.5 plus the first suffix; 123456789 gives 1.23 plus the second.
     */
    private fun getCoin(userCoin: Long): String {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP)
        val toSelfGetStr = if (userCoin < 10000) {
            userCoin.toString()
        } else if (userCoin < 100000000) {
            // Float division. The pattern drops trailing zeros, so 30000 shows as 3, not 3.00.
            val toDouble = userCoin / 10000f
            "${decimalFormat.format(toDouble)}\u4e07"
        } else {
            val toDouble = userCoin / 1e8f
            "${decimalFormat.format(toDouble)}\u4ebf"
        }
        return toSelfGetStr
    }

    // Index of the seat with the smallest (flag) or largest amount in its price pop
    private fun getDarkGetterIndex(flag: Boolean): Int {
        // Scans every seat's pop text and skips any text without a 'w', such as an empty text or
        // the pass title. minCount starts at 100000, so an amount counts as the smallest only
        // below that. When no seat qualifies, both indexes stay 0 and seat 0 is returned.
        var maxCount = 0
        var minCount = 100000
        var maxIndex = 0
        var minIndex = 0
        for (i in mListSeats.indices) {
            val contains = getUserPopTextByIndex(i).text.toString().contains("w")
            if (!contains) continue

            // Parses the number in front of the 'w' written by the price pops, so '30w' gives 30.
            // Any other character left in the text makes toInt throw.
            val count = getUserPopTextByIndex(i).text.toString().replace("w", "").toInt()
            // Strict comparisons mean ties keep the earlier seat: amounts 30, 50, 50 give the
            // first 50 seat as max and the 30 seat as min.
            if (count > maxCount) {
                maxCount = count
                maxIndex = i
            }
            if (count < minCount) {
                minCount = count
                minIndex = i
            }
        }
        return if (flag) minIndex else maxIndex
    }

    // Index of the seat holding the second largest amount
    private fun getDarkGetterSecond(): Int {
        // Collects the amount of every priced seat and sorts the list ascending, so index size - 2
        // is the second largest. At least two seats must show a price. Example: 20, 50, 40 sorts
        // to 20, 40, 50, and the seat showing 40 is returned.
        val arrayList = ArrayList<Int>()
        var secondIndex = 0
        for (i in mListSeats.indices) {
            val contains = getUserPopTextByIndex(i).text.toString().contains("w")
            if (!contains) continue
            arrayList.add(getUserPopTextByIndex(i).text.toString().replace("w", "").toInt())
        }
        arrayList.sort()
        // The second pass returns the first seat in index order holding that amount. Ties count:
        // with 50, 50 at the top, the second largest is 50 and the first seat showing 50 wins.
        for (i in mListSeats.indices) {
            val boolean =
                getUserPopTextByIndex(i).text.toString().contains("w") && arrayList[arrayList.size - 2] == getUserPopTextByIndex(
                    i
                ).text.toString().replace("w", "").toInt()
            if (boolean) {
                secondIndex = i
                break
            }
        }
        return secondIndex
    }


    /**
     * Returns the price pop beside a seat. isLeft seats use the right pop, the others the left
     * pop. As a side step, the pop on the other side is set to alpha 0, so at most one pop per
     * seat shows. Index -1, which seat lookups return for a missing user, falls back to seat 0's
     * right pop and hides nothing.
     */
    private fun getUserPopByIndex(index: Int): View = if (index == -1) {
        mListSeats[0].rightPricePop
    } else {
        if (isLeft(index)) {
            mListSeats[index].leftPricePop.alpha = 0f
        } else {
            mListSeats[index].rightPricePop.alpha = 0f
        }
        if (isLeft(index)) {
            mListSeats[index].rightPricePop
        } else {
            mListSeats[index].leftPricePop
        }
    }

    /**
     * Same side choice as getUserPopByIndex, for the amount text, but alpha is left alone; -1 maps
     * to seat 0.
     */
    internal fun getUserPopTextByIndex(index: Int) = if (index == -1) mListSeats[0].rightText else {
        if (isLeft(index)) {
            mListSeats[index].rightText
        } else {
            mListSeats[index].leftText
        }
    }

    /**
     * Title line of the same pop, used for the fixed-price label and the pass label; -1 maps to
     * seat 0.
     */
    private fun getUserPopTitleTextByIndex(index: Int) =
        if (index == -1) mListSeats[0].rightTitleText else {
            if (isLeft(index)) {
                mListSeats[index].rightTitleText
            } else {
                mListSeats[index].leftTitleText
            }
        }

    /**
     * Hides the gold overlay of a seat view through the given renderer.
     */
    private fun openGoldViewAction(it: RoomViewRender, viewRoomUserBinding: View) {
        it.hideGoldView(viewRoomUserBinding)
    }

    /**
     * Swaps the face button's click for an empty handler and plays the face countdown PAG once.
     * When the PAG ends, renderRightView puts back the real chat click, then onEnd runs. The
     * button therefore does nothing while the animation plays.
     */
    private fun playFaceAnimate(context: Context, onEnd: () -> Unit) {
        mGameView.ivFace.setOnClickDelay(isShowTips = GameData.isAudience()) {}
        PagUtil.loadAnimation(context, "pag/face_count_down.pag", mGameView.facePag)
        PagUtil.playAnimation(mGameView.facePag, 1) {
            renderRightView(context)
            onEnd()
        }
    }

    /**
     * A null model recounts the colors from every user's won cards without rebuilding point lists;
     * the score board is then rebuilt.
     */
    private fun renderAllViewAction1(it: RoomViewRender, context: AppCompatActivity) {
        it.renderCurrentWinsCardsPartCount(context, null, 0, false)
        it.renderBoard(context)
    }

    /**
     * Redraws the microphone-off icons of all seats with non-temporary state.
     */
    private fun renderAllViewAction2(it: RoomViewRender) {
        it.renderUserRemoteInfo(false)
    }

    private fun renderCardClickablePagAction1(it: RoomViewRender) {
        // Gives the highlight PAG on table card 1 a centered 45dp square based on the card's
        // current size.
        it.pag1LayoutParams = it.clickablePagLayoutParams(it.mGameView.ivTableCard1)
        it.mGameView.pagCard1.layoutParams = it.pag1LayoutParams
    }

    private fun renderCardClickablePagAction2(it: RoomViewRender) {
        // Same as for card 1, sized over table card 2.
        it.pag2LayoutParams = it.clickablePagLayoutParams(it.mGameView.ivTableCard2)
        it.mGameView.pagCard2.layoutParams = it.pag2LayoutParams
    }

    /**
     * Animates card i of a deal from the deck point prePos. A 24x33dp copy is placed at prePos in
     * rootLayout and moved on a Bezier path over 1000 ms. When userRemoteCards is not empty it
     * goes to out card i. Otherwise it goes to the seat's card counter: myCardsPos for the seat
     * whose counter tag is 0, otherCardsPos for the others. The copy fades to 0.3, and for tag 0
     * it also grows 2.5 times.
     */
    private fun renderCardGiveAnimationAction(
        context: Context,
        prePos: IntArray,
        userRemoteCards: List<String>,
        i: Int,
        it: RoomViewRender,
        outCardList: Ref.ObjectRef<List<ImageView>>,
        htm: ViewMySetCardsBinding,
        myCardsPos: IntArray,
        otherCardsPos: IntArray,
        hitCardSeatId: Int,
        onEnd: () -> Unit
    ) {
        val iv = ImageView(context)
        val imageContainer = LinearLayout(context)
        // For audience users the container is drawn at alpha 0, so the flight runs unseen but its
        // end steps still happen.
        imageContainer.alpha = if (GameData.isAudience()) 0f else 1f


        val layoutParamsIvFrom = LinearLayout.LayoutParams(
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f)
        )
        val layoutParamsImgContainer = LinearLayout.LayoutParams(
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f)
        )


        // The image fills its container exactly, so it has no margins of its own.
        layoutParamsIvFrom.setMargins(
            0, 0, 0, 0
        )

        // Place the container at the start position on screen
        layoutParamsImgContainer.setMargins(
            prePos[0],
            prePos[1],
            ScreenUtil.getScreenWidth(context) - prePos[0] - CardsUtil.dp2px(context, 24f),
            ScreenUtil.getScreenHeight(context) - prePos[1] - CardsUtil.dp2px(context, 33f)
        )

        iv.scaleType = ImageView.ScaleType.FIT_XY
        // With no card ids the flying copy shows the card back; otherwise it shows the face of
        // card i.
        if (userRemoteCards.isEmpty()) {
            iv.setImageResource(R.mipmap.ic_game_card_bei)
        } else {
            iv.setImageResource(CardsUtil.getCardImgById(context, userRemoteCards.get(i)))
        }

        iv.layoutParams = layoutParamsIvFrom
        imageContainer.layoutParams = layoutParamsImgContainer


        imageContainer.addView(iv)
        it.mGameView.rootLayout.addView(imageContainer)

        // Target position of the out card, if there is one
        val tols = IntArray(2)
        // With no out cards, tols stays at 0,0 and is not used: the translation below then aims at
        // the seat counter.
        if (outCardList.element.isNotEmpty()) {
            outCardList.element.get(index = i).getLocationInWindow(tols);
            val layoutParams = outCardList.element.get(index = i).layoutParams
        }

        // Deltas measured from the start point. Example: prePos (100, 400) and an out card at
        // (300, 900) give a move of (200, 500). For tag 0 without cards, the target is myCardsPos
        // minus prePos instead.
        val translateAnimation = BezierAnimation(
            0f,
            if (userRemoteCards.isNotEmpty()) tols[0].toFloat() - prePos[0] else (if (htm.userCardNum.tag == 0) myCardsPos[0] else otherCardsPos[0]) - prePos[0].toFloat(),
            0f,
            if (userRemoteCards.isNotEmpty()) tols[1].toFloat() - prePos[1] else (if (htm.userCardNum.tag == 0) myCardsPos[1] else otherCardsPos[1]) - prePos[1].toFloat()
        )
        // The translation, fade and scale all last 1000 ms and keep their end state, so the copy
        // rests at the target, faded, until it is removed.
        translateAnimation.duration = 1000
        translateAnimation.fillAfter = true

        val alphaAnimation = AlphaAnimation(1.0f, 0.3f)
        alphaAnimation.duration = 1000
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true


        // The pivot is 0,0 relative to the view, so the card grows right and down from its
        // top-left corner.
        val scaleAnimation =
            ScaleAnimation(
                1f,
                2.5f,
                1f,
                2.5f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        scaleAnimation.duration = 1000
        scaleAnimation.fillAfter = true

        // The set runs on the image and the translation runs on its container, so the fade and
        // scale travel with the motion. True shares one interpolator across the set.
        val animationSet = AnimationSet(true)
        // Only the own seat's cards grow while flying
        if (htm.userCardNum.tag == 0) {
            // Only the seat with tag 0 gets the scale.
            animationSet.addAnimation(scaleAnimation)
        }
        animationSet.addAnimation(alphaAnimation)


        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Reveals out card i, which stays hidden until its flying copy lands on it.
            override fun onAnimationEnd(animation: Animation?) {
                if (outCardList.element.isNotEmpty()) {
                    outCardList.element.get(i).visibility = View.VISIBLE
                }
                val intArrayOf = IntArray(2);
                imageContainer.getLocationInWindow(intArrayOf)

                // Only the call for the last card removes its container and may fire onEnd. onEnd
                // needs the own seat (tag 0), a hit seat (hitCardSeatId not -1), and exactly four
                // cards.
                if (i == userRemoteCards.size - 1) {
                    if (userRemoteCards.isNotEmpty()) {
                        it.mGameView.rootLayout.removeView(imageContainer)
                        if (hitCardSeatId != -1 && htm.userCardNum.tag == 0) {
                            if (userRemoteCards.size == 4)
                                onEnd.invoke()
                        }
                    }
                }
            }
        })

        // The image and its container start together: the container carries the motion, the image
        // the fade and scale.
        iv.startAnimation(animationSet)
        imageContainer.startAnimation(translateAnimation)


    }

    /**
     * Places the send-comment button beside the bottom bar, starts the player, sets comment
     * visibility and wires the send button and the toggle. Only audience users see those two
     * buttons.
     */
    private fun renderDanmuView() {
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Based on the measured size of liBottomOperation. Before layout its size is 0, the right
        // margin becomes 0 and the bottom margin becomes minus half of 30dp.
        params.rightMargin = (mGameView.liBottomOperation.width * 0.9).toInt()
        params.bottomMargin = (mGameView.liBottomOperation.height - DensityUtil.dp2px(30f)) / 2
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        mGameView.tvSendDanmu.layoutParams = params

        mGameView.tvSendDanmu.setVisible(GameData.isAudience)
        mGameView.danmuView.danmakuPlayer?.start()

        // Comments show before a game (gameStatus 0) or for audience users; players in a running
        // game do not see them.
        coinfg.visibility = mRoomData.info.gameStatus == 0 || GameData.isAudience

        mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
        mGameView.danmuView.danmakuPlayer?.updatePlaySpeed(0.5f)

        mGameView.imgGameDanmu.setVisible(GameData.isAudience)
        // Opens a text dialog limited to 30 characters; the entered text goes to sendDanmu.
        mGameView.tvSendDanmu.setOnClickDelay {
            var commenEditDialog = CommenEditDialog(
                mContext, "输入文字发送弹幕", inputType = InputType.TYPE_CLASS_TEXT, maxLength = 30,
                call = { content -> sendDanmu(content) }
            )
            commenEditDialog.showDialog()
        }


        // The toggle gets a working click only when it is visible, which the line above ties to
        // audience mode; otherwise its click is replaced by an empty handler.
        if (mGameView.imgGameDanmu.visibility == View.VISIBLE) {
            mGameView.imgGameDanmu.setOnClickDelay {

                // Sets the icon for the state about to be entered, then flips coinfg.visibility
                // through updateDanmuConfig.
                mGameView.imgGameDanmu.setImageResource(if (!coinfg.visibility) R.mipmap.icon_danmu_open else R.mipmap.icon_danmu_close)
                updateDanmuConfig(!coinfg.visibility)
            }


        } else {
            mGameView.imgGameDanmu.setOnClickDelay { }
        }


    }

    /**
     * Flies the one or two table cards to the won-card list of the seat holding hostId. Cards
     * leave 100 + 100*i ms after the call, and each table card and its label hide as their copy
     * takes off. call runs when the copy of the last card ends. hostId must be seated:
     * indexOfFirst returns -1 otherwise, and mListSeatCards[-1] throws.
     */
    private fun renderGotCard(cardIds: List<String>, hostId: Long, call: () -> Unit) {
        // 卡片获取动画
        val context = mGameView.root.context
        var listCardView = getCardViewList()
        var listCardTextView = getCardTextViewList()
        mGameView.pagGot.setVisible(false)
        val arrayEnd = intArrayOf(0, 0)
        // 目标用户所在的座位
        val index = mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == hostId }
        when {
            // isLeft seats collect won cards in rightList and the others in leftList, the same
            // choice renderPlayersWinCards and renderOutCard make.
            isLeft(index) -> mListSeatCards[index].rightList.getLocationInWindow(
                arrayEnd
            )

            else -> mListSeatCards[index].leftList.getLocationInWindow(arrayEnd)

        }
        // At most two ids are supported, since only two table card views exist.
        for (i in cardIds.indices) {
            mHandler.postDelayed(
                {
                    //飞行
                    BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
                    // The start point is read inside the post, so it reflects the layout when that
                    // card actually leaves.
                    val startPos = intArrayOf(0, 0)
                    listCardView[i].getLocationInWindow(startPos)
                    val cardView = ImageView(context)
                    val cardContent = LinearLayout(context)
                    // Tag i + 1 marks the card's order; the end listener compares it to
                    // cardIds.size. With two cards, the second has tag 2 and triggers call.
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
                    // Places the copy at the table card's window position. Right and bottom
                    // margins take up the rest of the screen, so the copy keeps the table card's
                    // size.
                    params.setMargins(
                        startPos[0],
                        startPos[1],
                        ScreenUtil.getScreenWidth(context) - startPos[0] - listCardView[0].width,
                        ScreenUtil.getScreenHeight(context) - listCardView[0].height - startPos[1]
                    )
                    cardContent.addView(cardView)
                    mGameView.rootCardview.addView(cardContent)

                    // Ratio of the table card width to the 24dp reference card; the copy shrinks
                    // to a tenth of it. Example: a 48dp card gives 2, so it ends at 0.2 of its
                    // size.
                    val scale =
                        listCardView[0].width / CardsUtil.dp2px(context, 24f).toFloat()
                    // Goes to the won-card list's position, pulled up by 33dp, and for non-left
                    // seats also left by 24dp, the reference card size.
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

                    // The image carries scale and fade, while the container carries the move.
                    // False lets each animation keep its own interpolator.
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
                                // Every copy's container is removed at its end, the last one right
                                // after call.
                                mGameView.rootCardview.removeView(cardContent)
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }

                        }
                    )
                    // The table card and its label hide as soon as their copy starts flying.
                    listCardView[if (i != -1) i else 0].setVisible(false)
                    listCardTextView[if (i != -1) i else 0].setVisible(false)

                    cardView.startAnimation(set)
                    cardContent.startAnimation(translateAnimation)
                },
                100 + (if (i == -1) 0 else i) * 100L
            )


        }
    }

    /**
     * Shows the attention card for room types 1, 2, 3 and 5; every other type hides it.
     */
    private fun renderGuideAttention() {
        mGameView.cardRoomAttention.setVisible(
            mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 3 || mRoomData.info.roomType == 5
        )


    }

    /**
     * Plays the start animation three times, then runs playAnimaeEnd before clearing and hiding
     * the PAG view. The public overload plays a different file once and ends on a 2000 ms timer
     * instead.
     */
    private fun renderMatchSuccess(playAnimaeEnd: () -> Unit) {
        mGameView.pagMatchSuccess.setVisible(true)
        PagUtil.loadAnimation(mContext, "start_game_anim.pag", mGameView.pagMatchSuccess)
        PagUtil.playAnimation(
            mGameView.pagMatchSuccess, repeatCount = 3, call = {
                playAnimaeEnd()
                PagUtil.clearAnimation(mGameView.pagMatchSuccess)
                mGameView.pagMatchSuccess.setVisible(false)
            }

        )
    }

    /**
     * Shows or builds the bottom bar that tells a seated, unready player to wait. Audience users,
     * any step other than waiting to start, encrypted rooms and running games hide it. The first
     * call builds the bar: icon, countdown text and status text. Later calls only set its
     * visibility and move it back to the end of rlMyCardView.
     */
    private fun renderNotReadyView() {
        if (GameData.isAudience) {
            linear?.setVisible(false)
            return
        }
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
            // Removing and adding again puts the bar last among rlMyCardView's children, so it
            // draws above them.
            mGameView.rlMyCardView.removeView(linear)


            mGameView.rlMyCardView.addView(linear)
            return
        }
        // Reached only on the first call. The new views are kept in linear, tvCountdownBottom and
        // tvBorke for later updates.
        linear = LinearLayout(mGameView.rootCardview.context)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Anchors the bar to the bottom of its parent, 15dp up, across its full width.
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DensityUtil.dp2px(15F)
        linear?.orientation = LinearLayout.HORIZONTAL

        linear?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER

        linear?.layoutParams = params

        val iv = ImageView(mGameView.rootCardview.context)
        val imgParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            DensityUtil.dp2px(30F), DensityUtil.dp2px(26F)
        )
        imgParams.marginEnd = DensityUtil.dp2px(13F)
        imgParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        iv.layoutParams = imgParams

        iv.setImageResource(R.mipmap.icon_bigvioce)


        tvBorke = TextView(mGameView.rootCardview.context)
        tvCountdownBottom = TextView(mGameView.rootCardview.context)

        tvBorke?.text = "等待游戏开始"

        tvCountdownBottom?.textSize = 15f
        tvCountdownBottom?.setTextColor(Color.parseColor("#FF6D7B"))
        tvCountdownBottom?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        tvBorke?.textSize = 12f
        tvBorke?.setTextColor(Color.parseColor("#B9BAF2"))
        tvBorke?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvBorke?.isSingleLine = true
        linear?.addView(iv)

        linear?.addView(tvCountdownBottom)
        linear?.addView(tvBorke)

        mGameView.rlMyCardView.addView(linear)


    }

    /**
     * Listener factory used by renderTranslateAnimateEnd. When the set ends, it removes the flown
     * image from the overlay and increments the shared loopCount, which counts finished flights.
     */
    private val translateAnimateEndListener: (view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder) -> Animation.AnimationListener =
        fun(view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    frontView.view.removeView(view)
                    loopCount.element++
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            }
        }

    /**
     * Listener factory used by renderTranslateAnimateBase, with the same removal and count steps
     * as the end variant.
     */
    private val translateAnimateListener: (view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder) -> Animation.AnimationListener =
        fun(view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder): Animation.AnimationListener {

            return object : Animation.AnimationListener {

                override fun onAnimationEnd(p0: Animation?) {
                    frontView.view.removeView(view)
                    loopCount.element++
                }

                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}

            }
        }

    /**
     * Removes the flown card copy from rootCardview when its set ends.
     */
    private val onePriceOutCardListener: (render: RoomViewRender, view: ImageView) -> Animation.AnimationListener =
        fun(render: RoomViewRender, view: ImageView): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    render.mGameView.rootCardview.removeView(view)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
        }

    /**
     * Flies a half-size copy of card index from startLocation to endLocation. The copy fades to
     * 0.7 over 1000 ms and is removed by onePriceOutCardListener at the end. Both points are
     * window coordinates, written straight into the copy's x and y.
     */
    private fun renderOnePriceOutCardAnimation(
        context: Context,
        cardViews: Ref.ObjectRef<List<ImageView>>,
        index: Int,
        cardIds: MutableList<String>,
        render: RoomViewRender,
        startLocation: IntArray,
        endLocation: IntArray
    ) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
        val params = WindowManager.LayoutParams()
        val view = ImageView(context);
        // Half of the source table card's current width and height.
        params.width = cardViews.element[index].width / 2;
        params.height = cardViews.element[index].height / 2;
        view.setImageResource(CardsUtil.getCardImgById(context, cardIds[index]))
        view.setLayoutParams(params);
        render.mGameView.rootCardview.addView(view)
        view.setX(startLocation[0].toFloat())
        view.setY(startLocation[1].toFloat())
        val animationTranslate = TranslateAnimation(
            0F, (endLocation[0] - startLocation[0]).toFloat(),
            0F, (endLocation[1] - startLocation[1]).toFloat()
        )
        animationTranslate.setDuration(1000);
        animationTranslate.setFillAfter(false);
        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(false);

        val scaleXY: Float =
            (cardViews.element[index].getWidth() / CardsUtil.dp2px(
                context,
                24f
            ).toFloat()) / 1.0f / 10;

        val scaleAnimation = ScaleAnimation(
            1f,
            scaleXY,
            1f,
            scaleXY,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        val set = AnimationSet(false);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(onePriceOutCardListener(render, view))
        view.startAnimation(set)
    }


    /**
     * Listener with empty callbacks. renderOutCard2 removes its copy with a separate delayed post.
     */
    private val outCardListener2: (render: RoomViewRender, view: ImageView) -> Animation.AnimationListener =
        fun(render: RoomViewRender, view: ImageView): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
        }

    /**
     * Flies a 24x33dp copy of cardIds[index] from startLocation to endLocation, fading to 0.7 over
     * 1000 ms. A post removes the copy after 300 ms. After 1000 ms, rlOutCard hides when isUser
     * and is shown otherwise. cardIds must not be null, given the !! below.
     */
    private fun renderOutCard2(
        context: Context,
        cardIds: List<String>?,
        index: Int,
        render: RoomViewRender,
        startLocation: IntArray,
        endLocation: IntArray,
        isUser: Boolean
    ) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
        val params = WindowManager.LayoutParams()
        val view = ImageView(context);
        params.width = CardsUtil.dp2px(context, 24f)
        params.height = CardsUtil.dp2px(context, 33f)
        view.setImageResource(CardsUtil.getCardImgById(context, cardIds!![index]))
        view.setLayoutParams(params);
        render.mGameView.rootCardview.addView(view)
        view.setX(startLocation[0].toFloat())
        view.setY(startLocation[1].toFloat())
        val animationTranslate = TranslateAnimation(
            0F, (endLocation[0] - startLocation[0]).toFloat(),
            0F, (endLocation[1] - startLocation[1]).toFloat()
        )
        animationTranslate.setDuration(1000);
        animationTranslate.setFillAfter(true);
        val alphaAnimation = AlphaAnimation(1f, 0.7f)

        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        // The set and its parts all keep their end state, so the copy stays where the motion
        // leaves it until it is removed.
        val set = AnimationSet(true);
        set.setFillAfter(true)
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            outCardListener2(
                render,
                view
            )
        )

        view.startAnimation(set)
        render.mHandler.postDelayed({
            if (isUser) {
                render.mGameView.rlOutCard.setVisible(false)
            } else {
                if (render.mGameView.rlOutCard.visibility != View.VISIBLE) {
                    render.mGameView.rlOutCard.setVisible(true)
                }

            }

        }, 1000L)
        render.mHandler.postDelayed({
            render.mGameView.rootCardview.removeView(view)
        }, 300)

    }

    /**
     * Makes the label at index 1 opaque, so tvList needs at least two entries.
     */
    private fun renderPutCardAnimationFirst(tvList: MutableList<TextView>) {
        val putCardPriceTv = tvList[1]
        putCardPriceTv.alpha = 1F
    }

    /**
     * Makes the label at index fully opaque.
     */
    private fun renderPutCardAnimationAt(tvList: MutableList<TextView>, index: Int) {
        val putCardPriceTv = tvList[index]
        putCardPriceTv.alpha = 1F
    }

    /**
     * Fades every seat's price pop out over 2500 ms, then empties it and resets its color. Seats
     * whose user has status 2 or 3 keep their pop. posInfo must be at least as long as mListSeats.
     * getUserPopByIndex also hides the opposite pop of each seat.
     */
    private fun renderPutPricePopDismissAll(render: RoomViewRender, context: Context) {
        for (index in 0 until render.mListSeats.size) {
            // Seats whose user has status 2 or 3 keep their pop
            if (render.mRoomData.posInfo[index].userInfo?.status == 2 || render.mRoomData.posInfo[index].userInfo?.status == 3) {
                continue
            }
            render.showPopDismiss(
                render.getUserPopByIndex(index)
            ) {
                renderPutPricePopHide(render, index, context)
            };
        }
    }
    /**
     * Shows priceInfo as '<n>w' in a seat's pop. The title shows the fixed-price label only when
     * isThis and not isBigBlind. The lowest-priced seat (isPast) or highest-priced seat is
     * recolored by the same rule. That ranking reads the pop texts before this seat's new text is
     * written, so the new price only joins the ranking on the next call.
     */
    private fun renderPutPricePopShow(
        render: RoomViewRender,
        index: Int,
        isThis: Boolean,
        isBigBlind: Boolean,
        isPast: Boolean,
        priceInfo: Int,
        context: Context
    ) {
        render.getUserPopByIndex(index).alpha = 1F;
        render.getUserPopTitleTextByIndex(index).text = if (isThis && !isBigBlind) "定价" else ""
        render.getUserPopTextByIndex(index)
            .setTextColor(context.resources.getColor(if (isThis) R.color.read_dot_bg else R.color.color_4F4E93))
        render.getUserPopTextByIndex(render.getDarkGetterIndex(isPast))
            .setTextColor(context.resources.getColor(if (isThis && !isBigBlind) R.color.read_dot_bg else R.color.color_4F4E93))
        render.getUserPopTextByIndex(index).text = "${priceInfo}w"

    }

    /**
     * Hides a seat's pop, empties its amount and resets the amount color.
     */
    private fun renderPutPricePopHide(render: RoomViewRender, index: Int, context: Context) {
        render.getUserPopByIndex(index).alpha = 0F;
        render.getUserPopTextByIndex(index).text = "";
        render.getUserPopTextByIndex(index)
            .setTextColor(context.resources.getColor(R.color.color_4F4E93));
    }

    /**
     * When the chat panel reports a message, the face animation plays and a bubble appears at the
     * sender's seat. The face button opens the panel above itself, 32dp to the left. Audience
     * users in a room with banWheat 1 get a toast instead. playFaceAnimate calls this again when
     * its animation ends, which registers the same handlers afresh.
     */
    private fun renderRightView(context: Context) {
        popChatGroupView.call = { message: V2TIMMessage, isSend: Boolean ->
            playFaceAnimate(context) {}
            renderChatPop(context, message, null, null);
        }

        mGameView.ivFace.setOnClickDelay {
            if (mRoomData.info.banWheat == 1 && GameData.isAudience) {
                ToastUtils.show("观战且当前房间禁止文字聊天")
                return@setOnClickDelay
            }
            popChatGroupView.setPriority(BasePopupWindow.Priority.HIGH)
            popChatGroupView.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
            popChatGroupView.offsetX = -DensityUtil.dp2px(32f)
            popChatGroupView.showPopupWindow(it)

        }

    }
    /**
     * Plays the sparkle PAG once in a score row. index counts from 1 and selects child index - 1,
     * so it must lie within rvScore's child count.
     */
    private fun renderScoreBulingAnimation(context: Context, render: RoomViewRender, index: Int) {
        val path = "pag/pag_score_buling.pag"
        PagUtil.loadAnimation(
            context,
            path,
            render.mGameView.rvScore[index-1].findViewById<PAGView>(R.id.pag_buling)
        );
        PagUtil.playAnimation(render.mGameView.rvScore[index-1].findViewById<PAGView>(R.id.pag_buling), 1) {}
    }

    /**
     * Runs the hint button's own click handler, as if the user tapped it.
     */
    private fun renderTipsBtnClick(render: RoomViewRender) {
        render.mGameView.btnRemind.performClick()
    }


    /**
     * Centers view horizontally over startView and raises it one view height above the center,
     * then adds it to the overlay. It flies by the same offsets to endLocation with a random 400
     * to 800 ms duration and accelerating motion, fading to 0.7. The end listener removes it and
     * increments loopCount.
     */
    private fun renderTranslateAnimateBase(
        view: ImageView,
        startLocation: IntArray,
        startView: View,
        frontView: CommenCustomView.Builder,
        endLocation: IntArray,
        render: RoomViewRender,
        loopCount: Ref.IntRef,
        index: Int
    ) {
        // Example: start x 100, startView 80 wide and view 20 wide give x = 100 + 40 - 10 = 130.
        view.setX(startLocation[0].toFloat() + startView.width / 2 - view.layoutParams.width / 2);
        view.setY(startLocation[1].toFloat() + startView.height / 2 - view.layoutParams.height);
        frontView.view.addView(view);
        // The target uses the same centering at endLocation, minus the x and y just set, so the
        // view lands where it would start over a view of startView's size at endLocation.
        val animationTranslate = TranslateAnimation(
            0F,
            endLocation[0] + startView.width / 2 - view.layoutParams.width / 2 - view.x,
            0F,
            endLocation[1] + startView.height / 2 - view.layoutParams.height - view.y
        )

        val randomInt = render.getRondom(400, 800).toLong()

        animationTranslate.setDuration(randomInt);
        animationTranslate.setFillAfter(true);
        animationTranslate.setInterpolator(AccelerateInterpolator())


        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(randomInt);
        alphaAnimation.setFillAfter(true);
        val set = AnimationSet(true);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            translateAnimateListener(
                view,
                render,
                loopCount,
                index,
                frontView
            )
        )
        view.startAnimation(set);
    }

    /**
     * Like renderTranslateAnimateBase, but when isUser the view flies to the center of the screen
     * instead of endLocation. The remove and count steps run through translateAnimateEndListener.
     */
    private fun renderTranslateAnimateEnd(
        view: ImageView,
        startLocation: IntArray,
        startView: View,
        frontView: CommenCustomView.Builder,
        isUser: Boolean,
        endLocation: IntArray,
        render: RoomViewRender,
        loopCount: Ref.IntRef,
        index: Int

    ) {
        view.setX(startLocation[0].toFloat() + startView.width / 2 - view.layoutParams.width / 2);
        view.setY(startLocation[1].toFloat() + startView.height / 2 - view.layoutParams.width);
        frontView.view.addView(view);
        var animationTranslate: Animation
        if (isUser) {
            // Towards the centre of the screen
            animationTranslate =
                TranslateAnimation(
                    0F,
                    ScreenUtil.getScreenWidth() / 2 - view.x - view.layoutParams.width / 2,
                    0F,
                    ScreenUtil.getScreenHeight() / 2 - view.y - view.layoutParams.height / 2
                )
        } else {

            animationTranslate = TranslateAnimation(
                0F,
                endLocation[0] + startView.width / 2 - view.layoutParams.width / 2 - view.x,
                0F,
                endLocation[1] + startView.height / 2 - view.layoutParams.width - view.y
            )
        }

        val randomInt = render.getRondom(400, 800).toLong()
        animationTranslate.setDuration(randomInt);
        animationTranslate.setFillAfter(true);
        animationTranslate.setInterpolator(AccelerateInterpolator())
        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(randomInt);
        alphaAnimation.setFillAfter(true);
        val set = AnimationSet(true);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            translateAnimateEndListener(
                view,
                render,
                loopCount,
                index,
                frontView
            )
        )
        view.startAnimation(set);
    }


    /**
     * Hides both credit labels on every seat.
     */
    fun clearUserXinyong() {
        mListSeats.forEach {
            it.creditStatusLeftText.setVisible(false)
            it.creditStatusRightText.setVisible(false)
        }
    }

    /** Seats on the left side of the table get the credit tag on their right. */
    private fun showXingyongView(index: Int, credits: Int) {
        // Five- and six-seat tables treat indexes 0 to 2 as left and 3 to 5 as right; four-seat
        // tables use 0 and 1 against 2 and 3, the same split as isLeft. Other indexes show
        // nothing.
        if (mListSeats.size == 6 || mListSeats.size == 5) {
            when (index) {
                0 -> showXingyongViewLeftOrRight(index, true, credits)
                1 -> showXingyongViewLeftOrRight(index, true, credits)
                2 -> showXingyongViewLeftOrRight(index, true, credits)
                3 -> showXingyongViewLeftOrRight(index, false, credits)
                4 -> showXingyongViewLeftOrRight(index, false, credits)
                5 -> showXingyongViewLeftOrRight(index, false, credits)
            }
        } else {
            when (index) {
                0 -> showXingyongViewLeftOrRight(index, true, credits)
                1 -> showXingyongViewLeftOrRight(index, true, credits)
                2 -> showXingyongViewLeftOrRight(index, false, credits)
                3 -> showXingyongViewLeftOrRight(index, false, credits)
            }
        }

    }

    /**
     * Credit levels 0 and 1 use the bad background and 2 the not-bad one, each with 4dp by 1dp
     * padding and its own label. Any other level hides both labels. isLeft true writes the
     * right-hand label, false the left-hand one.
     */
    private fun showXingyongViewLeftOrRight(index: Int, isLeft: Boolean, credits: Int) {
        when (credits) {
            0 -> {
                if (isLeft) {
                    mListSeats[index].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusRightText.setVisible(true)
                    mListSeats[index].creditStatusRightText.text = "信用极差"
                } else {
                    mListSeats[index].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusLeftText.setVisible(true)
                    mListSeats[index].creditStatusLeftText.text = "信用极差"
                }
            }
            1 -> {
                if (isLeft) {
                    mListSeats[index].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusRightText.setVisible(true)
                    mListSeats[index].creditStatusRightText.text = "信用差"
                } else {
                    mListSeats[index].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusLeftText.setVisible(true)
                    mListSeats[index].creditStatusLeftText.text = "信用差"
                }
            }
            2 -> {
                if (isLeft) {
                    mListSeats[index].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[index].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusRightText.setVisible(true)
                    mListSeats[index].creditStatusRightText.text = "信用良"
                } else {
                    mListSeats[index].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[index].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].creditStatusLeftText.setVisible(true)
                    mListSeats[index].creditStatusLeftText.text = "信用良"
                }
            }
            else -> {
                mListSeats[index].creditStatusLeftText.setVisible(false)
                mListSeats[index].creditStatusRightText.setVisible(false)
            }
        }

    }

    /**
     * Detaches the won-card adapters, so the next renderPlayersWinCards attaches new ones as if
     * the lists were new.
     */
    fun clearUserWinsCardAdapter() {
        mListSeatCards.forEach {
            it.rightList.adapter = null
            it.leftList.adapter = null
        }
    }

    /**
     * 根据Id返回玩家对应的UserInfoBean
     */
    fun getUserInfoById(id: Long): UserInfoBean? {
        // Returns the first seat whose user has this id. Empty seats never match, and an unknown
        // id gives null.
        val model = mRoomData.posInfo.find {
            it.userInfo?.user_id == id
        }
        model?.let {
            return it.userInfo
        }
        return null
    }

    /**
     * Fades the view from fully opaque to clear over 2500 ms, then hides it and runs callback. Any
     * running animation is cleared first, so the new fade always starts at alpha 1.
     */
    private fun showPopDismiss(view: View, callback: () -> Unit) {
        if (view.animation != null) view.clearAnimation()
        view.alpha = 1f
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 2500
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                view.setVisible(false)
                callback.invoke()
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        view.startAnimation(alphaAnimation)
    }

    /**
     * Index in roomData.posInfo of the seat holding userId, or -1 when none does; that index also
     * selects the seat in mListSeats.
     */
    fun getUserSeatById(userId: Long, roomData: RoomDetailModel): Int {
        roomData.posInfo.forEachIndexed { index, posInfoModel ->
            posInfoModel.userInfo?.let {
                if (it.user_id == userId) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 根据座位顺序返回对应Seat
     */
    fun getSeatByIndex(index: Int): ViewRoomUserBinding {
        return mListSeats[index]
    }

    /**
     * 获取头像View 根据ID
     */
    fun findSeatAvatarViewById(userId: Long): View {
        // Matches the user id stored under R.id.seat_user on each avatar, and the last matching
        // seat wins. With no match the final !! throws, so callers must pass a seated user.
        var avatarView: ImageView? = null
        mListSeats.forEach {
            if (it.avatarImage.getTag(R.id.seat_user) != null && (it.avatarImage.getTag(R.id.seat_user) as Long) == userId) {
                avatarView = it.avatarImage
            }
        }
        return avatarView!!
    }

    /**
     * 返回本局游戏中最多资金的人
     */
    fun getMostlyMoneyUserId(model: GmSothebysSettleModel): Long {
        // The net of each score is incrFunds minus loanFunds, interest and deductionFunds, and the
        // last entry of the sorted nets is the maximum. Example: nets 30, 80, 80 return the user
        // of the last 80, since the second loop keeps overwriting. An empty score list throws on
        // index -1.
        val mostlyTmpList = mutableListOf<Int>()
        model.scores.forEach {
            val total = it.incrFunds - it.loanFunds - it.interest - it.deductionFunds
            mostlyTmpList.add(total)
        }
        mostlyTmpList.sort()
        var mostly = 0L
        model.scores.forEach {
            val total = it.incrFunds - it.loanFunds - it.interest - it.deductionFunds
            if (mostlyTmpList[mostlyTmpList.size - 1] == total) mostly = it.userId
        }
        return mostly
    }

    /**
     * 求出拍卖第一高的价格，获得人的位置
     */
    fun getDarkGetterPriceFirst(pricelist: List<OfferPriceShootPriceModel>): Int {
        // Returns an index into pricelist, not a seat. It is the first entry with the highest
        // price: prices 20, 50, 50 give 1. An empty list throws on index -1.
        var getterSeat = 0
        var tmpPriceList = mutableListOf<Int>()
        pricelist.forEach {
            tmpPriceList.add(it.price)
        }
        tmpPriceList.sort()
        for (index in pricelist.indices) {
            if (pricelist[index].price == tmpPriceList[tmpPriceList.size - 1]) {
                getterSeat = index
                break
            }
        }
        return getterSeat
    }

    /**
     * 求出拍卖第二高的价格，获得人的位置
     */
    fun getDarkGetterPriceSecond(pricelist: List<OfferPriceShootPriceModel>): Int {
        // The second highest by sorted position, so ties count: 50, 50, 20 sorts to 20, 50, 50,
        // size - 2 holds 50, and index 0 is returned. Needs at least two prices.
        var getterSeat = 0
        var tmpPriceList = mutableListOf<Int>()
        pricelist.forEach {
            tmpPriceList.add(it.price)
        }
        tmpPriceList.sort()
        for (index in pricelist.indices) {
            if (pricelist[index].price == tmpPriceList[tmpPriceList.size - 2]) {
                getterSeat = index
                break
            }
        }
        return getterSeat
    }

    /**
     * Adds a bar with the piggy-bank icon and the broke message to rootDialog. Each call adds
     * another bar; nothing in this class removes them.
     */
    private fun showBrokeView() {
        val layout = LinearLayout(mGameView.root.context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DensityUtil.dp2px(15f)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        layout.layoutParams = params
        val pigImage = ImageView(mGameView.root.context)
        val imageParams = LinearLayout.LayoutParams(DensityUtil.dp2px(30f), DensityUtil.dp2px(26f))
        imageParams.marginEnd = DensityUtil.dp2px(13f)
        imageParams.gravity = Gravity.CENTER
        pigImage.layoutParams = imageParams
        pigImage.setImageResource(R.mipmap.icon_money_pig)
        val brokeText = TextView(mGameView.root.context)
        brokeText.text = "\"很遗憾，你已经破产，无法继续参与本局游戏了哦\""
        brokeText.textSize = 12f
        brokeText.setTextColor(Color.WHITE)
        brokeText.setSingleLine(true)
        layout.addView(pigImage)
        layout.addView(brokeText)
        mGameView.rootDialog.addView(layout)
    }

    /**
     * GuidePopWindow is used when endGameCount is 6, otherwise GuidePopModernWindow. The guide
     * shows when the stored 'game_guide' flag is missing or false, and stays hidden once the flag
     * is true.
     */
    private fun showGuideView(context: Context) {
        val window: BasePopupWindow = if (GameData.endGameCount == 6) {
            GuidePopWindow(context)
        } else {
            GuidePopModernWindow(context)
        }
        if (getKeyFromMap<Boolean>("game_guide") == null) {
            window.showPopupWindow()
        } else {
            val guideShown = getKeyFromMap<Boolean>("game_guide") as Boolean?
            if (guideShown != null && !guideShown) {
                window.showPopupWindow()
            }
        }
    }

    /**
     * Sorts newCard in place, so the caller's list changes too, then renders the hand on one of
     * renderMyCards' animated paths.
     */
    fun addCardView(context: Context, newCard: MutableList<String>, call: () -> Unit) {
        newCard.sort()
        renderMyCards(context, newCard, false) {
            call.invoke()
        }
    }

    /**
     * Empty seats compare as id 0, so checkUserIsReady(0) answers with the first empty seat's
     * isReady. An id with no seat returns false.
     */
    fun checkUserIsReady(userId: Long): Boolean {
        val model = mRoomData.posInfo.find {
            (it.userInfo?.user_id ?: 0L) == userId
        }
        return model?.isReady ?: false
    }

    /**
     * -1 清除所有座位的出牌标记
     */
    fun clearUserPutCardFlag(context: Context, userId: Int) {
        // For -1, every flag also gets its left margin reset to 0, undoing the 20dp shift set by
        // renderPutCardFlag and renderHeadCountDown. Any other id must be seated: a -1 seat index
        // throws.
        if (userId == -1) {
            mListSeats.forEach { elem ->
                (elem.putCardFlagIcon.layoutParams as FrameLayout.LayoutParams).leftMargin = 0
                elem.putCardFlagIcon.setVisible(false)
            }
        } else {
            mListSeats[getUserSeatById(userId.toLong(), mRoomData)].putCardFlagIcon.setVisible(false)
        }
    }

    fun closeChatPop() {
        // Does nothing when the panel was never created.
        if (this::popChatGroupView.isInitialized) {
            popChatGroupView.dismiss()
        }
    }

    fun damuRelease() {
        // Stops and then releases the player bound to danmuView; does nothing before renderAllView
        // has set mGameView.
        if (this::mGameView.isInitialized) {
            mGameView.danmuView.danmakuPlayer?.stop()
            mGameView.danmuView.danmakuPlayer?.release()
        }
    }

    fun danmuPasue() {
        if (this::mGameView.isInitialized) {
            mGameView.danmuView.danmakuPlayer?.pause()
        }
    }

    fun danmuStart() {
        if (this::mGameView.isInitialized) {
            mGameView.danmuView.danmakuPlayer?.start()
        }
    }

    fun getRondom(min: Int, max: Int): Int {
        // value is drawn uniformly from min..max inclusive: with min 2 and max 5 each of 2 to 5
        // is equally likely. When min is above max, min is returned.
        val value = if (max >= min) Random().nextInt(max - min + 1) + min else min
        if (value > max) {
            return max
        }
        return if (value >= min) value else min
    }

    /**
     * 返回比value大的个数加一，即排名
     */
    fun getSortIndex(value: Int, list: List<Int>): Int {
        // Equal values do not raise the rank: 5 in [9, 5, 5, 3] has one larger value and ranks 2.
        var rank = 1
        list.forEach {
            if (it > value) rank++
        }
        return rank
    }


    /**
     * 根据userId获取座位号，seatId是服务器上的返回的座位号，返回seatId+1
     * @param userId 用户id
     * @param roomData [RoomDetailModel]房间数据源
     */
    fun getUserSeatNumberById(userId: Long, roomData: RoomDetailModel): Int {
        // Uses the server pos field, not the list index. An unknown user counts as pos 0 and gives
        // 1, the same as the user at pos 0.
        val seatId = roomData.posInfo.firstOrNull { it?.userInfo?.user_id == userId }?.pos ?: 0
        return seatId.plus(1)
    }

    /**
     * 押底
     */
    fun goToBank(list: List<View>) {
        // The bank animation plays only when there are views to animate; the coin flights below
        // run in any case.
        if (list.isNotEmpty()) {
            /**播放押底的动画**/
            playAndGetBanKView()
        }
        // Ten icons per listed view fly on the isSame path between each view and the center
        // countdown text, with isAnalyzeTo true.
        val anim = mGameView.tvCardCountDown
        // 移动动画
        renderTranslateAnimate(anim, list, 10, true, true)
    }

    /**
     * 初始化显示
     */
    fun hiddenUserCard() {
        // Resets every seat's card counter to 0 and hides it. It also hides both table cards,
        // their labels, the value panel and the give-up button, and shows the countdown area.
        mGameView.apply {
            for (card in mListSeatCards) {
                card.userCardNum.text = "0"
                card.userCardNum.setVisible(false)
            }
            rlOutCard.setVisible(false)
            ivTableCard1.setVisible(false, true, R.id.card_img)
            ivTableCard2.setVisible(false, true, R.id.card_img2)
            tvTableCard1.setVisible(false)
            tvTableCard2.setVisible(false)
            rlCardCountDown.setVisible(true)
            rlTableCardValue.setVisible(false)
            btnGiveup.setVisible(false)
        }
    }

    fun hideGoldView(viewRoomUserBinding: View) {
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(false)
        (viewRoomUserBinding.findViewById<FrameLayout>(R.id.rl_avatar)).foreground = null
    }

    /**
     * Four-seat rooms count indexes 0 and 1 as left, larger rooms 0 to 2. The size comes from
     * mListSeatCards after renderAllView trims it. Example: with five seats, index 2 is left and 3
     * is right.
     */
    fun isLeft(currentSeatNum: Int): Boolean {
        return currentSeatNum < if (mListSeatCards.size == 4) 2 else 3
    }

    /**
     * 显示+-金币
     */
    fun openGoldView(viewRoomUserBinding: View, gold: Int, ) {
        // Positive amounts get a plus sign, zero and negatives none: 30 gives '+30w', -30 gives
        // '-30w', 0 gives '0w'. A post hides the overlay again after 3000 ms.
        viewRoomUserBinding.findViewById<TextView>(R.id.tv_gold).text =
            if (gold > 0) "+" + gold.toString() + "w" else gold.toString() + "w"
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(true)
        mHandler.postDelayed({
            hideGoldView(viewRoomUserBinding)
        }, 3000)
    }

    /**
     * 播放押底动画
     */
    fun playAndGetBanKView(): PAGView {
        // Adds a 268dp PAG view at the center of the top activity's content view and plays it
        // once; the end callback removes and stops it. The top activity must exist here, and the
        // returned view is already attached.
        val pagView = PAGView(ActivityUtils.getTopActivity())
        pagView.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(268.0f), DensityUtil.dp2px(268.0f))
        ActivityUtils.getTopActivity()
            .window
            .decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .addView(pagView, -1)
        pagView.x = (ScreenUtil.screenWidth() / 2.0f - (pagView.layoutParams.width / 2).toFloat())
        pagView.y =
            (ScreenUtil.screenHeight() / 2.0f - (pagView.layoutParams.height / 2).toFloat())
        PagUtil.loadAnimation(pagView.context, "pag/bank.pag", pagView, 2)
        PagUtil.playAnimation(pagView, 1) {
            ActivityUtils.getTopActivity()
                .window
                .decorView
                .findViewById<ViewGroup>(android.R.id.content).removeView(pagView)
            pagView.stop()
        }
        return pagView
    }

    /**
     * 播放Svga
     */
    fun playSvgaAnimation(
        imageViewFly: ImageView,
        cmdRoomGiftBean: ScriptRoomGiftParam,
        locationStart: IntArray,
        frontView: CommenCustomView.Builder
    ) {
        // Fades imageViewFly from opaque to clear over 500 ms, then clears its animation and sets
        // it to GONE.
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.fillAfter = true
        animation.duration = 500 // 动画持续时间，500毫秒
        // 动画结束监听
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                imageViewFly.clearAnimation()
                imageViewFly.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // 开始动画
        imageViewFly.startAnimation(animation)
    }

    /**
     * 移除
     * @param userId 想移除userId的手牌
     * @param removes 要移除的牌
     */
    fun removeCardView(context: Context, userId: Long, removes: MutableList<String>) {
        // Removes cards from a user's hand in two places. When that hand is on this screen (the
        // own hand as a player, or the watched user's hand as audience), the matching card views
        // leave rlMyCardsZone. The stored hand in GameData.mDataUserHandCard shrinks too. The
        // remaining views are then relit, or dimmed after going broke, and moved to the slot
        // positions for the new count.
        removes.sortedBy { it }
        val isSelf = UserUtil.mUserInfo != null && userId == UserUtil.mUserInfo!!.user_id
        if (isSelf && !GameData.isAudience() || (userId == GameData.lookUserId && GameData.isAudience())) {
            val indexs = arrayListOf<Int>()
            for (index in 0 until removes.size) {
                val cardBrand =
                    GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.indexOf(
                        removes[index]
                    )
                // A card missing from the stored hand is skipped for a player. An audience user
                // falls back to the card's position in removes.
                if (cardBrand != null && cardBrand >= 0) {
                    indexs.add(cardBrand)
                } else {
                    if (GameData.isAudience()) {
                        indexs.add(index)
                    }
                }
            }
            // Highest index first, so earlier removals do not shift later ones. Example: indexes 2
            // and 5 in an eight-card zone remove the sixth view, then the third.
            indexs.sort()
            indexs.reverse()
            for (index in indexs) {
                (mGameView.rlMyCardsZone).also {
                    if (it.children.count() > 0) {
                        // Index must be below the child count, or the lookup throws.
                        val cardView = it.children.toList()[index]
                        cardView.clearAnimation()
                        (mGameView.rlMyCardsZone).removeView(cardView)
                    }
                }
            }
        } else {
            // 不显示手牌的玩家只从数据中按顺序移除
            for (index in 0 until removes.size) {
                // Both branches drop the first stored card once per removal, so the hand shrinks
                // by removes.size. A missing hand moves on with continue. Exceptions, such as
                // removing from an empty list, are caught and ignored.
                try {
                    if (GameData.isAudience()) {
                        GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.removeAt(0)
                            ?: continue
                    } else {
                        GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.removeAt(0)
                            ?: continue
                    }
                } catch (e: Exception) {

                }
            }
            return
        }
        // With the views gone, the stored hand shrinks too: audience users drop cards from the
        // front, while players remove each card by its id.
        for (index in 0 until removes.size) {
            try {
                if (GameData.isAudience()) {
                    GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.removeAt(0)
                        ?: continue
                } else {
                    GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.remove(
                        removes[index]
                    ) ?: continue
                }
            } catch (e: Exception) {

            }

        }
        // Read after the stored hand has shrunk, so the slot count matches the cards left.
        val cardCount =
            if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.handBrands?.size
                ?: 0 else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.handBrands?.size ?: 0
        val listLocations = CardsUtil.getCardPositionBySize(
            context,
            cardCount
        )
        (mGameView.rlMyCardsZone).children.toList().also {
            if (it.isNotEmpty()) {
                repeat(it.size) { index ->
                    if (!GameData.isGameFail()) CardsUtil.changeLight(
                        it[index] as ImageView,
                        0
                    ) else CardsUtil.changeLight(it[index] as ImageView, -100)
                    // Views and slots are matched by index, which requires the view count to equal
                    // the stored hand size.
                    if (listLocations.isNotEmpty()) {
                        it[index].x = listLocations[index].toFloat()
                    }
                }
            }
        }
    }

    /**
     * Full redraw of the table, needed before any other render call, and mHandler must be set
     * already. It stores the inputs, creates or refreshes the chat panel, the danmaku player and
     * its config, and rebuilds the seat lists for the room size. It then renders each part in a
     * fixed order. Some parts run again 150 ms and 1000 ms later through mHandler.
     */
    fun renderAllView(context: AppCompatActivity, gameView: ActivityGameBinding, roomData: RoomDetailModel){
        this.mRoomData = roomData
        this.mGameView = gameView
        this.mContext = context 
        // The chat panel is built once per renderer; later calls only hand it the new room.
        if(!::popChatGroupView.isInitialized){
            popChatGroupView = PopChatGroupView(context,roomData)
        }else{
            popChatGroupView.updateRoom(roomData)
        }

        if (danmuPlayer == null) {
            danmuPlayer = DanmakuPlayer(SimpleRenderer()).apply {
                bindView(mGameView.danmuView)
            }
        }
        if (!::coinfg.isInitialized) {
            coinfg = DanmakuConfig()
        }
        coinfg.apply {
            isBold = true
            dataFilter = createDataFilters()
            layoutFilter = createLayoutFilters()
        }
        RoomUtils.setViewRender(this)
        // Room type 5 never shows the guide.
        if(roomData.info.roomType != 5){
            showGuideView(context)
        }

        // Rebuilt on every call, since an earlier call may have removed seats for a smaller room.
        mListSeats.clear()
        mListSeatCards.clear()
        if (mListSeats.size == 0) {
            // Order seat2, seat1, seat0, seat5, seat4, seat3: indexes 0 to 2 are what isLeft calls
            // left and 3 to 5 the rest.
            mListSeats.add(mGameView.seat2)
            mListSeats.add(mGameView.seat1)
            mListSeats.add(mGameView.seat0)
            mListSeats.add(mGameView.seat5)
            mListSeats.add(mGameView.seat4)
            mListSeats.add(mGameView.seat3)
        }
        if (mListSeatCards.size == 0) {
            mListSeatCards.add(mGameView.seatCard2)
            mListSeatCards.add(mGameView.seatCard1)
            mListSeatCards.add(mGameView.seatCard0)
            mListSeatCards.add(mGameView.seatCard5)
            mListSeatCards.add(mGameView.seatCard4)
            mListSeatCards.add(mGameView.seatCard3)
        }
        //四人房时隐藏并移除两个空座位
        if (mRoomData.posInfo.size == 4) {
            // Bindings 1 and 4 show the closed-seat avatar with an empty click and no name, number
            // or flags.
            mListSeats[1].userNameSexLayout.setVisible(false)
            mListSeats[1].numText.setInVisible(false)
            mListSeats[1].statusFlagIcon.setInVisible(false)
            mListSeats[1].readyFlagIcon.setInVisible(false)
            mListSeats[1].ownerIcon.setVisible(false)
            mListSeats[1].headAvatarLayout.setOnClickDelay {}
            mListSeats[1].avatarImage.load(R.mipmap.ic_close_player)
            mListSeats[4].userNameSexLayout.setVisible(false)
            mListSeats[4].numText.setInVisible(false)
            mListSeats[4].statusFlagIcon.setInVisible(false)
            mListSeats[4].readyFlagIcon.setInVisible(false)
            mListSeats[4].ownerIcon.setVisible(false)
            mListSeats[4].headAvatarLayout.setOnClickDelay {}
            mListSeats[4].avatarImage.load(R.mipmap.ic_close_player)
            // removeAt shifts the list, so removeAt(3) after removeAt(1) drops what was index 4:
            // entries 0 to 5 become 0, 2, 3, 5. Both lists are trimmed the same way so their
            // indexes stay aligned.
            mListSeatCards.removeAt(1)
            mListSeatCards.removeAt(3)
            mListSeats.removeAt(1)
            mListSeats.removeAt(3)
        }
        if (mRoomData.posInfo.size == 5) {
            // Five-seat rooms close the last binding, seat3 at index 5, and remove it from both
            // lists.
            mListSeats[5].statusFlagIcon.setInVisible(false)
            mListSeats[5].readyFlagIcon.setInVisible(false)
            mListSeats[5].userNameSexLayout.setVisible(false)
            mListSeats[5].ownerIcon.setVisible(false)
            mListSeats[5].headAvatarLayout.setOnClickDelay {}
            mListSeats[5].numText.setInVisible(false)
            mListSeats[5].avatarImage.load(R.mipmap.ic_close_player)
            mListSeatCards.removeAt(5)
            mListSeats.removeAt(5)
        }

        renderGuideAttention()
        renderAudience(context, true)
        renderPopBtn(context, false) {}
        clearUserXinyong()
        renderUsersInfo(context)
        renderTopView(context)
        renderRoomBasicInfo()
        renderBtn()
        renderCenterView()//中间显示底牌
        renderCardView()//渲染手牌
        // renderRv runs only on the first pass because it adds item decorations, and each later
        // call would add another set of overlapping offsets.
        if (isFirstRender) {
            renderRv(context)//渲染记分板
            isFirstRender = false
        }
        renderScore(context, null)
        renderRightView(context)
        // The first call passed false; 150 ms later the pop button is shown (true) and the card
        // history reset again.
        mHandler.postDelayed(
            {
                renderPopBtn(context, true) {}

                renderCardHistory()
            }, 150
        )
        gameView.apply {
            // Room type 6 always shows the banned-sound icon. Other rooms read the stored
            // 'sound_open' flag, which defaults to true, to pick open or closed.
            ivMusic.setImageResource(
                if (roomData.info.roomType == 6) R.mipmap.ic_ban_sound//竞猜房一直关麦
                else if (getKeyFromMap("sound_open", true)!!) R.mipmap.ic_game_music_open
                else R.mipmap.ic_game_music_close
            )
        }
        renderGameAudienceNow(context) //观众头像
        // Room type 1 never shows the not-ready bar.
        if (mRoomData.info.roomType != 1) renderNotReadyView()//未准备界面
        // Checks GameData.isOpenFloatView after 1000 ms, using the value it has at that time.
        mHandler.postDelayed(
            {
                if (GameData.isOpenFloatView) {
                    renderGameFloatView(mContext!!, mRoomData)
                }
            }, 1000
        )
        renderDanmuView()
        // Also run in the 150 ms post. The view is created only once; later calls reset its state
        // and visibility.
        renderCardHistory()
        renderMatchBtn(false)
    }

    fun renderAudience(gameActivity: Context, isShow: Boolean, bean: UserInfoBean? = null) {
        // Shows the audience entry when isShow and the room is not type 6. The watcher count is
        // written only when obUsers is present.
        mGameView.liAudience.setInVisible(mRoomData.info.roomType != 6 && isShow)
        // 观众人数
        if (mRoomData.obUsers != null) {
            mGameView.tvGameAudienceCount.text = mRoomData.obUsers.size.toString()
        }
    }

    /**
     * Shows the attention card only in round 2 of room types 1, 2 and 5. It then attaches a new
     * ScoreBoardAdapter over GameData.mDataRoundInfo, replacing any earlier one.
     */
    fun renderBoard(context: Context) {
        mGameView.cardRoomAttention.setVisible(
            (mRoomData.info.roomType == 1 || mRoomData.info.roomType == 2 || mRoomData.info.roomType == 5) && mRoomData.info.rounds == 2
        )
        mGameView.rvScoreBorad.adapter =
            ScoreBoardAdapter(context, this, GameData.mDataRoundInfo)
    }

    /**
     * 底部按钮功能
     */
    fun renderBtn(model: RoomDetailModel? = null) {

        // gameStatus 0 means waiting for a game; any other value means a game is running.
        mGameView.llBtns.setVisible(mRoomData.info.gameStatus == 0)
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) mGameView.tvStepRemind.clearAnimation()
        mGameView.liChating.setVisible(mRoomData.info.roomType != 6 && (mRoomData.info.gameStatus == 0 || GameData.isAudience()))
        mGameView.tvStepRemind.setVisible(GameData.mDataGameStep != GameStep.GAME_WAIT_START)

        //准备
        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
        } else if (mRoomData.posInfo.size > 0) {
            mGameView.btnReady.setVisible(
                mRoomData.info.gameStatus == 0 && !(mRoomData.posInfo[myPosition].isReady)
            )
            mGameView.btnCancelReady.setVisible(
                mRoomData.info.gameStatus == 0 && mRoomData.posInfo[myPosition].isReady
            )
        } else {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
        }

        //邀请。游戏开始按钮会消失
        mGameView.btnInvite.setVisible(
            mRoomData.info.roomType != 6 &&
                    mRoomData.info.gameStatus == 0 && mRoomData.info.roomType != 1
        )
        //出牌
        mGameView.btnPutCard.setVisible(mRoomData.info.gameStatus != 0)
        //提示
        mGameView.btnRemind.setVisible(
            mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 ||
                    mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
        )

        // Audience mode overrides everything above and also hides the voice button.
        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnInvite.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
            mGameView.btnPutCard.setVisible(false)
            mGameView.btnRemind.setVisible(false)
            mGameView.ivVoice.setVisible(false)
        }


        //聊天界面的入口更新UI
        if (::popChatGroupView.isInitialized && model != null) {
            // The chat panel gets the new state only when a model is passed and the panel exists.
            popChatGroupView.updateState(model)
        }
    }

    /**********************************************游戏界面公共操作 region*************************************************/
    /**
     * 设置卡牌是否高亮
     */
    fun renderCardClickable(model: GmSothebysPlayCardsRetModel) {
        // Highlights the table cards only in room types 1 and 2, before round 4, and while the
        // five color counters sum to less than 4.
        if (GameData.roomType == 1 || GameData.roomType == 2) {
            if (GameData.currentround < 4 && (GameData.colorBlankCount + GameData.colorBlueCount + GameData.colorGreenCount + GameData.colorRedCount + GameData.colorYellowCount) < 4) {
                renderCardClickablePag(model.brands.size, true)
            }
        }
    }

    /**
     *  设置卡牌是否高亮
     */
    fun renderCardClickablePag(size: Int, isShow: Boolean) {
        // Showing plays the highlight on card 1, and on card 2 as well when size is at least 2.
        // Hiding removes each highlight only if it is visible.
        if (isShow) {
            if (pag1LayoutParams == null) {
                // The params are built inside post so the card's measured size is known. They are
                // cached, so this only happens once per renderer.
                mGameView.ivTableCard1.post {
                    pag1LayoutParams = RelativeLayout.LayoutParams(mGameView.ivTableCard1.width, mGameView.ivTableCard1.height)
                    pag1LayoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                    mGameView.pagCard1.layoutParams = pag1LayoutParams
                }
            }
            mGameView.pagCard1.setVisible(true)
            PagUtil.loadAnimation(mContext, "pag/card_click.pag", mGameView.pagCard1, 0)
            PagUtil.playAnimation(mGameView.pagCard1, 0)

            if (size >= 2) {
                if (pag2LayoutParams == null) {
                    mGameView.ivTableCard2.post {
                        pag2LayoutParams = RelativeLayout.LayoutParams(mGameView.ivTableCard2.width, mGameView.ivTableCard2.height)
                        pag2LayoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                        mGameView.pagCard2.layoutParams = pag2LayoutParams
                    }
                }
                mGameView.pagCard2.setVisible(true)
                PagUtil.loadAnimation(mContext, "pag/card_click.pag", mGameView.pagCard2, 0)
                PagUtil.playAnimation(mGameView.pagCard2, 0)
            }
        } else {
            if (mGameView.pagCard1.isVisible) {
                PagUtil.removeAnimation(mGameView.pagCard1)
                mGameView.pagCard1.setVisible(false)
            }
            if (mGameView.pagCard2.isVisible) {
                PagUtil.removeAnimation(mGameView.pagCard2)
                mGameView.pagCard2.setVisible(false)
            }
        }
    }

    /**
     * 切牌动画
     */
    fun renderCardGiveAnimation(
        context: Context,
        newCard: List<String>,
        giveNumber: Int,
        call: () -> Unit
    ) {
        // Audience users get no sound but still see the deal.
        if (!GameData.isAudience) {
            BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_PUSH_CARD)
        }
        // Deck start point: the window location of ivStartCard plus a fixed offset of 12 and 28
        // pixels.
        val loc = intArrayOf(0, 0)
        mGameView.ivStartCard.getLocationInWindow(loc)
        loc[0] += 12
        loc[1] += 28


        // Finds the views of the new cards by matching GameData.myHandCard order to child order,
        // so the zone's children must mirror myHandCard already.
        val myCardsItems = mutableListOf<ImageView>()
        if (newCard.isNotEmpty()) {
            for (index in 0 until GameData.myHandCard.size) {
                if (newCard.contains(GameData.myHandCard[index])) {
                    val cardView = mGameView.rlMyCardsZone.children.toList()[index] as ImageView
                    myCardsItems.add(cardView)
                }
            }
        }
        var seatCardIndex = 0
        mListSeatCards.forEach {
            // Each card counter is tagged with its seat index; renderCardGiveAnimationAction
            // treats tag 0 as the own seat.
            it.userCardNum.tag = seatCardIndex
            val locCardNum = intArrayOf(0, 0)
            val loc2 = intArrayOf(0, 0)
            it.userCardNum.setVisible(true)
            it.userCardNum.getLocationInWindow(locCardNum)
            mGameView.ivMyCardsUnstart.getLocationInWindow(loc2)

            var mGiveNumber = giveNumber
            // Left-side targets move 6dp right and right-side targets 12dp left of their counters.
            val isLeft = isLeft(seatCardIndex)
            if (isLeft) {
                locCardNum[0] += CardsUtil.dp2px(context, 6f)
            } else {
                locCardNum[0] -= CardsUtil.dp2px(context, 12f)
            }
            // The own-hand target x is fixed at the screen center minus 35dp, whatever
            // ivMyCardsUnstart's own x is.
            loc2[0] = ScreenUtil.getScreenWidth(context) / 2 - CardsUtil.dp2px(context, 35f)
            seatCardIndex++
            for (g in 0 until mGiveNumber) {
                // Each seat gets giveNumber flights, card g leaving 100 + 100*g ms after the call,
                // and all seats deal in parallel. Example: 10 cards start their last flight at
                // 1000 ms.
                mHandler.postDelayed(
                    CardFlyRunnable(
                        context,
                        loc,
                        newCard,
                        g,
                        this,
                        myCardsItems,
                        it,
                        loc2,
                        locCardNum,
                        mGiveNumber,
                        call
                    ), 100 + g * 100L
                )
            }
        }

    }
    /**
     * Creates the 108x54dp history view once, adds it to rootCardview and moves it to
     * rlTableCardValue's window position as read at that moment. Every call resets its state and
     * hides it for audience users.
     */
    fun renderCardHistory() {
        if (cardHistoryView == null) {
            cardHistoryView = CardHistoryView(ActivityUtils.getTopActivity(), null)
            val layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(108F), DensityUtil.dp2px(54F))
            layoutParams.topMargin = DensityUtil.dp2px(5f)
            cardHistoryView?.run {
                this.layoutParams = layoutParams
                mGameView.rootCardview.addView(this)
            }

            val loc2 = intArrayOf(0, 0)
            mGameView.rlTableCardValue.getLocationInWindow(loc2) // 获取在窗口内的坐标
            cardHistoryView?.run {
                translationX = loc2[0].toFloat()
                translationY = loc2[1].toFloat()
            }
        }

        mRoomData.run {
            cardHistoryView?.run {
                initStatue()
                setVisible(!GameData.isAudience)
            }
        }
    }

    /**
     * 切牌后渲染手牌显示
     */
    fun renderCardView() {
        // Before a game only the back stack shows, during a game only the card area. Audience
        // users get the stack at alpha 0.
        mGameView.ivMyCardsUnstart.setVisible(mRoomData.info.gameStatus == 0)// 座位没牌
        mGameView.rlMyCardView.setVisible(mRoomData.info.gameStatus != 0) //座位显示扣牌
        mGameView.ivMyCardsUnstart.alpha = if (GameData.isAudience) 0f else 1f
    }

    /**
     * 房间基础信息
     */
    @SuppressLint("SetTextI18n")
    fun renderCenterView() {
        // gameStatus 0 shows the unstarted center, any other value the table cards.
        mGameView.rlTableCard.setInVisible(mRoomData.info.gameStatus != 0)
        mGameView.rlTableUnstart.setInVisible(mRoomData.info.gameStatus == 0)

        // Room type 6 shows the multiplier and the fee, formatted by getCoin. Other rooms show the
        // password and voice states and reset the card countdown to '0s'.
        if (mRoomData.info.roomType == 6) {
            mGameView.tvGameType.text = if (mRoomData.info.gameMode != 0) "决战苏富比" else "现代艺术"
            mGameView.tvSecurityTimes.text = "倍数"
            mGameView.tvGamePlayers.text = "${mRoomData.posInfo.size}人"
            mGameView.tvGameLoan.text = "${mRoomData.info.times}倍场"
            mGameView.imgTimes.setVisible(true)
            mGameView.tvServiceMic.text = "服务费"
            mGameView.tvGameMic.text = getCoin(mRoomData.info.tickets)
        } else {
            mGameView.tvGameType.text = if (mRoomData.info.gameMode != 0) "决战苏富比" else "现代艺术"
            mGameView.tvGamePlayers.text = "${mRoomData.posInfo.size}人"
            mGameView.tvGameLoan.text = if (mRoomData.info.isEncrypt) "密码房" else "无密码房"
            mGameView.tvGameMic.text = if (mRoomData.info.banWheat == 1) "关闭语音" else "开启语音"
            mGameView.tvCardCountDown.text = "0s"
        }
    }

    /**
     * 聊天模块。加入TextMessage 跟 Custom两种消息
     */
    fun renderChatPop(
        context: Context,
        item: V2TIMMessage?,
        userId: Long?,
        content: String?
    ) {
        // With item, the custom message payload is read as UTF-8 JSON into GroupChatBean. Its text
        // is shown as a bubble at the sender's seat, and fast messages from a seated sender also
        // play a voice line. With only userId, content is shown at that user's seat and must not
        // be null. Seats with no user tag are skipped.
        mListSeats.forEach {
            if (it.avatarImage.getTag(R.id.seat_user) != null) {
                if (item != null) {
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == item.sender.toLong()) {
                        val bean: GroupChatBean =
                            JsonUtils.fromJson(
                                JSONObject(
                                    String(
                                        item.customElem.data,
                                        Charsets.UTF_8
                                    )
                                ).toString(), GroupChatBean::class.java
                            ) //来自群聊消息
                        val message = bean.param.textMessag
                        val popNewMsg = PopChat(context)
                        popNewMsg.showByView(it.root, message)
                        val userInfo = getUserInfoById(item.sender.toLong())
                        if (userInfo != null) {
                            if (bean.customType == "custom_msg_room_fast_msg") {
                                BgmUtils.playChatEffect(message, userInfo.gender)
                            }
                        }
                    }
                } else if (userId != null) {
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == userId) {
                        val popNewMsg = PopChat(context)
                        popNewMsg.showByView(it.root, content!!)
                    }
                }
            }
        }
    }

    /**
     * 清空所有 桌面状态
     */
    fun renderClearTableInfo(endTime: Int) {
        mGameView.ivTableCard1.setVisible(false, true, R.id.card_img)// 设置不可见，产生动画减少张
        mGameView.ivTableCard2.setVisible(false, true, R.id.card_img2)// 设置不可见，产生动画减少张
        mGameView.tvTableCard1.setVisible(false)
        mGameView.tvTableCard2.setVisible(false)
        mGameView.rlCardCountDown.setVisible(true)
        mGameView.rlTableCardValue.setVisible(false)
        // Restarts the countdown from endTime and writes each remaining second into the center
        // text.
        CountDownUtil.start(endTime) {
            mGameView.tvCardCountDown.text = "${it}s"
        }
        mGameView.tvCardCardDownRemindText.text = "请稍等"
    }
/**************************************************游戏界面公共操作 region*************************************************/

    //1:空白 2:蓝 3:绿 4:黄 5:红 不改变牌型，对增加个数做减法让变量加减达到自我平衡
    //计算一轮这五种颜色的总值
    fun renderCurrentWinsCardsPartCount(
        context: Context,
        model: GmSothebysPlayCardsRetModel?,
        change: Int,
        showPoints: Boolean
    ) {
        // A null model recounts every color from scratch over all users' won cards, filling in
        // empty lists where they are missing.
        if (model == null) {
            GameData.colorBlankCount = 0
            GameData.colorBlueCount = 0
            GameData.colorGreenCount = 0
            GameData.colorYellowCount = 0
            GameData.colorRedCount = 0
            for (e in GameData.mDataUserHandCard) {
                if (e.handWinsBrands == null) {
                    e.handWinsBrands = arrayListOf()
                }
                for (c in e.handWinsBrands) {
                    when (CardsUtil.getCardInfoById(context, c).color) {
                        CardsUtil.CardColor.BLANK.type -> {
                            GameData.colorBlankCount += 1
                        }

                        CardsUtil.CardColor.BLUE.type -> {
                            GameData.colorBlueCount += 1
                        }

                        CardsUtil.CardColor.GREEN.type -> {
                            GameData.colorGreenCount += 1
                        }

                        CardsUtil.CardColor.YELLOW.type -> {
                            GameData.colorYellowCount += 1
                        }

                        CardsUtil.CardColor.RED.type -> {
                            GameData.colorRedCount += 1
                        }
                    }
                }
            }
        } else {
            // With change 0, the first card's color gains model.brands.size; any other change is
            // subtracted, so change 2 lowers the count by 2. Every card in the model counts under
            // the first card's color.
            var countChange = if (change == 0) model.brands.size else change * -1
            when (CardsUtil.getCardInfoById(context, model.brands[0]).color) {
                1 -> {
                    GameData.colorBlankCount += countChange
                }

                2 -> {
                    GameData.colorBlueCount += countChange
                }

                3 -> {
                    GameData.colorGreenCount += countChange
                }

                4 -> {
                    GameData.colorYellowCount += countChange
                }

                5 -> {
                    GameData.colorRedCount += countChange
                }
            }
        }
        // Point lists are rebuilt only when showPoints is set.
        if (!showPoints) {
            return
        }
        // Each of the first five score rows gets a list of endGameCount zeros. Rows not yet laid
        // out return null and are skipped.
        val array = arrayListOf<Int>()
        for (e in 0 until GameData.endGameCount) {
            array.add(0)
        }
        for (e in 0..4) {
            val rvPoint =
                mGameView.rvScore.layoutManager?.findViewByPosition(e)?.findViewById<RecyclerView>(R.id.rv_point)
            rvPoint?.adapter = CurrentWinsCardsAdapter(array, e, context, this)
        }
    }

    /**
     * 5秒倒计时
     */
    fun renderFiveCountDown(context: Context, start: Boolean, seconds: Int) {
        // LogUtils.log records the requested seconds before the timer starts.
        if (start) {
            LogUtils.log("倒计时", seconds)
            //开始倒计时
            CountDownHeadUtil.start(seconds) {
                // Acts only at the tick with value 5: the five-second PAG shows and plays once,
                // with the countdown sound. FiveCountDownEnd runs when the PAG ends.
                if (it == 5) {
                    mGameView.pagGameCountDown.setVisible(true)
                    mGameView.pagGameCountDown.let { v ->
                        PagUtil.loadAnimation(
                            context,
                            "pag/pag_five_count_down.pag",
                            v
                        )
                        PagUtil.playAnimation(v, 1, FiveCountDownEnd(this))
                    }
                    BgmUtils.playEffect(
                        BgmUtils.GAME_MP3.MIC_COUNT_DOWN,
                        0,
                        5
                    )
                }
            }
        } else {
            //停止倒计时
            CountDownHeadUtil.stop()
            // Stopping always stops the timer. The PAG and its sound are cleared only when the PAG
            // is visible.
            if (mGameView.pagGameCountDown.visibility == View.VISIBLE) {
                mGameView.pagGameCountDown.let {
                    PagUtil.removeAnimation(it)
                    it.setVisible(false)
                }
                BgmUtils.stop(
                    5,
                    BgmUtils.GAME_MP3.MIC_COUNT_DOWN.mName
                )
            }
        }
    }

    /**
     *  礼物飞行动画
     */
    fun renderFlyingGiftView(
        fromView: View,
        targetViews: List<View>,
        cmdRoomGiftBean: ScriptRoomGiftParam
    ) {
        // One overlay holder serves every target. Each target gets a 68dp image over fromView's
        // center, raised by its own height. FlyGiftImageLoader receives the image, target location
        // and holder once the gift icon loads.
        val holder = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity()))
            .build()

        if (ActivityUtils.getTopActivity() == null) return
        for (targetView in targetViews) {

            val targetLocation = IntArray(2)
            val fromLocation = IntArray(2)

            targetView.getLocationInWindow(targetLocation) //获取目标view的坐标
            fromView.getLocationInWindow(fromLocation) //获取源view的坐标

            //获取一个在Window最前面显示的view，以用来显示礼物飞行的动画
            val flyImage = ImageView(ActivityUtils.getTopActivity()).apply {
                val params = FrameLayout.LayoutParams(
                    DensityUtil.dp2px(68f),
                    DensityUtil.dp2px(68f)
                )
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
                layoutParams = params
                // Example: fromView at x 200 and 100 px wide, with a 68dp image of 136 px, gives x
                // = 200 + 50 - 68 = 182.
                x =
                    (fromLocation[0].toFloat() + fromView.width / 2 - layoutParams.width / 2)
                y =
                    (fromLocation[1].toFloat() + fromView.height / 2 - layoutParams.height)
            }
            //动画的中间过程
            holder.view.addView(flyImage)
            ImageLoader.getInstance()
                .loadImage(
                    cmdRoomGiftBean.giftIconUrl, FlyGiftImageLoader(
                        flyImage,
                        targetLocation,
                        fromView,
                        this,
                        cmdRoomGiftBean,
                        holder
                    )
                )
        } //end for
    } //end fun


    /**
     * 设置观众模式
     */
    fun renderGameAudienceNow(context: Context) {
        // Only audience users get the mask.
        if (GameData.isAudience) {
            //没有加入游戏的玩家加一层遮罩
            val maskView = FrameLayout(mGameView.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                val topIcon = ImageView(mGameView.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        topMargin = DensityUtil.dp2px(10f)
                    }
                    setImageResource(R.mipmap.icon_audiencing)
                }
                val botIcon = ImageView(mGameView.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        bottomMargin = DensityUtil.dp2px(-25f)
                    }
                    setImageResource(R.mipmap.card_audience_bg)
                }
                addView(botIcon)
                addView(topIcon)
            }
            //观众模式游戏加入遮罩
            audienceMaskView?.let { mGameView.rlMyCardView.removeView(it) }
            // The previous mask was removed just before, so repeated calls leave one mask.
            audienceMaskView = maskView
            mGameView.rlMyCardView.addView(maskView)
        }
        // Hides the unstarted card stack for audience users through alpha.
        mGameView.ivMyCardsUnstart.alpha = if (GameData.isAudience) 0f else 1f
    }

    /**
     * 游戏中一些玩家破产
     */
    fun renderGameFail(context: Context, ids: List<Long>) {

        // Each id must belong to a seated user: otherwise seatPos stays -1 and posInfo[-1] throws.
        for (uid in ids) {
            var seatPos = -1
            run loop@{
                mRoomData.posInfo.forEachIndexed { i, p ->
                    if (p.userInfo?.user_id == uid) {
                        seatPos = i
                        return@loop
                    }
                }
            }
            mRoomData.posInfo[seatPos].userInfo!!.apply {
                // Status 2 makes renderOneUserSeatById show the broke flag and the broke money
                // background.
                status = 2
            }
            renderOneUserSeatById(context, seatPos)
            // Only the own user gets the toast, the GameData.gameFail flag, the hand dimmed by
            // -100 and the broke bar.
            if (uid == UserUtil.mUserInfo?.user_id ?: 0L) {
                ToastUtils.show("您破产了")
                GameData.gameFail = true
                mGameView.rlMyCardsZone.children.toList()
                    .forEach { view -> CardsUtil.changeLight(view as ImageView, -100) }
                showBrokeView()
            }
        }
    }

    // Game-step rendering, the pag step animation and the per-user status update.
    fun renderGameStep(context: Context, isFirst: Boolean) {
        // Only the wait-for-card and wait-for-price steps change anything; all other steps leave
        // the views as they are.
        when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                //等待出牌
                mGameView.btnRemind.setVisible(
                    mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                )
                mGameView.btnGiveup.setVisible(false)
                // Without wait info, only the hint and give-up buttons are reset.
                if (GameData.mDataWaitPutCardInfo == null) {
                    return
                }
                mGameView.ivTableCard1.setVisible(false)
                mGameView.ivTableCard2.setVisible(false)
                mGameView.tvTableCard1.setVisible(false)
                mGameView.tvTableCard2.setVisible(false)
                mGameView.rlCardCountDown.setVisible(true)
                mGameView.rlTableCardValue.setVisible(false)

                //这里启动定时器
                val cn = GameData.mDataWaitPutCardInfo!!.duration
                // The countdown uses the duration in the wait info.
                CountDownUtil.start(cn) {
                    mGameView.tvCardCountDown.text = "$it" + "s"
                }
                val posUser = mRoomData.posInfo.find {
                    GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                }

                // Join mode shows the value panel and card 1. The waiting user gets the give-up
                // button instead of the hint once a join card exists (lastJoinId not empty).
                if (GameData.mDataWaitPutCardInfo!!.isJoin) {

                    mGameView.rlTableCardValue.setVisible(true)
                    mGameView.rlTableCard.background =
                        context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                    // Other users read the waiting seat as pos + 1, or 1 when the user is not
                    // seated.
                    mGameView.tvStepRemind.text = if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        "请联合"
                    } else {
                        "等待${(posUser?.pos ?: 0) + 1}号联合"
                    }
                    mGameView.ivTableCard1.setVisible(true)
                    mGameView.tvTableCard1.setVisible(true)
                    if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        if (GameData.lastJoinId != "") {
                            mGameView.btnRemind.setVisible(
                                false
                            )
                            mGameView.btnGiveup.setVisible(true)
                        } else {
                            mGameView.btnRemind.setVisible(
                                mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                            )
                            mGameView.btnGiveup.setVisible(false)
                        }

                    }
                } else {
                    if (null != posUser) {
                        mGameView.rlTableCard.background = null
                        mGameView.tvStepRemind.text =
                            if (posUser.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                "请出牌"
                            } else {
                                "等待${posUser.pos + 1}号出牌"
                            }
                    } else {
                        ToastUtils.show("用户不在座位了")
                    }
                }
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                // The price step redraws the put-card layout only on the first call and only with
                // wait info present. The table background is set either way.
                if (isFirst) {
                    mGameView.btnRemind.setVisible(
                        mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                    )
                    mGameView.btnGiveup.setVisible(false)
                    if (GameData.mDataWaitPutCardInfo != null) {

                        mGameView.ivTableCard1.setVisible(false, true, R.id.card_img)
                        mGameView.ivTableCard2.setVisible(false, true, R.id.card_img2)
                        mGameView.tvTableCard1.setVisible(false)
                        mGameView.tvTableCard2.setVisible(false)
                        mGameView.rlCardCountDown.setVisible(true)
                        mGameView.rlTableCardValue.setVisible(false)

                        val posUser = mRoomData.posInfo.find {
                            GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                        }
                        if (GameData.mDataWaitPutCardInfo!!.isJoin) {
                            mGameView.rlTableCardValue.setVisible(true)
                            mGameView.rlTableCard.background =
                                context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                            mGameView.tvStepRemind.text = if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                "请联合"
                            } else {
                                "等待${(posUser?.pos ?: 0) + 1}号联合"
                            }
                            mGameView.ivTableCard1.setVisible(true)
                            mGameView.tvTableCard1.setVisible(true)
                            if (posUser?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                if (GameData.lastJoinId != "") {
                                    mGameView.btnRemind.setVisible(
                                        false
                                    )
                                    mGameView.btnGiveup.setVisible(true)
                                } else {
                                    mGameView.btnRemind.setVisible(
                                        mRoomData.info.gameStatus != 0 && (mRoomData.info.roomType == 2 || mRoomData.info.roomType == 1 || mRoomData.info.roomType == 5)
                                    )
                                    mGameView.btnGiveup.setVisible(false)
                                }
                            }
                        } else {
                            if (null != posUser) {
                                mGameView.rlTableCard.background = null
                                mGameView.tvStepRemind.text =
                                    if (posUser.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                        "请出牌"
                                    } else {
                                        "等待${posUser.pos + 1}号出牌"
                                    }
                            } else {
                                ToastUtils.show("用户不在座位了")
                            }
                        }
                    }
                }
                mGameView.rlTableCard.background =
                    context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
            }
            else -> {
            }
        }
    }

    /**
     * Plays the PAG file named after GameData.currentround once, then hides it and runs call.
     */
    fun renderGameStepPag(context: Context, call: () -> Unit) {
        val path = "pag/pag_round${GameData.currentround}.pag"
        mGameView.pagGameStep.setVisible(true)
        PagUtil.loadAnimation(context, path, mGameView.pagGameStep, false, "", 0)
        PagUtil.playAnimation(mGameView.pagGameStep, 1) {
            mGameView.pagGameStep.setVisible(false)
            call.invoke()
        }
    }
    /**
     * Sets a new status on each listed user and redraws their seat. The loop returns at the first
     * id with no seat, so later ids are left unchanged. For the own user, status 1 calls callback
     * with true. Statuses 2 and 3 mark the game as failed, dim the hand and show the broke bar.
     * Other statuses do nothing more.
     */
    fun renderGameUserStatue(context: Context, status: Int, ids: List<Long>, callback: ((Boolean) -> Unit)?) {
        ids.forEach {
            val userIndex = mRoomData.posInfo.indexOfFirst { posUserInfo ->
                posUserInfo.userInfo?.user_id == it
            }
            if (userIndex == -1) {
                return
            }
            mRoomData.posInfo[userIndex].userInfo!!.status = status
            renderOneUserSeatById(context, userIndex)
            if (it == (UserUtil.mUserInfo?.user_id ?: 0L)) {
                when (status) {
                    1 -> {
                        callback?.invoke(true)
                    }
                    2 -> {
                        //破产了
                        ToastUtils.show("您破产了")
                        GameData.gameFail = true
                        mGameView.rlMyCardsZone.children.toList().forEach { v ->
                            CardsUtil.changeLight(v as ImageView, -100)
                        }
                        showBrokeView()
                    }
                    3 -> {
                        ToastUtils.show("您破产了")
                        GameData.gameFail = true
                        mGameView.rlMyCardsZone.children.toList().forEach { v ->
                            CardsUtil.changeLight(v as ImageView, -100)
                        }
                        showBrokeView()
                    }
                }
            }

        }
    }

    /**
     * Flies a gift from the sender's seat to each receiver's seat, and unseated receivers fall
     * back to seat 0. Nothing flies when the sender is not seated or renderAllView has not run.
     */
    fun renderGiftItemAnimation(reciver: List<ImUserList>, userId: Long, scriptRoomGiftParam: ScriptRoomGiftParam) {
        if (!::mRoomData.isInitialized) return
        val listView = arrayListOf<View>()
        var view: ConstraintLayout? = null
        val userSeatById = getUserSeatById(userId, mRoomData)
        if (userSeatById != -1) {
            view = mListSeats[userSeatById].containerLayout
        }
        reciver.forEach {
            val seatById = getUserSeatById(it.userId, mRoomData)
            val seatId = if (seatById == -1) {
                0
            } else {
                seatById
            }
            val posInfoModel = mListSeats[seatId]
            val v = posInfoModel.containerLayout
            listView.add(v)
        }
        if (view != null)
            renderFlyingGiftView(view, listView, scriptRoomGiftParam)
    }

    fun renderGotCard(context: Context, cardIds: MutableList<String>, userId: Long, call: () -> Unit) {
        // Shows and plays the get-card PAG once with the deal sound; its end callback hides it
        // again.
        mGameView.pagGot.setVisible(true)
        PagUtil.loadAnimation(context, "pag/pag_get_card.pag", mGameView.pagGot)

        val listCardView = arrayListOf<ImageView>()//手牌列表View
        val listCardTextView = arrayListOf<TextView>()//手牌列表TextView
        cardIds.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    listCardView.add(mGameView.ivTableCard1)
                    listCardTextView.add(mGameView.tvTableCard1)
                }
                1 -> {
                    listCardView.add(mGameView.ivTableCard2)
                    listCardTextView.add(mGameView.tvTableCard2)
                }
            }
        }
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_DEAL)
        PagUtil.playAnimation(mGameView.pagGot, 1) {
            mGameView.pagGot.clearAnimation()
            mGameView.pagGot.setVisible(false)
        }
        // Waits 3000 ms so the cards fly to the winner's seat after the get-card animation; call
        // runs when the last card lands.
        mHandler.postDelayed({
            renderGotCard(cardIds, userId, call)
        }, 3000)
    }

    /**
     * With showCountDown, every seat's head countdown is cleared first. Each listed seat then gets
     * the head PAG with repeatCount and a white background, both cleared when the PAG ends.
     * Without it, the listed seats lose their countdown. When showPutCardFlag is set, they show
     * the put-card flag instead: the second flag if a join card exists.
     */
    fun renderHeadCountDown(context: Context, showCountDown: Boolean, userIds: MutableList<Long>, repeatCount: Int, showPutCardFlag: Boolean = false) {
        //处理头像背景
        if (showCountDown) {
            mListSeats.forEach {
                it.avatarContainer.background = null
                it.countDownAnim.setInVisible(false)
                PagUtil.finishAnimation(it.countDownAnim)
            }
        } else {
            userIds.forEach {
                Log.e(" ------> userid", it.toString())
            }
        }
        //render
        userIds.forEach {
            val users = mRoomData.posInfo
            //查找该用户的座位
            val userSeat = users.indexOfFirst { pos ->
                pos.userInfo != null && it == pos.userInfo?.user_id
            }
            //判断该用户是否是我
            val indexOfFirst = users.indexOfFirst { _ -> it == UserUtil.mUserInfo!!.user_id }
            // Returns at the first id with no seat. The own-user check ignores each entry and
            // gives 0 when the id is this user's and posInfo is not empty; the five-second
            // countdown then restarts with repeatCount.
            if (userSeat == -1) {
                return
            }
            //如果是我 出头像光效
            if (indexOfFirst != -1) {
                //五秒倒计时
                renderFiveCountDown(context, false, 0)
                renderFiveCountDown(context, true, repeatCount)
            }

            if (showCountDown) {
                //显示该用户的动画
                PagUtil.finishAnimation(mListSeats[userSeat].countDownAnim)
                PagUtil.loadAnimation(context, "pag/pag_head_count_down.pag", mListSeats[userSeat].countDownAnim, repeatCount)
                mListSeats[userSeat].countDownAnim.setInVisible(true)
                mListSeats[userSeat].avatarContainer.background = context.resources.getDrawable(R.drawable.bg_white_r8)
                PagUtil.playAnimation(mListSeats[userSeat].countDownAnim, 1) {
                    mListSeats[userSeat].countDownAnim.setInVisible(false)
                    mListSeats[userSeat].avatarContainer.background = null
                }
            } else {
                mListSeats[userSeat].avatarContainer.background = null
                PagUtil.removeAnimation(mListSeats[userSeat].countDownAnim)
                mListSeats[userSeat].countDownAnim.setInVisible(false)

                if (showPutCardFlag) {
                    mListSeats[userSeat].putCardFlagIcon.setVisible(true)
                    if (GameData.lastJoinId != "") {
                        mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag_second)
                    } else {
                        mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag)
                    }
                    val layoutParams = mListSeats[userSeat].putCardFlagIcon.layoutParams as FrameLayout.LayoutParams
                    // Left seats shift the flag 20dp right, right seats 20dp left.
                    layoutParams.leftMargin = CardsUtil.dp2px(context, if (isLeft(userSeat)) 20f else -20f) //设置左边距
                }
            }
        }
    }

    fun renderHiddenReady() {
        mListSeats.forEach {
            it.readyFlagIcon.setInVisible(false)
        }
    }

    fun renderHiddenUserHostingFlag() {
        mListSeats.forEach {
            it.statusFlagIcon.setVisible(false)
        }
    }

    /**
     * Counts seats whose user has status 0. When that equals posInfo.size, matching stops: the
     * button, its timer and the matching PAG go away, and the bar shows only for an unready own
     * user. Otherwise the owner of an open room (openType 1) sees cancel matching and the looping
     * matching PAG, while other users see the bar with a waiting text. Closed rooms show start
     * matching.
     */
    fun renderMatchBtn(isMatching: Boolean) {
        var readyUserCount = 0

        mRoomData.posInfo.forEach {
            if (it.userInfo != null && (it.userInfo?.status == 0)) {
                readyUserCount += 1
            }
        }

        if (mRoomData.posInfo.size == readyUserCount) {
            mGameView.btnPopMatch.setVisible(false)
            CountDownBtnUtil.stop()
            mGameView.btnPopMatch.text = ""
            PagUtil.clearAnimation(mGameView.pagMatchingAttention)
            mGameView.pagMatchingAttention.setVisible(false)

            if (mRoomData.info.openType == 1) {
                // The leading space separates this text from the countdown number shown just
                // before it in the bar.
                tvBorke?.text = " 秒内未准备将离开此房间"
            } else {
                tvBorke?.text = "等待游戏开始"
            }
            val model = mRoomData.posInfo.firstOrNull { checkIsMe(it.userInfo?.user_id ?: 0L) }
            if (model != null) {
                linear?.setVisible(!model.isReady)
            }
            // Users without a seat and audience users never see the bar.
            val o = mRoomData.posInfo.firstOrNull { checkIsMe(it.userInfo?.user_id ?: 0L) }
            if (o == null || GameData.isAudience) {
                linear?.setVisible(false)
            }
            GameData.matchingNow = false
        } else {
            mGameView.btnPopMatch.setVisible(mRoomData.info.roomType != 6 && mRoomData.info.gameStatus == 0 && (checkIsMe(mRoomData.info.owner.toLong()) && mRoomData.info.roomType != 1) && !GameData.isAudience)
            tvBorke?.setVisible(mRoomData.info.gameStatus == 0 && !GameData.isAudience)
            if (mRoomData.info.openType == 1) {
                // Keeps the widen-range text if it is already shown; otherwise switches the button
                // to cancel.
                if (mGameView.btnPopMatch.text != "扩大匹配范围") {
                    mGameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_cancel_round2)
                    mGameView.btnPopMatch.text = "取消匹配"
                }

                if (checkIsMe(mRoomData.info.owner.toLong())) {
                    linear?.setVisible(false)
                    // The matching animation is loaded and looped only when ActivityUtils.getTopActivity() returns a
                    // non-null value.
                    val curActivity = ActivityUtils.getTopActivity()
                    if (curActivity != null) {
                        PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                        mGameView.pagMatchingAttention.setVisible(mRoomData.info.gameStatus == 0 && mRoomData.info.roomType != 6)
                        PagUtil.loadAnimation(curActivity, "pag/pag_room_matching_now.pag", mGameView.pagMatchingAttention)
                        PagUtil.playAnimation(mGameView.pagMatchingAttention, -1)
                    }
                } else {
                    linear?.setVisible(true)
                    PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                    mGameView.pagMatchingAttention.setVisible(false)
                }
            } else {
                mGameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_confirm_round2)
                mGameView.btnPopMatch.text = "开始匹配"
                PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                mGameView.pagMatchingAttention.setVisible(false)
            }
            // This text is the default; the closed-room check below can replace it for non-owners.
            tvBorke?.text = if (mRoomData.info.roomType == 6 || !checkIsMe(mRoomData.info.owner.toLong())) "正在等待其他玩家进入" else {
                "正在匹配其他玩家"
            }
            if (mRoomData.info.openType == 0) {
                if (!checkIsMe(mRoomData.info.owner.toLong())) {
                    if (mRoomData.info.roomType == 6) {
                        tvBorke?.text = "正在等待其他玩家进入"
                    } else {
                        tvBorke?.text = "等待房主匹配"
                    }
                }
            }
            // Final bar visibility: waiting to start with no game running. In rooms other than
            // type 6 the owner is also excluded.
            linear?.setVisible(if (mRoomData.info.roomType == 6) {
                (mRoomData.info.gameStatus == 0 && GameData.mDataGameStep == GameStep.GAME_WAIT_START)
            } else {
                (mRoomData.info.gameStatus == 0 && GameData.mDataGameStep == GameStep.GAME_WAIT_START && !checkIsMe(mRoomData.info.owner.toLong()))
            })
        }
    }


    // Renders the room table: seats, money, cards and their animations.

    fun renderMatchSuccess(context: Context, playAnimaeEnd: () -> Unit) {
        mGameView.pagMatchSuccess.setVisible(true)
        PagUtil.loadAnimation(context, "pag/matchsuccess.pag", mGameView.pagMatchSuccess)
        PagUtil.playAnimation(
            mGameView.pagMatchSuccess,
            1
        ) { }
        this.mGameView.pagMatchSuccess.postDelayed({
            renderMatchSuccessEnd(playAnimaeEnd, render = this@RoomViewRender)
        }, 2000)
    }

    fun renderMoneyAnimation(info: List<GotBrandFounds>, roomId: Long, isFaPai: Boolean) {
        /*
* 赢方 弹框  输方 钱袋  赢方 +xxw  输方 -xxw
* 赢方 钱包飞向 输方 钱包
*/
        val size: Int = info.size
        if (size == 1) {
            //只能是飞向银行的
            val toUserSeat = getUserSeatById(info[0].userId, mRoomData)
            val goViewList = ArrayList<View>()
            // A user with no seat falls back to seat 0.
            goViewList.add(mListSeats[if (toUserSeat == -1) 0 else toUserSeat].containerLayout)
            goToBank(goViewList)
        } else if (size == 2) {

            // Two results: a seat with positive incrFunds becomes toView and the other joins
            // goViewList; both show their amounts. With no gain at all, both pay the bank.
            // Example: +50 and -50 match, so coins run on the isSame path from the loser's list to
            // the winner. +40 and -50 differ, so the roles swap, the bank animation plays and the
            // other path runs with the countdown text added.
            val goViewList = ArrayList<View>()
            var toView: ConstraintLayout? = null
            var isGoBank = true
            info.forEach {
                //钱币飞向赢的一方
                var userId = getUserSeatById(it.userId, mRoomData)
                if (userId == -1) userId = 0
                when (it.incrFunds > 0) {
                    true -> {
                        toView = mListSeats[userId].containerLayout
                        isGoBank = false
                    }
                    else -> {
                        goViewList.add(mListSeats[userId].containerLayout)
                    }
                }
                openGoldView(mListSeats[userId].root, it.incrFunds)
            }
            if (isGoBank) {
                val goViewListGold = ArrayList<View>()
                info.forEach {
                    //钱币飞向赢的一方
                    var userId = getUserSeatById(it.userId, mRoomData)
                    if (userId == -1) userId = 0
                    goViewListGold.add(mListSeats[userId].containerLayout)
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                goToBank(goViewListGold)
            } else {
                var myFunds = 0 //我赢是正数
                var toFunds = 0
                info.forEach {
                    if (it.incrFunds > 0) {
                        myFunds = it.incrFunds
                    } else {
                        toFunds = it.incrFunds
                    }
                }
                // myFunds is the last positive amount and toFunds the last non-positive one.
                if (myFunds != -toFunds) {
                    goViewList.clear()
                    info.forEach {
                        //钱币飞向赢的一方
                        var userId = getUserSeatById(it.userId, mRoomData)
                        if (userId == -1) userId = 0
                        when (it.incrFunds > 0) {
                            true -> {
                                //赢家
                                goViewList.add(mListSeats[userId].containerLayout)
                            }
                            else -> {
                                //输方 拿出来作为toView
                                toView = mListSeats[userId].containerLayout
                            }
                        }
                    }
                    goViewList.add(mGameView.tvCardCountDown)
                    playAndGetBanKView()
                    if (toView != null) {
                        renderTranslateAnimate(toView ?: return, goViewList, 10, false)
                    }
                } else if (toView != null) {
                    //金额相反
                    renderTranslateAnimate(toView ?: return, goViewList, 10, true)
                }
            }
        } else {
            // Three or more results. Seats are not mapped from -1 here, so every user must be
            // seated.
            var isGoBank = true
            val goViewList = ArrayList<View>()
            var toView: ConstraintLayout? = null
            var count = 0
            info.forEach {
                //钱币飞向赢的一方
                val userId = getUserSeatById(it.userId, mRoomData)
                when (it.incrFunds > 0) {
                    true -> {
                        toView = mListSeats[userId].containerLayout
                        isGoBank = false
                        count++
                    }
                    else -> {
                        goViewList.add(mListSeats[userId].containerLayout)
                    }
                }
                openGoldView(mListSeats[userId].root, it.incrFunds)
            }
            // More than one winner: the roles swap, winners fill goViewList and the last loser
            // becomes toView, and the amounts are shown again. With exactly one winner, only the
            // amounts show and no coins fly.
            if (count > 1) {
                toView = null
                //2个以上赢的情况
                goViewList.clear()
                info.forEach {
                    //赢家钱币飞向输的一方
                    val userId = getUserSeatById(it.userId, mRoomData)
                    when (it.incrFunds > 0) {
                        true -> {
                            //赢家
                            goViewList.add(mListSeats[userId].containerLayout)
                        }
                        else -> {
                            //输方 拿出来作为toView
                            toView = mListSeats[userId].containerLayout
                        }
                    }
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                if (toView != null) {
                    renderTranslateAnimate(toView ?: return, goViewList, 10, false)
                }

            }
            // Nobody gained: every seat pays the bank.
            if (isGoBank) {
                val goViewList = ArrayList<View>()
                info.forEach {
                    //钱币飞向赢的一方
                    val userId = getUserSeatById(it.userId, mRoomData)
                    goViewList.add(mListSeats[userId].containerLayout)
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                goToBank(goViewList)
                return
            }
        }

    }

    /**
     * Draws the own hand in rlMyCardsZone in one of four ways. noAnim or audience users get it at
     * once. Round 4 draws nothing. An empty newCard gets a full deal: 10 cards per seat in round
     * 1, otherwise 5. Given cards get a deal of only those cards. callRender runs at the end of
     * every path except round 4, where it is never called.
     */
    fun renderMyCards(
        context: Context,
        newCard: List<String>,
        noAnim: Boolean,
        callRender: () -> Unit
    ) {
        LogUtils.log("456=====>renderMyCards ${GameData.myHandCard}")
        val call = renderMyCardsCall(context, render = this@RoomViewRender)
        val callNoAnimation =
            renderMyCardsCallNoAnimation(context, render = this, newCard)
        when {
            noAnim || GameData.isAudience() -> {
                mGameView.rlMyCardsZone.clearAnimation()
                mGameView.rlMyCardsZone.removeAllViews()
                call()
                renderPlayersCardsNum()
                callRender()
                return
            }
            GameData.currentround == 4 -> {
                //牌局结束，就不执行发牌动画了
                return
            }
            // A fresh deal: the flights run first, and the cards are laid out only after they end.
            newCard.isEmpty() -> {
                mGameView.rlMyCardsZone.removeAllViews()
                renderCardGiveAnimation(
                    context,
                    emptyList(),
                    if (GameData.currentround == 1) 10 else 5
                ) {
                    renderPlayersCardsNum()
                    call()
                    callRender()

                }
            }
            else -> {
                // All cards are placed at once, with the new ones raised and showing
                // ic_card_empty. After the deal plus 400 ms, each new card drops 50 px back into
                // line.
                mGameView.rlMyCardsZone.removeAllViews()
                callNoAnimation()
                renderCardGiveAnimation(context, newCard, newCard.size) {
                    mHandler.postDelayed({
                        renderPlayersCardsNum()
                        // Index i must match the child order set by callNoAnimation, which follows
                        // myHandCard.
                        for (i in 0 until GameData.myHandCard.size) {
                            if (newCard.contains(GameData.myHandCard[i])) {
                                val translateAnimation = TranslateAnimation(0f, 0f, 0f, 50f)
                                translateAnimation.duration = 300
                                translateAnimation.fillAfter = true
                                mGameView.rlMyCardsZone.children.toList()[i].startAnimation(
                                    translateAnimation
                                )
                            }
                        }
                        callRender()
                    }, 400)
                }
            }
        }
    }

    fun renderMyMoney(i: Int, isZero: Boolean) {
        // Zero writes '0w' into seat 0's money text and clears the table's out cards and the hand.
        // Otherwise i is added to the stored funds of this user, or of the watched user for
        // audience. Seat 0 then shows the new total: stored 120 and i -30 show '90W'. A stored
        // hand must exist for that user.
        if (isZero) {
            mListSeats[0].myMoneyText.text = "0w"
            mListSeats[0].myMoneyText.setBackgroundResource(R.mipmap.ic_game_my_gold)
            //当前金额为0 清空桌面的牌
            mGameView.rlOutCard.removeAllViews()
            mGameView.rlMyCardsZone.removeAllViews()
        } else {
            //本地保存金额数
            val handCard = if (GameData.isAudience()){
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds
            }
            if (GameData.isAudience()){
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds = handCard!! + i
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds = handCard!! + i
            }

            val moneyHand = if (GameData.isAudience()){
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds
            }
            if (moneyHand == null) {
                LogUtils.error("数据异常 renderMyMoney----> 金额 null, 牌也没出来 <----- ")
                mListSeats[0].myMoneyText.text = "0W"
            }else{
                mListSeats[0].myMoneyText.text = "$moneyHand".plus("W")

            }
        }

    }

    fun renderMyMoneyImmediate(roundFunds: Int) {
        LogUtils.log("直接设置金额：$roundFunds")
        // Players only: the stored funds are overwritten with roundFunds and seat 0 shows the
        // value; audience users see no change.
        if (!GameData.isAudience()) {

            GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds =
                roundFunds
            mListSeats[0].myMoneyText.text = "$roundFunds".plus("W")
        }
    }

    /**
     * Hides the one or two table cards with their labels and shadows. One CardFlyRunnable per card
     * is scheduled 100 ms apart, each from the card's window position to a point 10 and 20 pixels
     * inside llCenter. At most two ids are handled, matching the two table card slots.
     */
    fun renderOnePriceOutCard(context: Context, cardIds: List<String>) {
        var newShowCardViewList = mutableListOf<ImageView>()
        val newShowCardViewListHand = mutableListOf<View>()
        val shadow = mutableListOf<ImageView>()
        cardIds.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    newShowCardViewList.add(mGameView.ivTableCard1)
                    newShowCardViewListHand.add(mGameView.tvTableCard1)
                    shadow.add(mGameView.ivCard1Shadow)
                }
                1 -> {
                    newShowCardViewList.add(mGameView.ivTableCard2)
                    newShowCardViewListHand.add(mGameView.tvTableCard2)
                    shadow.add(mGameView.ivCard2Shadow)
                }
            }
        }
        //确定终点坐标
        val locationDes = IntArray(2)
        mGameView.llCenter.getLocationInWindow(locationDes)
        locationDes[0] = locationDes[0] + 10
        locationDes[1] = locationDes[1] + 20
        //确定起点坐标
        cardIds.forEachIndexed { index, _ ->
            val locationSource = IntArray(2)
            newShowCardViewList[index].getLocationInWindow(locationSource)
            newShowCardViewList[index].setVisible(false)
            shadow[index].setVisible(false)
            newShowCardViewListHand[index].setVisible(false)
            mHandler.postDelayed(
                CardFlyRunnable(context, newShowCardViewList, index, cardIds, this, locationSource, locationDes),
                (100 + index * 100).toLong()
            )
        }


    }

	/**
	 * Redraws one seat from posInfo[seatIndex]. For a seated user: name, avatar, gender icon,
	 * ready flag while waiting, the user tag used by seat lookups, credit tag, status icon, owner
	 * icon and own money text. An empty seat gets the waiting text, a disabled avatar and hidden
	 * labels.
	 */
	fun renderOneUserSeatById(context: Context, seatIndex: Int) {

		if (mRoomData.posInfo[seatIndex]?.userInfo != null) {

			mListSeats[seatIndex].nameText.text = mRoomData.posInfo[seatIndex]?.userInfo?.nickname
			mListSeats[seatIndex].avatarImage.load(
				mRoomData.posInfo[seatIndex]?.userInfo?.avatar,
				20,
				false,
				false,
				true
			)
			mListSeats[seatIndex].nameText.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				ContextCompat.getDrawable(
					context,
					SexUtil.getSexLogo1(mRoomData.posInfo[seatIndex]?.userInfo!!.gender)
				),
				null
			)

			mListSeats[seatIndex].readyFlagIcon.setVisible(
				(mRoomData.posInfo[seatIndex]?.isReady
					?: false) && mRoomData.info.gameStatus       == 0
			)

			// Redraws the mic icons of all seats, not only this one.
			if (!GameData.isAudience) {
				renderUserRemoteInfo(false)
			}

			mRoomData.posInfo[seatIndex]?.userInfo?.let {
				mListSeats[seatIndex].avatarImage.setTag(R.id.seat_user, it.user_id)
			}

			//处理玩家信用状态
			if (!GameData.isAudience && mRoomData.info.gameStatus     == 0) {
				// Credit shows only for players before a game; otherwise all seats' credit tags
				// are cleared, not only this one. A missing credit level counts as 0.
				showXingyongView(seatIndex, mRoomData.posInfo[seatIndex]?.userInfo?.credit_level ?: 0)
			} else {
				clearUserXinyong()
			}

			// Status 0 hides the flag and 1 shows ic_tuohuan. 2 and 3 show the broke icon and the
			// broke money background. Any other value leaves the flag as it was.
			when (mRoomData.posInfo[seatIndex]?.userInfo?.status) {
			0                                                           -> {
				mListSeats[seatIndex].statusFlagIcon.setVisible(false)
			}
			1                                                           -> {
				mListSeats[seatIndex].statusFlagIcon.setVisible(true)
				mListSeats[seatIndex].statusFlagIcon.setImageResource(R.mipmap.ic_tuohuan)
				
			}
			2,3                                                         -> {
				mListSeats[seatIndex].statusFlagIcon.setVisible(true)
				mListSeats[seatIndex].statusFlagIcon.setImageResource(R.mipmap.ic_pochan)
				mListSeats[seatIndex].myMoneyText.setBackgroundResource(R.mipmap.icon_money_broke)
			}
			}
			mListSeats[seatIndex].ownerIcon.setInVisible(if (mRoomData.info.roomType == 6) {
				false
			} else {
				mRoomData.info.owner.toLong() == mRoomData.posInfo[seatIndex]?.userInfo!!.user_id
			})
			// Only the own seat shows the money text, and then the name block is fixed at 60dp
			// high to fit it.
			mListSeats[seatIndex].myMoneyText.setVisible(mRoomData.posInfo[seatIndex]?.userInfo!!.user_id == UserUtil.mUserInfo!!.user_id)
			if (mListSeats[seatIndex].myMoneyText.visibility == View.VISIBLE) {
				mListSeats[seatIndex].userNameSexLayout.layoutParams.height = CardsUtil.dp2px(context, 60f)
			} else {
				mListSeats[seatIndex].userNameSexLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			}
		} else {
			mListSeats[seatIndex].nameText.text = "等待用户加入"
			mListSeats[seatIndex].creditStatusLeftText.setVisible(false)
			mListSeats[seatIndex].creditStatusRightText.setVisible(false)
			mListSeats[seatIndex].readyFlagIcon.setVisible(false)
			mListSeats[seatIndex].ownerIcon.setVisible(false)
			mListSeats[seatIndex].micCloseIcon.setVisible(false)
			mListSeats[seatIndex].avatarImage.load(R.mipmap.ic_no_player_disable, 20)
			mListSeats[seatIndex].nameText.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				null,
				null
			)
		}
	}


	/**
	 * Ends a round's card display. Each user's won cards for the round are appended to their total
	 * list, copied into dataList and cleared from GameData. The won-card lists and color counts
	 * are then redrawn from the now empty round lists. Each seat's won cards fly from the table
	 * center to its won-card list through CardGiveAction, 100 ms apart.
	 */
	fun renderOutCard(context: Context,showPreSet: Boolean) {
	
		val cardList = mutableListOf<String>()
		val dataList = mutableListOf<GameStartUserInfoModel>()
	
		for (gameStartUserInfoModel in GameData.mDataUserHandCard.indices) {
			if (GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands == null) {
				GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands = mutableListOf()

			}
			val handCard = mutableListOf<String>()
			// The total list grows by this round's cards before they are cleared below. A second
			// call in the same round adds nothing, since the round list is empty by then.
			GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands.addAll(GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands)
			for (card in GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands) {
				cardList.add(card)
				handCard.add(card)
			}
			// The copy keeps handCard, a new list, because handWinsBrands is cleared right after.
			// The other lists are passed in as they are.
			dataList.add(
				GameStartUserInfoModel(
					GameData.mDataUserHandCard[gameStartUserInfoModel].userId,
					GameData.mDataUserHandCard[gameStartUserInfoModel].funds,
					GameData.mDataUserHandCard[gameStartUserInfoModel].handBrands,
					handCard,
					GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands
				)
			)
			GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands.clear()
		}
		// Runs after the clearing, so every won-card list is empty and hidden until the flights
		// fill it.
		renderPlayersWinCards(context)
		renderCurrentWinsCardsPartCount(context, null, 0, false)
		if (cardList.size > 0) {
			// Reversed, so the first child gets the last won card; children beyond the card count
			// keep their image.
			cardList.reverse() //顺序反转
			for ((index, child) in mGameView.rlOutCard.children.withIndex()) {
				if (index < cardList.size) (child as ImageView).setImageResource(
					CardsUtil.getCardImgById(
						context,
						cardList[index]
					)
				)

			}
		}

		val locationCenter = intArrayOf(0, 0)
		//中央容器的位置
		mGameView.llCenter.getLocationInWindow(locationCenter)
		// Start point of the flights, 10 and 20 pixels inside llCenter's window position, the same
		// point renderOnePriceOutCard aims at.
		locationCenter[0] = locationCenter[0] + 10
		locationCenter[1] = locationCenter[1] + 20
		mRoomData.posInfo.forEachIndexed { index, posInfoModel ->
			val location = intArrayOf(0, 0)
		
			// Left seats collect in rightList, the others in leftList. posInfo must be no longer
			// than mListSeatCards.
			val cardsLeft  = if (isLeft(index)) {
				mListSeatCards[index].rightList
			} else {
				mListSeatCards[index].leftList
			}
			cardsLeft.getLocationInWindow(location)
			//玩家最终得到的牌
			val goalList = dataList.filter {
				it.userId == posInfoModel.userInfo?.user_id
			}.getOrNull(0)?.handWinsBrands
			for (i in 0 until (goalList?.size ?: 0)) {
				//取得出牌 -> 赢牌的路线
				//判断赢牌的方向
	
				mHandler.postDelayed(
					CardGiveAction(
						context,
						goalList!!,
						i,
						this@RoomViewRender,
						location,
						locationCenter,
						showPreSet
					),
					(100 + i * 100).toLong(),
				)

			}
		}
	}
	
	
	/**
	 * Writes each seat's hand size into its counter, or 8 when the user has no stored hand, and
	 * its funds into the money text. A seat without funds shows '0W', and empty seats count as
	 * missing data. The first such seat posts GameStartDataErrorEvent, once until
	 * resetDataErrorSync.
	 */
	fun renderPlayersCardsNum(){
		mListSeatCards.indices.forEach { index ->
			val cardsUserInfo = GameData.mDataUserHandCard.filter {
				it.userId == mRoomData.posInfo[index].userInfo?.user_id
			}.getOrNull(0)
			mListSeatCards[index].userCardNum.text = "${cardsUserInfo?.handBrands?.size ?: 8}"
			mListSeatCards[index].userCardNum.setVisible(true)
			
			if (cardsUserInfo?.funds == null) {
				AppLog.e("456=====>${GameData.mDataUserHandCard}， userId=${UserUtil.mUserInfo?.user_id}")
				if(!mDataErrorSync){
					mDataErrorSync = true
					EventBus.getDefault().post(GameStartDataErrorEvent())

				}
				mListSeats[index].myMoneyText.text = "0W"
			} else {
				mListSeats[index].myMoneyText.text = "${cardsUserInfo?.funds}w"
			}
		}
	}
	
	/**
	 * Builds a won-card list for each seated user with stored won cards: the first nine cards,
	 * with the total shown on the last one. Tapping the seat's side view switches between those
	 * nine and the full list. Empty lists are hidden, and users without a stored hand are skipped.
	 */
	fun renderPlayersWinCards(context: Context){
		for (i in mRoomData.posInfo.indices) {
			
			GameData.mDataUserHandCard.filter {
				it.userId == mRoomData.posInfo[i].userInfo?.user_id
			}.getOrNull(0)?.handWinsBrands?.let { winCards ->
				
				val temp = mutableListOf<String>()
				// cardIndex <= 8 keeps indexes 0 to 8, nine cards, the same count as take(9).
				winCards.indices.forEach { cardIndex ->
					if (cardIndex <= 8) {
						temp.add(winCards[cardIndex])
					}
				}
				val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_cards, temp) {
					override fun convert(helper: BaseViewHolder, item: String) {
						// the number sits on the last card shown
						if (winCards.size > 8) {
							// Both branches mark the last shown item, so 12 won cards show '12' on
							// the ninth item until the list is expanded.
							if ((helper.adapterPosition + 1) == data.size) {
								helper.setVisible(R.id.cards_number_tv, true)
							} else {
								helper.setVisible(R.id.cards_number_tv, false)
							}
						} else {
							if ((helper.adapterPosition + 1) == data.size) {
								helper.setVisible(R.id.cards_number_tv, true)
							} else {
								helper.setVisible(R.id.cards_number_tv, false)
							}
						}

						helper.setImageResource(
								R.id.cards_iv,
								CardsUtil.getCardImgById(context, item)
						)

						helper.setText(R.id.cards_number_tv, "${winCards.size}")
					}
				}
				// switches between the first nine won cards and all of them
				val action = {
					if (adapter.data.size < winCards.size) {
						// 9 of 12 shown expands to all 12, and 12 of 12 collapses back to 9. With
						// nine or fewer cards, take(9) gives the same list again.
						adapter.setNewData(winCards.toMutableList())
					} else {
						adapter.setNewData(winCards.take(9).toMutableList())
					}
				}
			
				if (isLeft(i)) {
					mListSeatCards[i].rightList.setVisible(winCards.isNotEmpty())
					
					// The remove duration is set to 0 only when an adapter is attached the first
					// time.
					if (mListSeatCards[i].rightList.adapter == null) {
						mListSeatCards[i].rightList.adapter = adapter
						mListSeatCards[i].rightList.itemAnimator?.removeDuration = 0
					} else mListSeatCards[i].rightList.adapter = adapter
					
					mListSeatCards[i].viewRight.setOnClickDelay {
						if (winCards.isNotEmpty()) action()
					}
				} else {
					mListSeatCards[i].leftList.setVisible(winCards.isNotEmpty())
				
					if (mListSeatCards[i].leftList.adapter == null) {
						mListSeatCards[i].leftList.adapter = adapter
						mListSeatCards[i].leftList.itemAnimator?.removeDuration = 0
					} else mListSeatCards[i].leftList.adapter = adapter
					
					
					mListSeatCards[i].viewLeft.setOnClickDelay {
						if (winCards.isNotEmpty()) action()
					}
				}
	
			}
		}
	}

    fun renderPopBtn(gameActivity: Context, istrue: Boolean, callClick: () -> Unit) {
        // Only audience users waiting for a start are affected: istrue sets the button's
        // visibility and its click runs callClick.
        if (GameData.isAudience && GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.btnPopOn.setVisible(istrue)
            mGameView.btnPopOn.setOnClickDelay {
                callClick.invoke()
            }
        }
    }

    /**
     * Drops each played card into place. The card scales from 1.5 to 1 and slides down 100 px over
     * 500 ms, while its shadow shrinks from 3x to 0.8 and then hides. GameData.putCardAnimationing
     * stays true until a card's move ends. With a join card present, card 2 and its shadow take
     * every animation, and all labels return after 500 ms.
     */
    fun renderPutCardAnimation(model: GmSothebysPlayCardsRetModel) {
        val ivSetBgList = listOf(
            mGameView.ivCard1Shadow,
            mGameView.ivCard2Shadow
        )
        val tvList = listOf(
            mGameView.tvTableCard1,
            mGameView.tvTableCard2
        )
        val ivCardList = listOf(
            mGameView.ivTableCard1,
            mGameView.ivTableCard2
        )

        (0 until model.brands.size).forEach { sort ->
            ivSetBgList[sort].tag = sort

            //中间缩小消失动画
            val smalLAnimation = ScaleAnimation(
                1.5f, 1f, 1.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            smalLAnimation.duration = 500
            smalLAnimation.fillAfter = true

            //缩小背景动画
            val backGroundAnimation = ScaleAnimation(
                3f, 0.8f, 3f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            backGroundAnimation.duration = 500
            backGroundAnimation.fillAfter = true

            val translation = TranslateAnimation(
                0f, 0f,
                -100f, 0f
            )
            translation.duration = 500
            translation.fillAfter = true
            val smallAndMoveAnimation = AnimationSet(false)
            smallAndMoveAnimation.addAnimation(smalLAnimation)
            smallAndMoveAnimation.addAnimation(translation)

            backGroundAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    ivSetBgList[sort].setVisible(false)
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })

            smallAndMoveAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    ivCardList[sort].alpha = 1f
                    //显示牌型
                    tvList[sort].alpha = 1f

                    GameData.putCardAnimationing = false

                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })

            // Set before the start; the move's end listener clears it.
            GameData.putCardAnimationing = true

            if (GameData.lastJoinId != "") {
                ivCardList[1].startAnimation(smallAndMoveAnimation)
                tvList[1].alpha = 0f
                mHandler.postDelayed({
                    tvList.forEach { it.alpha = 1f }
                }, 500L)

                ivSetBgList[1].setVisible(true)
                ivSetBgList[1].startAnimation(backGroundAnimation)

            } else {
                ivCardList[sort].startAnimation(smallAndMoveAnimation)
                tvList[sort].alpha = 0f
                mHandler.postDelayed({
                    tvList[sort].alpha = 1f
                }, 500L)
                ivSetBgList[sort].setVisible(true)
                ivSetBgList[sort].startAnimation(backGroundAnimation)
            }

        }
    }

    /**
     * 展示出牌旗 顺次展示
     */
    fun renderPutCardFlag(context: Context, ids: List<Long>) {
        (0 until ids.size).forEach { isFirstUp ->
            val userSeat = mRoomData.posInfo.indexOfFirst { model ->
                ids[isFirstUp] == model.userInfo?.user_id
            }

            // Returns at the first id with no seat. The first id gets the first flag and later ids
            // the second. Left seats shift the flag 20dp right, right seats 20dp left.
            if (userSeat == -1) return


            mListSeats[userSeat].putCardFlagIcon.setVisible(true)
            val lp = (mListSeats[userSeat].putCardFlagIcon.layoutParams as FrameLayout.LayoutParams)
            lp.leftMargin = if (isLeft(userSeat)) CardsUtil.dp2px(context, 20f) else CardsUtil.dp2px(
                context, -20f
            )

            if (isFirstUp == 0)
                mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag)
            else
                mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag_second)
        }

    }


    /**
     * 出价过程和结束前不显示出价状态
     * 等待用户出价可以显示出价弹框
     */
    fun renderPutPricePop(
        context: Context,
        showPutPannel: Boolean,
        showPutTextId: Long,
        maxPrice: Int,
        isPriceRound: Boolean,
        isLastRound: Boolean,
        allowZeroPrice: Boolean,
        mGameData: Long,
        ignoreAllowZero: Boolean
    ) {

        // Seat of the user whose price is shown. When not seated this is -1, which the pop getters
        // map to seat 0.
        val userSeatById = mRoomData.posInfo.indexOfFirst { model ->
            showPutTextId == model.userInfo?.user_id
        }

        //变大字体
        getUserPopTextByIndex(getUserSeatById(mGameData, mRoomData)).setTextSize(2, 12f)

        // Price rounds either write one seat's bid (with the panel) or reveal all pops for 3000 ms
        // (without it). Other rounds show the current bid after fading the rest, or clear every
        // pop after 2000 ms.
        if (isPriceRound) {
            if (showPutPannel) {
                // maxPrice -1 is a pass: the amount empties and the pass title shows. 0 and every
                // other value show as '<n>w'.
                if (maxPrice != -1) {
                    if (maxPrice != 0) {
                        getUserPopTextByIndex(userSeatById).text = "${maxPrice}w"
                        getUserPopTitleTextByIndex(userSeatById).text = ""
                    } else {
                        getUserPopTextByIndex(userSeatById).text = "${maxPrice}w"
                        getUserPopTitleTextByIndex(userSeatById).text = ""
                    }
                } else {
                    getUserPopTextByIndex(userSeatById).text = ""
                    getUserPopTitleTextByIndex(userSeatById).text = "不要"
                }
                getUserPopTextByIndex(userSeatById).setTextColor(context.resources.getColor(R.color.color_4F4E93))
            } else {


                // Reveal: the mGameData user's amount is highlighted, and every seat not broke
                // (status 2 or 3) shows its pop, with the pass title where the amount is empty.
                // After 3000 ms all pops hide and their colors reset.
                getUserPopTextByIndex(getUserSeatById(mGameData, mRoomData)).setTextColor(
                    context.resources.getColor(R.color.read_dot_bg)
                )

                mListSeats.forEachIndexed { index, it ->
                    if ((mRoomData.posInfo[index].userInfo?.status != 2) && (mRoomData.posInfo[index].userInfo?.status != 3)) {
                        if (getUserPopByIndex(index).animation != null) {
                            getUserPopByIndex(index).clearAnimation()
                        }

                        if (getUserPopTextByIndex(index).text == "") {
                            getUserPopTitleTextByIndex(index).text = "不要"
                        }

                        getUserPopByIndex(index).alpha = 1f
                    }
                }

                mHandler.postDelayed({
                    mListSeats.forEachIndexed { index, _ ->
                        getUserPopByIndex(index).alpha = 0f
                        getUserPopTextByIndex(index).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                    }
                }, 3000)

            }
        } else {
            if (showPutPannel) {
                // A zero bid counts only when allowZeroPrice is set.
                if (maxPrice != 0 || allowZeroPrice) {
                    //判断当前点击的用户position 元素ID无变化的情况下 原地置null 有标题情况下 置null
                    mListSeats.forEachIndexed { index, viewRoomUserBinding ->
                        if (getUserPopByIndex(index).alpha != 0f && index != userSeatById) {
                            // Other seats whose pop is still visible fade out and lose their text,
                            // unless they are already animating, in which case that animation is
                            // left to finish.
                            if (getUserPopByIndex(index).animation != null) {
                            } else {
                                showPopDismiss(getUserPopByIndex(index)) {
                                    getUserPopTextByIndex(index).text = ""
                                }
                            }
                        }
                    }

                    // Cancels this seat's own fade, so it cannot hide the new price.
                    if (getUserPopByIndex(userSeatById).animation != null) {
                        getUserPopByIndex(userSeatById).animation.cancel()
                        getUserPopByIndex(userSeatById).clearAnimation()
                    }

                    mHandler.postDelayed({
                        getUserPopByIndex(userSeatById).alpha = 1f
                        // Zero shows blank unless zero is allowed and not ignored: maxPrice 0 with
                        // allowZeroPrice true and ignoreAllowZero false shows '0w'. The last round
                        // uses the highlight color.
                        getUserPopTextByIndex(userSeatById).text =
                            if (maxPrice == 0 && !(allowZeroPrice && !ignoreAllowZero)) "" else "${maxPrice}w"
                        getUserPopTextByIndex(userSeatById).setTextColor(
                            context.resources.getColor(if (isLastRound) R.color.read_dot_bg else R.color.color_4F4E93)
                        )
                    }, 100)
                } else {
                    getUserPopTextByIndex(userSeatById).text = ""
                    getUserPopTitleTextByIndex(userSeatById).text = "不要"
                    showPopDismiss(getUserPopByIndex(userSeatById)) {
                        getUserPopTextByIndex(userSeatById).text = ""
                    }
                }
            } else {
                // With no panel, every pop has its animation stopped and is cleared after 2000 ms.
                mListSeats.forEachIndexed { index, viewRoomUserBinding ->

                    if (getUserPopByIndex(index).animation != null) {
                        getUserPopByIndex(index).animation.cancel()
                        getUserPopByIndex(index).clearAnimation()
                    }
                    mHandler.postDelayed({
                        getUserPopByIndex(index).alpha = 0f
                        getUserPopTextByIndex(index).text = ""
                        getUserPopTitleTextByIndex(index).text = ""
                        getUserPopTextByIndex(index).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                    }, 2000)
                }
            }
        }
    }

    fun renderRoomBasicInfo() = with(mGameView) {
        // Room type 6 shows spaces instead of the id.
        tvRoomId.text =
            if (mRoomData.info.roomType == 6) "      " else " ID: ${mRoomData.info.id}"
    }

    fun renderRoomCloseCountDown(context: Context) {

        // Nothing runs unless ActivityUtils.getTopActivity() is a GameActivity.
        if (ActivityUtils.getTopActivity() is GameActivity) {

            // readyCount counts seated users with status 0; the kick countdown needs every posInfo
            // entry to be such a seat.
            val readyCount = mRoomData.posInfo.count {
                it.userInfo != null && it.userInfo?.status == 0
            }

            // A running game or a kick interval of 0 stops both countdowns; only a running game
            // also hides the number.
            if (mRoomData.info.gameStatus != 0) {
                tvCountdownBottom?.setVisible(false)
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
                return
            }

            //踢人时间为0停止
            if (mRoomData.info.kickInterVal == 0) {
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
                return
            }


            tvCountdownBottom?.setVisible(true)
            //如果房间未进行对局
            if (mRoomData.posInfo.size == readyCount) {
                //未准备用户多久踢人
                if (!checkUserIsReady(UserUtil.mUserInfo!!.user_id)) {
                    // Only an unready own user in a full room sees the countdown. It restarts from
                    // kickInterVal and is mirrored by the head countdown.
                    tvCountdownBottom?.setVisible(true)
                    CountDownRoomCloseUtil.stop()
                    renderFiveCountDown(context, true, mRoomData.info.kickInterVal)
                    CountDownRoomCloseUtil.start(mRoomData.info.kickInterVal) {
                        tvCountdownBottom?.text = it.toString()
                    }
                } else {
                    CountDownRoomCloseUtil.stop()
                    renderFiveCountDown(context, false, 0)
                }
            } else {
                tvCountdownBottom?.setVisible(false)
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
            }

        }
    }

    /**
     * Adds overlap decorations to each seat's won-card lists. Every item after the first overlaps
     * the previous one by 20dp: to the left in rightList, to the right in leftList. The offsets
     * add up with each call, hence the single call from renderAllView.
     */
    fun renderRv(context: Context) {
        //设置修饰使牌错开
        (0 until mListSeatCards.size).forEach { i ->
            val rightDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = -CardsUtil.dp2px(context, 20f)
                    }
                }
            }
            val leftDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.right = -CardsUtil.dp2px(context, 20f)
                    }
                }
            }
            mListSeatCards[i].rightList.addItemDecoration(rightDecoration)
            mListSeatCards[i].leftList.addItemDecoration(leftDecoration)
        }
    }

    fun renderScore(context: Context, data: GmSothebysSettleModel?) {
        // With settle data, each color's worth goes into GameData.mDataScoreInfo at row curRounds
        // - 1 and column color - 1, so color 3 in round 2 lands at [1][2]. Each row must be a
        // MutableList<Int>, or the cast throws.
        data?.run {
            curWorths.forEach {
                (GameData.mDataScoreInfo[curRounds - 1] as MutableList<Int>)[it.color - 1] =
                    (it.worth).toInt()
            }
        }
        // The adapter is built once and shows each row as space-joined numbers; later calls only
        // refresh it.
        if (mGameView.rvScore.adapter == null) {
            val mDataScoreInfo = GameData.mDataScoreInfo
            val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(context)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = mDataScoreInfo[position].joinToString(" ")
                }

                override fun getItemCount() = mDataScoreInfo.size
            }
            mGameView.rvScore.adapter = adapter
        } else {
            mGameView.rvScore.adapter?.notifyDataSetChanged()
        }
    }

    fun renderScoreBuling(context: Context) = GameData.run {
        val listHis = listOf(
            colorBlankCount,
            colorBlueCount,
            colorGreenCount,
            colorYellowCount,
            colorRedCount
        )
        (1 until endGameCount).forEach {
            // For rows 1 to endGameCount - 1, counts how many color counters exceed counter it -
            // 1. When at most two do, the row fades in after 100 + 100*delay ms. Example counters
            // 3, 5, 1, 5, 0: row 1 (value 3) has two above it and fades in at 300 ms; row 3 (value
            // 1) has three above it and is skipped.
            val scoreCurrent = listHis[it - 1]
            var delay = 0
            listHis.sorted().forEach { it1 ->
                if (it1 > scoreCurrent) {
                    delay++
                }
            }
            if (delay == 0 || delay == 1 || delay == 2) {
                mHandler.postDelayed({
                    mGameView.rvScore.getChildAt(it)?.startAnimation(
                        AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                    )
                }, (100 + 100 * delay).toLong())
            }
        }
    }


    // 滚动弹幕
    fun renderScrollingDanmu(v2TIMMessage: V2TIMMessage) {
        // Adds one comment built from the message text, nickname and sender, timed at the player's
        // current time, or the wall clock when there is no player.
        mGameView.danmuView.danmakuPlayer?.updateData(
            DanMuUtil.getDanmuList(
                v2TIMMessage.textElem.text,
                v2TIMMessage.nickName,
                v2TIMMessage.sender.toLong(),
                true,
                mGameView.danmuView.danmakuPlayer?.currentTimeMs ?: System.currentTimeMillis()
            )
        )
    }

    // 座位音效 pag 效果
    fun renderSoundPag(context: Context, userId: Long, volume: Int) {
        // Does nothing before renderAllView or for volume 0 and below. Id 0 and unseated ids use
        // seat 0. A bar that is already playing is not restarted; the end handler gets the seat
        // index to hide it.
        if (::mGameView.isInitialized.not()) return
        var seatIndex = mRoomData.posInfo.indexOfFirst { posInfoModel ->
            posInfoModel.userInfo?.user_id == userId
        }
        if (userId == 0L){
            seatIndex = 0
        }

        if (volume <= 0) return
        if (seatIndex == -1 || seatIndex >= mListSeats.size) {
            seatIndex = 0
        }
        if (mListSeats[seatIndex] == null) return

        if (isLeft(seatIndex)) {
            // 音效
            if (mListSeats[seatIndex].soundBarAnim.isPlaying.not()) {
                mListSeats[seatIndex].soundBarAnim.setVisible(true)
                PagUtil.playAnimation(
                    mListSeats[seatIndex].soundBarAnim.let {
                        PagUtil.loadAnimation(context, "pag/pag_sound.pag", it)
                        it
                    },
                    1,
                    HideSoundPagLeft(Ref.IntRef().apply { element = seatIndex }, this))
            }

        } else {
            // 音效
            if (mListSeats[seatIndex].soundBarRightAnim.isPlaying.not()) {
                mListSeats[seatIndex].soundBarRightAnim.setVisible(true)
                PagUtil.playAnimation(
                    mListSeats[seatIndex].soundBarRightAnim.let {
                        PagUtil.loadAnimation(context, "pag/pag_sound.pag", it)
                        it
                    },
                    1,
                    HideSoundPagRight(Ref.IntRef().apply { element = seatIndex }, this))
            }
        }

    }

    // 底部步骤提示
    fun renderStepRemind(
        context: Context,
        userId: Long,
        seatNo: Int,
        bid: Int,
        isJoinMode: Boolean,
        showFloor: Boolean
    ) {
        // Picks the bottom text by step. In the price step with no bid, seatNo carries a code: -2
        // is the own pass, -1 the own zero bid, 0 waiting for everyone, and any other value
        // waiting for that seat.
        val floorText = when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                if (isJoinMode) "等待${seatNo}号联合" else "等待${seatNo}号用户出牌"
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                if (bid == 0) {
                    when (seatNo) {
                        -2 -> {
                            "我放弃出价,等待其他用户出价后一起公布"
                        }
                        -1 -> {
                            "我出${bid}W,等待其他用户出价后一起公布"
                        }
                        0 -> {
                            "等待其他用户出价"
                        }
                        else -> {
                            "等待${seatNo}号用户出价"
                        }
                    }
                } else {
                    "我出${bid}W,等待其他用户出价后一起公布"
                }
            }
            GameStep.GAME_WAIT_START -> {
                "等待对局开始"
            }
            GameStep.GAME_WAIT_PUT_JOIN -> {
                "等待${seatNo}号用户联合"
            }
            GameStep.GAME_WAIT_LOAN -> {
                "等待其他用户贷款"
            }
            GameStep.GAME_SETTLE -> {
                "等待其他用户确认"
            }
            else -> {
                ""
            }
        }


        // On this user's turn to play, the buttons replace the text and only the top view is
        // refreshed.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) {
            // 出牌
            if (GameData.mDataWaitPutCardInfo?.userId == UserUtil.mUserInfo?.user_id) {
                mGameView.llBtns.setVisible(true)
                mGameView.tvStepRemind.clearAnimation()
                mGameView.tvStepRemind.setVisible(false)
                renderTopView(context)
                return
            }
        }
        mGameView.llBtns.setVisible(false)
        mGameView.tvStepRemind.text = floorText
        // The acting user, and everyone in the waiting-to-start step, see a still text shown by
        // showFloor. Others always see it pulse: scale to 1.2 and back once, 1000 ms in all.
        if ((UserUtil.mUserInfo?.user_id == userId) || (GameData.mDataGameStep == GameStep.GAME_WAIT_START)) {
            mGameView.tvStepRemind.clearAnimation()
            mGameView.tvStepRemind.setVisible(showFloor)
        } else {
            mGameView.tvStepRemind.setVisible(true)
            // 底部提示动画
            val scaleAnimation = ScaleAnimation(
                1f, 1.2f,
                1f, 1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.duration = 500  // animation duration
            scaleAnimation.fillAfter = true
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = 1
            mGameView.tvStepRemind.startAnimation(scaleAnimation)
        }
        renderTopView(context)
    }

    // 场面牌
    fun renderTablePutCard(context: Context, IS_READY: Boolean) {
        // Clears both table images and their card-info tags first, so any return below leaves the
        // table empty.
        mGameView.ivTableCard1.setImageResource(0)
        mGameView.ivTableCard2.setImageResource(0)
        mGameView.ivTableCard1.setTag(R.id.card_img, null)
        mGameView.ivTableCard2.setTag(R.id.card_img2, null)

        // Unless IS_READY, nothing is drawn without put-card info or outside the card and price
        // steps. With IS_READY, mDataPutCardInfo must still be set, since the loop reads it with
        // !!.
        if (!IS_READY) {
            if (GameData.mDataPutCardInfo == null) return
            if (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD &&
                GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_PRICE
            ) return
        }

        for (index in 0 until GameData.mDataPutCardInfo!!.brands.size) {
            if (index == 0) {
                mGameView.ivTableCard1.setVisible(true)
                mGameView.tvTableCard1.setVisible(true)
                if (GameData.mDataPutCardInfo != null &&
                    GameData.mDataPutCardInfo!!.brands != null
                ) {
                    // Card 1's seat label is written only without a join card; with one, the join
                    // block below redraws card 1.
                    if (GameData.lastJoinId == "" ){
                        mGameView.tvTableCard1.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
                    }

                    mGameView.ivTableCard1.setImageResource(
                        CardsUtil.getCardImgById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                    mGameView.ivTableCard1.setTag(
                        R.id.card_img, CardsUtil.getCardInfoById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                }
            } else if (index == 1) {
                mGameView.ivTableCard2.setVisible(true)
                mGameView.tvTableCard2.setVisible(true)
                if (GameData.mDataPutCardInfo != null &&
                    GameData.mDataPutCardInfo!!.brands != null
                ) {
                    mGameView.tvTableCard2.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
                    mGameView.ivTableCard2.setImageResource(
                        CardsUtil.getCardImgById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                    mGameView.ivTableCard2.setTag(
                        R.id.card_img2, CardsUtil.getCardInfoById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                }
            }
        }

        val brandList = mutableListOf<String>()
        for (brand in GameData.mDataPutCardInfo!!.brands) {
            brandList.add(brand)
        }
        // 如果是联合
        if (GameData.mDataPutCardInfo!!.brands.size == 1 && GameData.lastJoinId != "") {
            // Join: the single played card moves to slot 2 with the player's seat number, and the
            // join card lastJoinId takes slot 1.
            brandList.add(GameData.lastJoinId)

            mGameView.ivTableCard1.setVisible(true)
            mGameView.tvTableCard1.setVisible(true)
            mGameView.ivTableCard1.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.lastJoinId
                )
            )
            mGameView.ivTableCard1.setTag(
                R.id.card_img, CardsUtil.getCardInfoById(
                    context,
                    GameData.lastJoinId
                )
            )

            mGameView.ivTableCard2.setVisible(true)
            mGameView.tvTableCard2.setVisible(true)
            mGameView.tvTableCard2.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
            mGameView.ivTableCard2.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
            mGameView.ivTableCard2.setTag(
                R.id.card_img2, CardsUtil.getCardInfoById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
        }
        CountDownUtil.stop()
        mGameView.rlCardCountDown.setVisible(false)
        mGameView.rlTableCardValue.setVisible(true)

        // 价值
        var total = 0
        // The value sums the star counts of all cards, and max comes from maxValues of the first
        // card. Each place shows total times (max + 30), (max + 20) and (max + 10): 3 stars with
        // max 50 give 240, 210 and 180. A fake card adds a minus sign.
        brandList.forEach { brand ->
            total += CardsUtil.getCardInfoById(context, brand).star
        }
        val max = CardsUtil.maxValues(context, brandList[0])[1]

        // The loop rewrites all texts for each card, so the last card's fake flag decides the
        // signs and the note.
        brandList.forEach { brand ->
            val cardInfo = CardsUtil.getCardInfoById(context, brand)
            mGameView.tvRank1.text = "第一名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 30)}w"
            mGameView.tvRank2.text = "第二名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 20)}w"
            mGameView.tvRank3.text = "第三名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 10)}w"
            mGameView.tvRank0.text =
                if (cardInfo.isFake) "如果本回合该颜色打出牌张数是前3,将不会亏损" else "如果本回合该颜色打出牌张数不是前3,价值为0w"
        }

    }

    // 新手提示按钮
    fun renderTipsBtn(context: Context, userId: Long, mGameViewEvent: GameViewEvent) {
        // Room types 1, 2, 3 and 5 only: the hint button shows 1000 ms later when userId is this
        // user and UserRefreshUtil.checkMeIsNewer returns true.
        if (mRoomData.info.roomType == 1 ||
            mRoomData.info.roomType == 2 ||
            mRoomData.info.roomType == 3 ||
            mRoomData.info.roomType == 5
        ) {
            if (checkIsMe(userId).not()) return
            if (UserRefreshUtil.checkMeIsNewer().not()) return
            mHandler.postDelayed({
                mGameView.btnRemind.setVisible(true)
            }, 1000)
        }
    }


    /**
     * In the price step, builds the auction label from the cards in play. Types 1 to 4 map to
     * labels, type 4 adds the fake or real mark when endGameCount is 6, and type 5 is skipped. A
     * join prefix is added when a join card exists or more than one card is played. A toast and a
     * voice line matching the player's gender fire only when the label changes. The card step with
     * one card shows the joint label; other steps show the room kind and round.
     */
    fun renderTopView(context: Context) {
            when {
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE -> {
                    var buyType = ""
                    GameData.mDataPutCardInfo?.brands.orEmpty().forEach { brand ->
                        val card = CardsUtil.getCardInfoById(context, brand)
                        if (card.auctionType == 5) return@forEach
                        buyType = when (card.auctionType) {
                            1 -> "定价拍卖"
                            2 -> "一轮拍卖"
                            3 -> "公开拍卖"
                            4 -> if (GameData.endGameCount == 6) "暗标拍卖·" + (if (card.isFake) "假" else "真") else "暗标拍卖"
                            else -> buyType
                        }

                        //联合
                        val lastJoinType = if (GameData.lastJoinId == ""
                            && (GameData.mDataPutCardInfo?.brands?.size
                                ?: 0) <= 1
                        ) "" else "联合·"
                        // The prefix stays empty only for a single card with no join card.
                        buyType = lastJoinType.plus(buyType)
                        // Labels without the middle dot toast here when they change; prefixed
                        // labels are handled by the join block below.
                        if (mGameView.tvCardType.text != buyType && mGameView.tvCardType.text != "联合拍卖") {
                            if (!buyType.contains("·")) {
                                ToastImgUtils.show(
                                    buyType,
                                    CardsUtil.getBuyTypeImgByCard(context, card)
                                )
                            }
                            when (card.auctionType) {
                                1 -> {
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.PRICE_SALE,
                                            this.gender
                                        )
                                    }
                                }
                                2 -> {
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.ONE_BATTLE_SALE,
                                            this.gender
                                        )
                                    }
                                }
                                3 ->
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.COMMEN_SALE,
                                            this.gender
                                        )
                                    }
                                4 -> {
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.ANBIAO_SALE,
                                            this.gender
                                        )
                                    }
                                }
                            }

                        }

                        // Join labels toast with the first card's image and pick the voice line
                        // from the words in the label.
                        if (lastJoinType != "" || (GameData.mDataPutCardInfo?.brands?.size ?: 0) > 1) {
                            //处理联合
                            if (mGameView.tvCardType.text != buyType) {
                                ToastImgUtils.show(
                                    buyType,
                                    CardsUtil.getBuyTypeImgByCard(
                                        context,
                                        CardsUtil.getCardInfoById(
                                            context,
                                            GameData.mDataPutCardInfo!!.brands[0]
                                        )
                                    )
                                )
                                when {
                                    buyType.contains("联合") && buyType.contains("一轮") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.ONE_BATTLE_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("公开") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.COMMEN_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("暗标") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.ANBIAO_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("定价") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.PRICE_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Written after the loop, so the last card's label wins.
                    mGameView.tvCardType.text = buyType

                }
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && GameData.mDataPutCardInfo?.brands?.size == 1 -> {
                    if (mGameView.tvCardType.text != "联合拍卖") {
                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                            BgmUtils.playCardEffect(
                                BgmUtils.GAMEING_EFFECT.BOTH_SALE,
                                this.gender
                            )
                        }

                    }
                    mGameView.tvCardType.text = "联合拍卖"
                    GameData.mDataPutCardInfo?.also {
                        ToastImgUtils.show(
                            "联合拍卖",
                            CardsUtil.getBuyTypeImgByCard(
                                context,
                                CardsUtil.getCardInfoById(context, it.brands[0])
                            )
                        )
                    }
                }
                else -> {
                    val roomType = mRoomData.info.roomType
                    // Maps the room type to the game kind shown with the round number.
                    var gameType = when (roomType) {
                        1 -> "人机场"
                        2, 5 -> "新手场"
                        3, 4 -> "娱乐场"
                        6 -> "竞技场"
                        else -> "普通场"
                    }
                    mGameView.tvRounds.text = " $gameType·第${GameData.currentround}回合 "
                }
            }
    }
    /**
     * 添加平移动画
     * */
    fun renderTranslateAnimate(fromView:View,targetViews:List<View>,size:Int,isSame:Boolean,isActivity:Boolean = false){
        // The coin sound plays for any non-empty list, even when the check below returns early.
        if (!targetViews.isNullOrEmpty()){
            BgmUtils.playEffect(BgmUtils.GAME_MP3.GOLD_FLY)
        }
        // Flights run only while the game screen is on top.
        if(ActivityUtils.getTopActivity() !is GameActivity){
            return
        }
        val animalLayout = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity()))
            .build()
        val fromLocation = IntArray(2)
        fromView.getLocationInWindow(fromLocation)

        // Both branches post size icons per target, 100 ms apart from 200 ms. This branch uses one
        // random size (24 to 36dp) per target and FlyAnimFromViewRunnable. isSame picks a size per
        // icon and uses FlyAnimRunnable with isActivity as isAnalyzeTo. checkTime is shared by all
        // icons of one call.
        if(!isSame) {
            val checkTime = Ref.IntRef()
            targetViews.forEach { targetView->
                val rondom = getRondom(24,36).toFloat()
                val list = mutableListOf<ImageView>()
                for (i in 1..size) {
                    val animView = ImageView(ActivityUtils.getTopActivity())
                    animView.setImageResource(R.mipmap.icon_flaot)
                    animView.layoutParams = FrameLayout.LayoutParams(
                        rondom.dp,
                        rondom.dp
                    )
                    // The tag sets the delay: icon 3 leaves at 3 * 100 + 100 = 400 ms.
                    animView.tag = i
                    list.add(animView)
                }
                val toLocation = IntArray(2)
                targetView.getLocationInWindow(toLocation)
                list.forEach {
                    mHandler.postDelayed(
                        FlyAnimFromViewRunnable(
                            animView = it,
                            targetAniPoint = fromLocation,
                            aniParentView = fromView,
                            animalFrameLayout = animalLayout,
                            fromRect = toLocation,
                            viewRender = this,
                            checkTime=checkTime,
                            size=size
                        ),
                        ((it.tag as Int) * 100 + 100).toLong()
                    )
                }
            }
        }else{
            val checkTime = Ref.IntRef()
            targetViews.forEach { targetView->
                val list = mutableListOf<ImageView>()
                for (i in 1..size) {
                    val animView = ImageView(ActivityUtils.getTopActivity())
                    animView.setImageResource(R.mipmap.icon_flaot)
                    val rondom = getRondom(24,36).toFloat()
                    animView.layoutParams = FrameLayout.LayoutParams(
                        rondom.dp,
                        rondom.dp
                    )
                    animView.tag = i
                    list.add(animView)
                }
                val toLocation = IntArray(2)
                targetView.getLocationInWindow(toLocation)
                list.forEach {
                    mHandler.postDelayed(
                        FlyAnimRunnable(
                            animView = it,
                            targetAniPoint = toLocation,
                            aniParentView = targetView,
                            animalFrameLayout = animalLayout,
                            isAnalyzeTo = isActivity,
                            fromRect = fromLocation,
                            viewRender = this,
                            checkTime=checkTime,
                            size=size
                        ),
                        ((it.tag as Int) * 100 + 100).toLong()
                    )
                }
            }
        }
    }


    // Flies `count` floating icons from fromView to each target view; isCall moves them the opposite way
    fun renderTranslateAnimate2(fromView: View, targetViews: List<View>, count: Int, isCall: Boolean) {
        // Uses screen coordinates, unlike the window coordinates of renderTranslateAnimate. One
        // white 85dp overlay at fromView holds every icon and is moved and removed as a whole.
        val anchorLocation = IntArray(2)
        fromView.getLocationOnScreen(anchorLocation)
        val mNavigationViewCallBack =
            CommenCustomView.Builder(ActivityUtils.getTopActivity()).setHeight(DensityUtil.dp2px(85f))
                .setWidth(DensityUtil.dp2px(85f))
                .setLocation(anchorLocation[0].toFloat(), anchorLocation[1].toFloat())
                .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
        mNavigationViewCallBack.view.setBackgroundColor(ColorResUtils.getColor(R.color.white))
        /*图标*/
        if (!isCall) {
            var check = 0
            for (item in targetViews) {
                val listChild = mutableListOf<View>()
                val container_layout =
                    FrameLayout(ActivityUtils.getTopActivity()).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                for (i in 1..count) {
                    val icon = ImageView(ActivityUtils.getTopActivity()).apply {
                        setImageResource(R.mipmap.icon_flaot)
                        val size = getRondom(24, 28).toFloat()
                        layoutParams = FrameLayout.LayoutParams(
                            DensityUtil.dp2px(size),
                            DensityUtil.dp2px(size)
                        )
                        tag = i
                    }
                    mNavigationViewCallBack.view.addView(icon)
                    listChild.add(icon)
                    // Random offsets: x lies between the anchor x minus fromView's width and five
                    // widths, and y is negative within a range built the same way from the height.
                    // When the lower bound exceeds the upper, getRondom returns the lower bound:
                    // anchor x 500 and width 80 give getRondom(420, 400) = 420.
                    icon.translationX = (getRondom(
                        anchorLocation[0] - fromView.width, fromView.width * 5
                    ).toFloat())
                    icon.translationY = -(getRondom(
                        if (anchorLocation[1] < 0) {
                            -anchorLocation[1] - fromView.height
                        } else {
                            anchorLocation[1] - fromView.height
                        }, fromView.height * 5
                    ).toFloat())
                }

                //开始item的动画
                val youItemLocationEnd = IntArray(2)
                item.getLocationOnScreen(youItemLocationEnd)
                //原始位置
                mNavigationViewCallBack.view
                    .setX(anchorLocation[0].toFloat() - fromView.width / 2)
                mNavigationViewCallBack.view.setY(anchorLocation[1].toFloat())
                val startX = 0f
                // Moves the overlay by the gap between itself and the target; the isCall branch
                // uses the reversed gap.
                val endX = youItemLocationEnd[0].toFloat() - mNavigationViewCallBack.view.x
                val startY = 0f
                val endY = youItemLocationEnd[1].toFloat() - mNavigationViewCallBack.view.y
                val mTranslateAnimation =
                    TranslateAnimation(startX, endX, startY, endY).apply {
                        duration = 1200
                        fillAfter = true
                        interpolator = AccelerateInterpolator()
                    }
                val alphaAnimStart = 1F
                val alphaAnimEnd = 0.7F
                //加个alpha 变淡的效果
                val mAlphaAnimation = AlphaAnimation(alphaAnimStart, alphaAnimEnd).apply {
                    duration = 1200
                    fillAfter = true
                }

                //动画集合
                val animation = AnimationSet(true).apply {
                    addAnimation(mTranslateAnimation)
                    addAnimation(mAlphaAnimation)
                }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    // Removes the shared overlay 100 ms after an animation on it ends.
                    override fun onAnimationEnd(p0: Animation?) {
                        mHandler.postDelayed({
                            mNavigationViewCallBack.removeSelf()
                        }, 100)
                        check++

                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                })
                mNavigationViewCallBack.view.startAnimation(animation)
            }
        } else {
            var check = 0
            for (item in targetViews) {
                val listChild = mutableListOf<View>()
                val container_layout =
                    FrameLayout(ActivityUtils.getTopActivity()).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                for (i in 1..count) {
                    val icon = ImageView(ActivityUtils.getTopActivity()).apply {
                        setImageResource(R.mipmap.icon_flaot)
                        val size = getRondom(24, 28).toFloat()
                        layoutParams = FrameLayout.LayoutParams(
                            DensityUtil.dp2px(size),
                            DensityUtil.dp2px(size)
                        )
                        tag = i
                    }
                    mNavigationViewCallBack.view.addView(icon)
                    listChild.add(icon)
                    icon.translationX = (getRondom(
                        anchorLocation[0] - fromView.width, fromView.width * 5
                    ).toFloat())
                    icon.translationY = -(getRondom(
                        if (anchorLocation[1] < 0) {
                            -anchorLocation[1] - fromView.height
                        } else {
                            anchorLocation[1] - fromView.height
                        }, fromView.height * 5
                    ).toFloat())
                }
                //开始item的动画
                val youItemLocationEnd = IntArray(2)
                item.getLocationOnScreen(youItemLocationEnd)
                //原始位置
                mNavigationViewCallBack.view
                    .setX(anchorLocation[0].toFloat() - fromView.width / 2)
                mNavigationViewCallBack.view.setY(anchorLocation[1].toFloat())
                val startX = 0f
                val endX =
                    mNavigationViewCallBack.view.x - youItemLocationEnd[0].toFloat()
                val startY = 0f
                val endY =
                    mNavigationViewCallBack.view.y - youItemLocationEnd[1].toFloat()
                val mTranslateAnimation =
                    TranslateAnimation(startX, endX, startY, endY).apply {
                        duration = 1200
                        fillAfter = true
                        interpolator = AccelerateInterpolator()
                    }
                val alphaAnimStart = 1F
                val alphaAnimEnd = 0.7F
                //加个alpha 变淡的效果
                val mAlphaAnimation = AlphaAnimation(alphaAnimStart, alphaAnimEnd).apply {
                    duration = 1200
                    fillAfter = true
                }

                //动画集合
                val animation = AnimationSet(true).apply {
                    addAnimation(mTranslateAnimation)
                    addAnimation(mAlphaAnimation)
                }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        mHandler.postDelayed({
                            mNavigationViewCallBack.removeSelf()
                        }, 100)
                        check++
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })
                mNavigationViewCallBack.view.startAnimation(animation)
            }
        }

    }

    //渲染远程用户
    fun renderUserRemoteInfo(isTemp: Boolean) {

        // isTemp and audience mode hide every mic-off icon. Otherwise icons show for users in
        // GameData.listRemouteUser who hold a seat.
        if (isTemp) {
            mListSeats.forEach {
                it.micCloseIcon.setVisible(false)
            }
            return
        }

        if (GameData.isAudience()) {
            mListSeats.forEach {
                it.micCloseIcon.setVisible(false)
            }
            return
        }
        mListSeats.forEach {
            it.micCloseIcon.setVisible(false)
        }

        GameData.listRemouteUser.forEach { itUid ->
            mRoomData.posInfo.forEach { itInfo ->
                if (itInfo.userInfo?.user_id == itUid.toLong()) {
                    val seat = getUserSeatById(itUid.toLong(), mRoomData)
                    mListSeats[if (seat == -1) 0 else seat].micCloseIcon.setVisible(true)
                }
            }
        }

    }

    /**
     * Shows each seated user's net on their seat in a ResultView, which calls finishCall when it
     * is done; users without a seat are skipped. Example: 100 gained, 30 loaned, 5 interest and 0
     * deducted shows 65.
     */
    fun renderUserSettleMoney(context: Context, model: GmSothebysSettleModel, finishCall: () -> Unit) {

        val mNavigationViewCallBack = ResultView(context) { finishCall() }
        for (score in model.scores) {
            val seatIndex =
                mRoomData!!.posInfo.indexOfFirst { it.userInfo?.user_id == score.userId }

            val tempPurSum =
                (score.incrFunds) - score.loanFunds - (score.interest) - (score.deductionFunds)
            if (seatIndex >= 0) {
                mNavigationViewCallBack.showSeatResult(
                    tempPurSum,
                    getSeatByIndex(seatIndex).root
                )
            }


        }

        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_MONEY_CHANGE)
    }


    //渲染用户数据
    fun renderUsersInfo(context: Context) {
        // posInfo must be no longer than mListSeats.
        for (count in 0 until mRoomData.posInfo.size) {
            if (count > mRoomData.posInfo.size - 1) return
            mListSeats[count].userNameSexLayout.setVisible(true)

            mListSeats[count].numText.setInVisible(true)
            // The shown seat number is the server pos plus 1.
            mListSeats[count].numText.text =
                (mRoomData.posInfo[count]!!.pos + 1).toString()
            renderOneUserSeatById(context, count)

            // Cleared and set again after renderOneUserSeatById, which already tags seated users;
            // an empty seat ends with no tag.
            mListSeats[count].avatarImage.setTag(R.id.seat_user, null)
            mRoomData.posInfo[count].userInfo?.run {
                mListSeats[count].avatarImage.setTag(R.id.seat_user, this.user_id)
            }
            // Tapping an occupied seat opens a user pop. Audience users get PopRoomUser, players
            // get PopRoomUserBig, and room type 6 uses PopRoomArenaUser, which needs an
            // AppCompatActivity context. Left seats open toward the end side, shifted back half
            // the avatar width; right seats toward the start side, shifted forward.
            mListSeats[count].headAvatarLayout.setOnClickDelay(click = {
                mRoomData.posInfo[count].userInfo?.let { userInfo ->

                    val popRoomUser: BasePopupWindow =
                        if (GameData.isAudience()) {
                            PopRoomUser(mRoomData.info.owner.toLong(),
                                mRoomData.info.id,
                                mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                mRoomData.posInfo[count].pos,
                                true,
                                context,
                                GameData.isAudience(),
                                0,
                                false,
                                PopRoomUserReportFirst(context, userInfo, this@RoomViewRender))
                        } else {
                            (if (mRoomData.info.roomType != 6) {
                                PopRoomUserBig(context,
                                    mRoomData.info.id.toLong(),
                                    mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                    mRoomData.info.owner.toLong(),
                                    true,
                                    mRoomData.info.groupId,
                                    PopRoomUserReportSecond(context, userInfo, this@RoomViewRender),
                                    PopRoomGiftFirst(this@RoomViewRender))
                            } else {
                                PopRoomArenaUser(context as AppCompatActivity,
                                    mRoomData.info.id.toLong(),
                                    mRoomData.posInfo[count].userInfo!!,
                                    mRoomData.posInfo[count].userInfo?.gold.toString(),
                                    true,
                                    mRoomData.info.groupId,
                                    PopRoomUserReportThird(context, userInfo, this@RoomViewRender),
                                    PopRoomGiftSecond(this@RoomViewRender))
                            }).apply {
                                setPriority(BasePopupWindow.Priority.LOW)
                            }
                        }

                    popRoomUser.setPopupGravityMode(
                        BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                        BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
                    )
                    // Six and five seats split at index 3 and four seats at 2, as isLeft does.
                    if (mListSeats.size == 6) {
                        if (count < 3) {
                            popRoomUser.setPopupGravity(Gravity.END)
                        } else {
                            popRoomUser.setPopupGravity(Gravity.START)
                        }

                        when (count) {
                            0 -> {
                                popRoomUser.setOffsetX(-it.width / 2)
                            }
                            1 -> {
                                popRoomUser.setOffsetX(-it.width / 2)
                            }
                            2 -> {
                                popRoomUser.setOffsetX(-it.width / 2)
                            }
                            3 -> {
                                popRoomUser.setOffsetX(it.width / 2)
                            }
                            4 -> {
                                popRoomUser.setOffsetX(it.width / 2)
                            }
                            5 -> {
                                popRoomUser.setOffsetX(it.width / 2)
                            }
                        }
                    } else if (mListSeats.size == 5) {
                        if (count < 3) {
                            popRoomUser.setPopupGravity(Gravity.END)
                        } else {
                            popRoomUser.setPopupGravity(Gravity.START)
                        }

                        when (count) {
                            0 -> popRoomUser.setOffsetX(-it.width / 2)
                            1 -> popRoomUser.setOffsetX(-it.width / 2)
                            2 -> popRoomUser.setOffsetX(-it.width / 2)
                            3 -> popRoomUser.setOffsetX(it.width / 2)
                            4 -> popRoomUser.setOffsetX(it.width / 2)
                            5 -> popRoomUser.setOffsetX(it.width / 2)
                        }
                    } else {
                        if (count < 2) {
                            popRoomUser.setPopupGravity(Gravity.END)
                        } else {
                            popRoomUser.setPopupGravity(Gravity.START)
                        }
                        when (count) {
                            0 -> {
                                popRoomUser.setOffsetX(-it.width / 2)
                            }
                            1 -> {
                                popRoomUser.setOffsetX(-it.width / 2)
                            }
                            2 -> {
                                popRoomUser.setOffsetX(it.width / 2)
                            }
                            3 -> {
                                popRoomUser.setOffsetX(it.width / 2)
                            }
                        }
                    }
                    popRoomUser.showPopupWindow(it)
                }
            })
        }

    }


    fun resetRenderData() {
        myPosition = 0
    }

    fun resetDataErrorSync() {
        mDataErrorSync = false
    }
    fun setHandler(handler: Handler) {
        this.mHandler=handler
    }

    /**
     * Pushes the new visibility to the player. renderDanmuView's toggle reads coinfg.visibility to
     * pick the next state.
     */
    fun updateDanmuConfig(show :Boolean){
        coinfg.setVisibility(show)
        mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
    }

    /**
     * Audience users see comments and the toggle; players see neither.
     */
    fun updateGameDanmuConfig(){
        mGameView.imgGameDanmu.setVisible(GameData.isAudience)
        if (!GameData.isAudience){
            coinfg.setVisibility(false)
            mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
        }else{
            coinfg.setVisibility(true)
            mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
        }
    }

    /**
     * Empty body: calling it has no effect.
     */
    fun userSendGift(
        from: Long,
        to: Long,
        giftAnimationUrl: String,
        isOneToMore: Boolean
    ) {

    }

    /**
     * Empty body: calling it has no effect.
     */
    fun renderUserNewSeat() {

    }

    /**
     * Hides the match PAG and runs playAnimaeEnd.
     */
    private fun renderMatchSuccessEnd(playAnimaeEnd: () -> Unit, render: RoomViewRender) {
        render.mGameView.pagMatchSuccess.setVisible(false)
        playAnimaeEnd()
    }

    // Lays out GameData.myHandCard in rlMyCardsZone, each card moving from the centre to its slot.
    private fun renderMyCardsCall(context: Context, render: RoomViewRender): () -> Unit = {
        val cardsPosition = CardsUtil.getCardPositionBySize(context, GameData.myHandCard.size)
        for (i in GameData.myHandCard.indices) {
            // Each card starts at the horizontal center of the zone and moveAnimation carries it
            // to slot i. The slots come from the hand size.
            val card = CardsUtil.createCard(context, GameData.myHandCard[i])
            card.x = (CardsUtil.getCardZoneWidth(context) / 2 - CardsUtil.dp2px(context, CardsUtil.cardWidth.toFloat()) / 2).toFloat()
            render.mGameView.rlMyCardsZone.addView(card)
            // After going broke, cards are drawn dimmed by -100 like the rest of the hand.
            if (GameData.isGameFail) {
                CardsUtil.changeLight(card, -100)
            }
            CardsUtil.moveAnimation(cardsPosition[i], card)
        }
    }

    // Puts every hand card on its slot at once; the new cards are raised and shown face down.
    private fun renderMyCardsCallNoAnimation(context: Context, render: RoomViewRender, newCard: List<String>): () -> Unit = {
        val cardsPosition = CardsUtil.getCardPositionBySize(context, GameData.myHandCard.size)
        for (i in GameData.myHandCard.indices) {
            val card = CardsUtil.createCard(context, GameData.myHandCard[i])
            card.x = (CardsUtil.getCardZoneWidth(context) / 2 - CardsUtil.dp2px(context, CardsUtil.cardWidth.toFloat()) / 2).toFloat()
            render.mGameView.rlMyCardsZone.addView(card)
            (card.layoutParams as RelativeLayout.LayoutParams).leftMargin = (cardsPosition[i] - card.x).toInt()
            // Each card's leftMargin is its slot minus the start x, so it sits at its slot at
            // once. New cards are raised 50 px and show ic_card_empty.
            if (newCard.contains(GameData.myHandCard[i])) {
                (card.layoutParams as RelativeLayout.LayoutParams).topMargin -= 50
                card.setImageResource(R.mipmap.ic_card_empty)
            }
            if (GameData.isGameFail) {
                CardsUtil.changeLight(card, -100)
            }
        }
    }

    /**
     * The two table card views in slot order; the private renderGotCard indexes them by card
     * position.
     */
    private fun getCardViewList(): List<ImageView> = listOf(mGameView.ivTableCard1, mGameView.ivTableCard2)

    private fun getCardTextViewList(): List<TextView> = listOf(mGameView.tvTableCard1, mGameView.tvTableCard2)

    /**
     * Passes the text to a DanmuSendCallback bound to this renderer.
     */
    private fun sendDanmu(content: String) {
        DanmuSendCallback(this)(content)
    }

    // Nothing in the project draws a floating game view, so there is nothing to render here.
    private fun renderGameFloatView(context: Context, roomData: RoomDetailModel) {
    }
}

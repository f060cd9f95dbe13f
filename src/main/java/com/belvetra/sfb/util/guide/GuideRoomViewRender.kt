/*
 * Drives the views of the guided game table from one long-lived instance. renderAllView must run
 * first: it stores the room data and the game binding and builds mListSeats and mListSeatCards in
 * display order, trimmed to the player count, so that index i in both lists is the seat of
 * mRoomData.posInfo[i]. Later render methods read that room data together with the shared GameData
 * state (step, hands, won cards, score grid, put cards) and update seats, table cards, price pops,
 * score boards and dialogs. Motion comes from view animations, PAG files and Handler.postDelayed,
 * and the listener and callback classes in the companion object finish each step, clear flags or
 * pass the settle model back to the caller. Guide steps go through GuideUtil and need their anchor
 * views laid out first, which is why several of them post on an anchor before showing, and
 * mSoundUtil must be set through setSoundUtil before any method that plays a sound.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.graphics.Rect
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import util.ScreenUtil
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.gameUtil.ScoreRuleAdapter
import com.belvetra.sfb.view.guide.GuideResultView
import app.util.BezierAnimation
import util.DensityUtil
import android.app.Activity
import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel
import android.view.animation.AccelerateInterpolator
import androidx.core.view.get
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref
import org.libpag.PAGView
import android.view.animation.Animation
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.tools.user.UserInfoBean
import java.util.Random
import android.view.ViewGroup
import androidx.core.view.children
import com.belvetra.lib.setInVisible
import org.libpag.PAGAnimator
import android.annotation.SuppressLint
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import anim.CardGiveRunnable
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.view.PopChat
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import androidx.core.content.ContextCompat
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.belvetra.sfb.util.SexUtil
import android.util.TypedValue
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import android.animation.Animator
import anim.GuideCoinFlyRunnable
import anim.GuideCoinFlyBackRunnable
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.ToastImgUtils
import com.belvetra.sfb.view.commenView.EmptyView
import utils.ColorResUtils
import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent

/**
 * Holds mutable table state between calls. The lateinit fields mRoomData, mGameView and mSoundUtil
 * throw UninitializedPropertyAccessException if a render method reads them before renderAllView
 * and setSoundUtil have run.
 */
class GuideRoomViewRender {
    /**
     * Replaced on each renderAllView. Its posInfo order is the seat order, so an index from
     * getUserSeatById or from indexOfFirst on posInfo is used directly to index mListSeats and
     * mListSeatCards.
     */
    lateinit var mRoomData: RoomDetailModel

    lateinit var mSoundUtil: SoundUtil

    /**
     * 获取我的位置
     */
    var myPosition = 0

    /** Seats by index, fed by GuideGameActivity's restore branch. */
    val posInfoListLiveData = HashMap<Int, PosInfoModel>()

    /** The activity's handler, shared on restore. */
    private var mInsHandler: Handler? = null

    fun setInsHandler(handler: Handler) {
        mInsHandler = handler
    }
    // 初始化两张底牌
    var viewFirst: View? = null
    /**
     * viewFirst, viewSecond and viewThird are assigned from outside this class.
     * showSettlementGuide and showGuideValueTips force-unwrap them, so they must be set before
     * those guides run. showGuideValue and showGuideSettlement post on viewFirst and do nothing
     * while it is null.
     */
    var viewSecond: View? = null
    // 第五张底牌
    var viewFifth: View? = null
    var viewThird: View? = null
    var viewForth: View? = null
    var viewRound1: View? = null
    var viewRound2: View? = null
    /**
     * The bottom banner is built once by renderNotReadyView and reused on later calls instead of
     * being rebuilt.
     */
    var linear: LinearLayout? = null
    /**
     * Grid anchors named by colour and round. viewRed1_5 is the post target of
     * showGuideRound1Value1. viewBlack4_1, viewGreen4_3 and viewYellow4_4 are force-unwrapped by
     * the showGuideValue2 overload that takes a TextView.
     */
    var viewBlack1_1: View? = null
    var viewBlue1_2: View? = null
    var viewGreen1_3: View? = null
    var viewYellow1_4: View? = null
    var viewRed1_5: View? = null
    var viewBlack2_1: View? = null
    var viewBlue2_2: View? = null
    var viewGreen2_3: View? = null
    var viewYellow2_4: View? = null
    var viewRed2_5: View? = null
    var viewBlack3_1: View? = null
    var viewBlue3_2: View? = null
    var viewGreen3_3: View? = null
    var viewYellow3_4: View? = null
    var viewRed3_5: View? = null
    var viewBlack4_1: View? = null
    var viewBlue4_2: View? = null
    var viewGreen4_3: View? = null
    var viewYellow4_4: View? = null
    var viewRed4_5: View? = null
    /**
     * Holds only the latest view made by renderUserSettleMoney, so closeResultView dismisses that
     * one and not an earlier one.
     */
    var resultView: GuideResultView? = null// 游戏结果试图
    /**
     * Force-unwrapped by rankView, so it must be set before that call. honerView does the same
     * with itemHonerView.
     */
    var itemView: View? = null
    /**
     * dot1 to dot4 are getters, not cached views. Each read asks the rvScore layout manager for
     * the row at positions 0 to 3, so the result follows the current layout and is null for a row
     * that is off screen or not laid out yet.
     */
    val dot1: View? get() = mGameView.rvScore.layoutManager?.findViewByPosition(0)
    val dot2: View? get() = mGameView.rvScore.layoutManager?.findViewByPosition(1)
    val dot3: View? get() = mGameView.rvScore.layoutManager?.findViewByPosition(2)
    val dot4: View? get() = mGameView.rvScore.layoutManager?.findViewByPosition(3)
    /**
     * These anchors are the colour rows of rvScore, null until it has laid them out.
     * showRound1ValueGuide and the dot steps force-unwrap them.
     */
    val dot5: View? get() = mGameView.rvScore.layoutManager?.findViewByPosition(4)
    var itemHonerView: View? = null// 游戏荣誉展示

    private lateinit var mContext: Context
    /**
     * Every view this class touches is reached through this binding, including the rows behind the
     * dot getters.
     */
    lateinit var mGameView: ActivityGuideGameBinding
    /**
     * renderAllView fills this in display order and trims it to the player count. mListSeatCards
     * is kept parallel to it, and isLeft splits the left and right halves by the size of
     * mListSeatCards.
     */
    var mListSeats = mutableListOf<ViewRoomUserBinding>()
    var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()


    /**
     * 查找最暗的玩家索引：isMost 为 true 时返回钱数最少的玩家，否则返回钱数最多的玩家
     */
    private fun getDarkGetterIndex(isMost: Boolean): Int {
        // Reads each seat's price pop text rather than any model. Only texts containing "w" count,
        // and the number left after removing "w" is compared. Seats without a "w" are skipped;
        // when no seat has one, both indexes stay 0.
        var mostGolden = 0
        var leastGolden = 100000
        var mostGoldenIndex = 0
        var leastGoldenIndex = 0
        mListSeats.forEachIndexed { index, _ ->
            if (getUserPopTextByIndex(index).text.toString().contains("w")) {
                val curGolden = getUserPopTextByIndex(index).text.toString().replace("w", "").toInt()
                if (curGolden>mostGolden){
                    mostGolden=curGolden
                    mostGoldenIndex=index
                }
                if (curGolden<leastGolden){
                    leastGolden=curGolden
                    leastGoldenIndex=index
                }
            }
        }
        // Example: pop texts "30w", "" and "10w" give most 30 at index 0 and least 10 at index 2,
        // so isMost true returns 2 and isMost false returns 0. A value of 100000 or more never
        // becomes the least, because leastGolden starts there.
        return if (isMost)leastGoldenIndex else mostGoldenIndex
    }


    /**
     * 查找第二最暗的玩家 是先根据钱数从小到大排序再取得索引
     */
    private fun getDarkGetterSecond(): Int {
        // Gathers the same parsed pop values as getDarkGetterIndex and sorts them ascending, so
        // element size - 2 is the second highest. The loop below returns the first seat showing
        // that value. At least two seats must show a "w" value, or that index is out of range.
        var leastGoldenSec = mutableListOf<Int>()
        mListSeats.forEachIndexed { index, _ ->
            if (getUserPopTextByIndex(index).text.toString().contains("w")) {
                leastGoldenSec.add(
                    getUserPopTextByIndex(index).text.toString().replace("w", "").toInt()
                )
            }
        }

        leastGoldenSec.sort()
        var curIndexll = 0
        for (index in mListSeats.indices) {
            // Example: pops "10w", "30w" and "20w" sort to [10, 20, 30]. The target is 20, found
            // first at index 2. With a tie for the top, such as [20, 30, 30], the target is 30 and
            // the first seat showing 30 is returned.
            if (getUserPopTextByIndex(index).text.toString().contains("w") && leastGoldenSec[leastGoldenSec.size - 2] == getUserPopTextByIndex(
                    index
                ).text.toString().replace("w", "").toInt()
            ) {
                curIndexll = index
                break
            }
        }
        return curIndexll
    }

    /**
     * Index -1, the not-found result of getUserSeatById and indexOfFirst, falls back to seat 0's
     * right pop. A left-half seat uses its right pop and a right-half seat its left pop, so the
     * pop faces the table centre. Each call also sets the opposite pop's alpha to 0, so only the
     * chosen side can show.
     */
    private fun getUserPopByIndex(index: Int) = if (index == -1) {
        mListSeats[0].rightPricePop
    } else {
        val view: FrameLayout = if (isLeft(index)) {
            mListSeats[index].rightPricePop
        } else {
            mListSeats[index].leftPricePop
        }
        if (isLeft(index)) {
             mListSeats[index].leftPricePop.alpha = 0.0f;
        }else{
             mListSeats[index].rightPricePop.alpha = 0.0f;
        }
        view
    }

    /**
     * Picks the text inside the same pop as getUserPopByIndex, with the same -1 fallback, but
     * changes no alpha.
     */
    fun getUserPopTextByIndex(index: Int) = if (index == -1) {
        mListSeats[0].rightText
    } else {
        if (isLeft(index)) {
            mListSeats[index].rightText
        } else {
            mListSeats[index].leftText
        }
    }

    private fun getUserPopTitleTextByIndex(index: Int) = if (index == -1) {
        mListSeats[0].rightTitleText
    } else {
        if (isLeft(index)) {
            mListSeats[index].rightTitleText
        } else {
            mListSeats[index].leftTitleText
        }
    }

    private fun openGoldViewCallback(render: GuideRoomViewRender, viewRoomUserBinding: View) {
        render.hideGoldView(viewRoomUserBinding)
    }


    /**
     * Guards renderRv inside renderAllView. Item decorations add up with every addItemDecoration
     * call, so a second call would double the 20dp overlap of each pile.
     */
    var isFirstRender = true;
    /**
     * Posted 150ms after renderAllView. A null brand makes the colour counts rebuild from every
     * hand's won cards, then the round board adapter is replaced.
     */
    private fun renderAllViewFirstCallback(render: GuideRoomViewRender, context: Context) {
        render.renderCurrentWinsCardsPartCount(context, null)
        // 牌桌面板
        render.renderBoard(context)
    }

    /**
     * Posted 1000ms after renderAllView to redraw the muted-mic icons from
     * GameData.listRemouteUser.
     */
    private fun renderAllViewSecondCallback(render: GuideRoomViewRender) {
        // 所有玩家
        render.renderUserRemoteInfo(false)
    }


    /**
     * 动画核心
     * @param arrayStart 动画起始坐标
     * @param listCardView 目标位置的牌视图，用于获取终点坐标
     * @param targetIndex 当前牌的索引
     * @param render 渲染器
     */
    private fun playCardGiveAnimation(
        context: Context,
        arrayStart: IntArray,
        newCard: MutableList<String>,
        targetIndex: Int,
        render: GuideRoomViewRender,
        listCardView: MutableList<ImageView>,
        elem: ViewMySetCardsBinding,
        arrayMy: IntArray,
        array: IntArray,
        i: Int,
        call: () -> Unit,
    ) {
        // 创建牌视图和容器
        val cardView = ImageView(context)
        // The container carries the movement and the card inside it carries the scale and fade, so
        // the two animations started at the end combine. Audience clients run the same animation
        // with the container fully transparent.
        val rootView = LinearLayout(context)
        rootView.alpha = if (GameData.isAudience()) 0.0f else 1.0f
        val paramsStart = LinearLayout.LayoutParams(
            CardsUtil.dp2px(
                context,
                24 * 1.0f
            ), CardsUtil.dp2px(context, 33 * 1.0f)
        )
        val params = LinearLayout.LayoutParams(
            CardsUtil.dp2px(context, 24 * 1.0f),
            CardsUtil.dp2px(context, 33 * 1.0f)
        )
        paramsStart.setMargins(0, 0, 0, 0)


        // The margins pin a 24x33dp box at arrayStart. Left and top are the start point, and right
        // and bottom take the rest of the screen so the box keeps its size. Example: on a 1080 px
        // wide screen with start x 500, and 24dp being 72 px, the right margin is 1080 - 500 - 72
        // = 508.
        params.setMargins(
            arrayStart[0],
            arrayStart[1],
            ScreenUtil.getScreenWidth(context) - arrayStart[0] - CardsUtil.dp2px(
                context,
                24 * 1.0f
            ),
            ScreenUtil.getScreenHeight(context) - arrayStart[1] - CardsUtil.dp2px(
                context,
                33 * 1.0f
            )
        )
        cardView.scaleType = ImageView.ScaleType.FIT_XY

        // An empty newCard means cards dealt face down, as renderMyCards does when it passes
        // listOf(). Otherwise the face of newCard[targetIndex] flies.
        if (newCard.isEmpty()) {
            cardView.setImageResource(
                R.mipmap.ic_game_card_bei
            )
        } else {
           cardView.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    newCard[targetIndex]
                )
            )
        }

        cardView.layoutParams = paramsStart
        rootView.layoutParams = params
        rootView.addView(cardView)
        render.mGameView.rootLayout.addView(rootView)


        val start = IntArray(2)

        // The landing point is the matching card slot only when slots were given. Otherwise start
        // stays at (0, 0) and is not read, because the destination then comes from arrayMy or
        // array.
        if (listCardView.isNotEmpty()) {
            listCardView[targetIndex].getLocationInWindow(start)
            listCardView[targetIndex].layoutParams
        }


        // Destination choice: with new cards, each card flies to its own slot. With none, the
        // binding tagged 0 (the first entry of mListSeatCards, tagged by renderCardGiveAnimation)
        // flies to arrayMy and every other seat to array. Both deltas are taken from arrayStart
        // because the container was placed there.
        val translateAnimation = BezierAnimation(
            0f,
            (if (newCard.isNotEmpty()) start[0] else if (elem.userCardNum.tag == 0) arrayMy[0] else array[0]).toFloat() - arrayStart[0] ,
            0f,
            (if (newCard.isNotEmpty()) start[1] else if (elem.userCardNum.tag == 0) arrayMy[1] else array[1]).toFloat() - arrayStart[1],
        )
        // 设置动画时长
        translateAnimation.setDuration(1000)

        //动画结束不动了
        translateAnimation.fillAfter = true

        //透明度动画
        val scaleAnimationBigAni =
            AlphaAnimation(1.0F, 0.3F)
        scaleAnimationBigAni.duration = 1000


        // 设置动画时长
        scaleAnimationBigAni.duration = 1000
        scaleAnimationBigAni.fillAfter = true

        // Grows the card to 2.5 times its size from its top-left corner. It is added below only
        // for the seat tagged 0, so only those cards grow while the others just fade to 0.3.
        val scaleAniChan = ScaleAnimation(
            1.0F,
            2.5f,
            1.0F,
            2.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.0f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.0f,
        )

        scaleAniChan.duration = 1000
        scaleAniChan.fillAfter = true

        // 组合动画
        val animationSetCards = AnimationSet(true)
        //先启动放大动画
        if (elem.userCardNum.tag == 0) {
            animationSetCards.addAnimation(scaleAniChan)
        }

        animationSetCards.addAnimation(scaleAnimationBigAni)

        // The listener gets the slot list, the card list, the container and call, so the work
        // after landing is done there and not here.
        animationSetCards.setAnimationListener(
            CardGiveAnimationListener(
                elem,
                targetIndex,
                Ref.ObjectRef<List<ImageView>>().also { it.element = listCardView },
                context,
                newCard,
                render,
                i,
                call,
                rootView
            )
        )

        // 开始动画
        cardView.startAnimation(animationSetCards)

        //位移动画
        rootView.startAnimation(translateAnimation)
    }


    /**
     * 渲染 无人时候 防止封房
     */
    private fun renderNotReadyView(context: Context) {
        // Audience clients never see or build the banner.
        if(GameData.isAudience())return
        // The banner shows only while waiting for the start, in a room without a password and with
        // gameStatus 0. In any other state an existing banner is hidden and none is built.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START && !mRoomData.info.isEncrypt && mRoomData.info.gameStatus==0) {
            // 已经生成
            if (linear != null) {
                // Visible only when the own seat is found and is not ready. If the own user has no
                // seat, find returns null, the comparison with false fails and the banner hides.
                if (linear != null) {
                    //根据自己是否准备设置显隐
                    linear?.setVisible(mRoomData!!.posInfo.find {
                        it.userInfo?.user_id==UserUtil.mUserInfo!!.user_id
                    }?.isReady==false)
                }
                // Removing and adding again moves the banner to the top of rootDialog's children.
                // addView alone would throw for a view that already has a parent.
                mGameView.rootDialog.removeView(linear)
                mGameView.rootDialog.addView(linear)

            } else {
                // First call only: a bottom-aligned horizontal row 15dp above the bottom, holding
                // a 30x26dp icon and one line of bold text.
                linear = LinearLayout(mGameView.rootLayout.context);
                val params1 = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                params1.gravity=Gravity.BOTTOM
                params1.bottomMargin=DensityUtil.dp2px(15f)
                linear?.setOrientation(LinearLayout.HORIZONTAL) // 设置为水平方向
                linear?.setGravity(Gravity.CENTER)
                linear?.setLayoutParams(params1);
                val imageView = ImageView(mGameView.rootLayout.context)
                val params = LinearLayout.LayoutParams(
                    DensityUtil.dp2px(30f), // 宽度
                    DensityUtil.dp2px(26f) // 高度
                )
                params.setMarginEnd(DensityUtil.dp2px(13f))
                params.gravity= Gravity.CENTER
                imageView.setLayoutParams(params)
                // 设置 ImageView 的图片
                imageView.setImageResource(R.mipmap.icon_bigvioce)
                val textView = TextView(mGameView.rootLayout.context)
                textView.text="长时间未准备你可能被踢出房间，若等人可以将房间设置为密码房"
                textView.textSize = 12f
                textView.setTextColor(Color.parseColor("#B9BAF2"))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.isSingleLine = true
                linear?.addView(imageView)
                linear?.addView(textView)
                mGameView.rootDialog.addView(linear)

            }
        } else {
            linear?.setVisible(false)
        }

    }


    /**
     * 显示出牌飞行动画
     * @param render 渲染器
     * @param listCardView 牌桌上的牌视图，用于获取尺寸
     * @param i 牌的索引
     * @param cardIds 牌的id列表
     */
    private fun renderOnePriceOut(
        render: GuideRoomViewRender,
        context: Context,
        listCardView: MutableList<ImageView>,
        i: Int,
        cardIds: MutableList<String>,
        start: IntArray,
        end: IntArray
    ) {
        // 开始
        render.mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.CARD_FLY)
        val soloCardView = ImageView(context)
        val params = WindowManager.LayoutParams()
        // The flying card is half the size of the table slot it comes from, so the slot must
        // already be laid out. With a width of 0 the card is invisible.
        params.width = listCardView[i].width / 2
        params.height = listCardView[i].height / 2
        //设置图片：
        soloCardView.setImageResource(CardsUtil.getCardImgById(context, cardIds[i]))
        soloCardView.layoutParams = params
        render.mGameView.rootLayout.addView(soloCardView)

        // 设定位置
        soloCardView.x = start[0].toFloat()
        soloCardView.y = start[1].toFloat()

        //移动动画
        val translateAnimation = TranslateAnimation(
            0f,
            end[0].toFloat() - start[0],
            0f,
            end[1].toFloat() - start[1]
        )
        translateAnimation.duration = 1000
        // With fillAfter false, the card returns to start once the set ends;
        // OnePriceOutAnimationListener gets the view.
        translateAnimation.fillAfter = false

        //透明度动画
        var scaleAni =
            AlphaAnimation(1.0F, 0.7F)
        scaleAni.duration = 1000
        scaleAni.fillAfter = false

        val simZoom = listCardView[i].width.toFloat() / CardsUtil.dp2px(context, 24f)

        val scaleAniChan = ScaleAnimation(
            1.0F,
            simZoom / 10,
            1.0F,
            simZoom / 10,
            // 缩放
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAniChan.duration = 1000
        scaleAniChan.fillAfter = false

        //组合动画
        val animationSetCards = AnimationSet(false)
        animationSetCards.addAnimation(translateAnimation)
        animationSetCards.addAnimation(scaleAni)


        // The listener gets the flying view, so what happens to it after the set ends is decided
        // there.
        animationSetCards.setAnimationListener(OnePriceOutAnimationListener(render, soloCardView))

        //开始动画
        soloCardView.startAnimation(animationSetCards)

    }



    /**
     * Helpers and listener classes that take the render as a parameter instead of capturing it, so
     * they can be handed to animations, PAG players and handlers as plain objects.
     */
    companion object {
        /**
         * 定价后的效果处理
         */
        private fun showPutPriceSeat(
            render: GuideRoomViewRender, position: Int,
            isColor: Boolean, isSpecial: Boolean,
            isFunLeftUser: Boolean, price: Int,
            context: Context
        ) {
            // Order matters here. The pop is made visible, then the title and colours are set, and
            // the price text is written last. That way getDarkGetterIndex, below, still reads the
            // pop texts as they were before this price.
            render.getUserPopByIndex(position).alpha = 1.0f
            // renderPutPricePop passes giveUp as isColor, hasNext as isSpecial and isBigger as
            // isFunLeftUser. The title reads "定价" only when isColor is true and isSpecial is
            // false; every other pair leaves it empty.
            render.getUserPopTitleTextByIndex(position).text =
                if (isColor && isSpecial) "" else if (isColor) "定价" else ""
            render.getUserPopTextByIndex(position)
                .setTextColor(context.resources.getColor(if (isColor) R.color.read_dot_bg else R.color.color_4F4E93))
            // Recolours the seat chosen by getDarkGetterIndex. It gets the highlight colour only
            // when isColor is true and isSpecial is false, and the neutral colour otherwise.
            render.getUserPopTextByIndex(render.getDarkGetterIndex(isFunLeftUser))
                .setTextColor(context.resources.getColor(if (!isColor) R.color.color_4F4E93 else if (isSpecial) R.color.color_4F4E93 else R.color.read_dot_bg))
            render.getUserPopTextByIndex(position).text = "${price}w"
        }

        /**
         * 定价后效果处理
         */
        private fun hidePutPricePop(
            render: GuideRoomViewRender, position: Int,
            context: Context
        ) {
            // Undoes showPutPriceSeat for one seat: the pop becomes transparent, its text is
            // cleared and the text colour returns to neutral.
            render.getUserPopByIndex(position).alpha = 0.0f
            render.getUserPopTextByIndex(position).text = ""
            render.getUserPopTextByIndex(position)
                .setTextColor(context.resources.getColor(R.color.color_4F4E93))

        }

        /**
         * 定价取消回调（无价格提示）
         */
        class PutPricePopDismissCallback(
            private val render: GuideRoomViewRender,
            private val position: Int,
            private val context: Context
        ) : Function0<Unit> {
            /**
             * Runs when the fade started by dismissEmptySeatPops ends.
             */
            override fun invoke() {
                hidePutPricePop(render, position, context)

            }

        }

        /**
         *该方法用于模拟取牌时记分效果处理
         * @param score 要记录的分数
         */
        private fun playScoreBuling(context: Context, render: GuideRoomViewRender, score: Int) {
            // rvScore[score - 1] is the child at that index among the rows now attached, not an
            // adapter position. A score of 1 picks the first attached row, and a score above the
            // attached row count throws. The PAG file is loaded, then played once on the same
            // view.
            val target = render.mGameView.rvScore[score - 1].findViewById<View>(R.id.pag_buling)
            PagUtil.loadAnimation(context, "pag/pag_score_buling.pag", target as PAGView)
            val targetView = render.mGameView.rvScore[score - 1].findViewById<View>(R.id.pag_buling)
            PagUtil.playAnimation(targetView as PAGView, 1, ScoreBulingEndCallback)

        }

        /**
         * A no-op end callback, passed because playAnimation takes one.
         */
        object ScoreBulingEndCallback : Function0<Unit> {
            override fun invoke() {
            }
        }


        /**
         *该方法用于引导时取牌飞牌效果以及翻牌恢复原型
         */
        private fun flyOutCard(
            render: GuideRoomViewRender,
            context: Context,
            cards: List<String>?,
            i: Int,
            startLocation: IntArray,
            endLocation: IntArray,
            isWFSeat: Boolean
        ) {
            // Unlike renderOnePriceOut, this card is a fixed 24x33dp face of cards[i], and
            // fillAfter keeps it at the end point. cards must not be null, since it is
            // force-unwrapped. OutCardAnimationListener gets the view and isWFSeat for the end
            // handling.
            render.mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.CARD_FLY)
            //飞牌
            val frontCardFlyView = ImageView(context)
            //牌背景的图片大小
            val para = WindowManager.LayoutParams()
            para.width = CardsUtil.dp2px(context, 24f)
            para.height = CardsUtil.dp2px(context, 33f)

            frontCardFlyView.setImageResource(CardsUtil.getCardImgById(context, cards!![i]))

            frontCardFlyView.layoutParams = para

            render.mGameView.rootLayout.addView(frontCardFlyView)

            frontCardFlyView.x = startLocation[0].toFloat()
            frontCardFlyView.y = startLocation[1].toFloat()
            //取牌动画
            val flyAnimation = TranslateAnimation(
                0.0f, endLocation[0] - startLocation[0].toFloat(),
                0.0f, endLocation[1] - startLocation[1].toFloat()
            )
            flyAnimation.duration = 1000
            flyAnimation.fillAfter = true
            //取牌透明度动画
            val alphaAnimation = AlphaAnimation(1.0f, 0.7f)
            alphaAnimation.duration = 1000
            alphaAnimation.fillAfter = true
            //飞牌动画集合
            val cardFlyAnimationSet = AnimationSet(true)
            cardFlyAnimationSet.fillAfter = true
            cardFlyAnimationSet.addAnimation(flyAnimation)
            cardFlyAnimationSet.addAnimation(alphaAnimation)
            //动画添加监听
            cardFlyAnimationSet.setAnimationListener(
                OutCardAnimationListener(
                    isWFSeat,
                    render,
                    frontCardFlyView
                )
            )
            frontCardFlyView.startAnimation(cardFlyAnimationSet)
        }

        //引导显示上轮起手颜色文字
        private fun showPutCardFirstText(mTvs: List<TextView>) {
            // Always reveals the text of slot 2. renderPutCardAnimation calls this when a join
            // card exists, and in that case the put card is drawn in the second slot.
            mTvs[1].alpha = 1f
        }

        //该方法用于引导显示当前出的牌的颜色文字
        private fun showPutCardText(mTvs: List<TextView>, i: Int) {
            mTvs[i].alpha = 1f
        }


        /**
         * 显示定价弹框  如果是自己或者未拍说  状态转回默认
         */
        private fun dismissEmptySeatPops(render: GuideRoomViewRender, context: Context) {
            // Runs 3 seconds after the bids are revealed. Each seat whose user status is neither 2
            // nor 3 (the values renderOneUserSeatById draws as bankrupt) fades its pop over 2.5
            // seconds and then has it cleared. An empty seat has a null status and so fades too.
            // posInfo must be at least as long as mListSeats, since both take the same index.
            render.mListSeats.forEachIndexed { index, _ ->
                if (render.mRoomData.posInfo[index].userInfo?.status != 2 && render.mRoomData.posInfo[index].userInfo?.status != 3) {
                    render.showPopDismiss(
                        render.getUserPopByIndex(index),
                        PutPricePopDismissCallback(render, index, context)
                    )
                }
            }
        }


        /**
         * 显示结算弹框
         */
        private fun showSettleDialog(
            guideType: GuideType, render: GuideRoomViewRender, activity: Activity, handler: Handler,
            function: (GmSothebysSettleModel, Boolean, Int) -> Unit,
            mRoomData: GmSothebysSettleModel
        ) {
            // Picks the settle guide from the lesson type and turn. Each path wraps function so
            // that it runs as function(model, false, 0) when that guide is dismissed. Any other
            // type, or type 22 with a turn other than 1 or 2, shows nothing and never calls
            // function.
            if (guideType.type == 23) {//高级玩法结算
                render.showGuideAdvanced(
                    activity,
                    SettleAdvancedCallback(render, function, mRoomData)
                )
            } else if (guideType.type == 22) {//进阶玩法
                if (guideType.turn == 1) {//第一轮结算
                    render.showGuideValue(
                        handler,
                        activity,
                        SettleValueCallback(render, function, mRoomData)
                    )
                } else if (guideType.turn == 2) {//第二轮
                    render.showGuideValue2(
                        activity,
                        handler,
                        SettleValue2Callback(render, function, mRoomData)
                    )
                }
            } else if (guideType.type == 100) {//第一轮
                render.showRound1Settle(
                    activity,
                    SettleRound1Callback(render, function, mRoomData)
                )
            }

        }

        /** Win cards of a seat overlap: each card after the first is pulled 20dp back, as in the room. */
        class RightOffsetDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
            /**
             * Position 0 keeps a zero offset, so the pile starts at the list edge. Each later card
             * gets a negative left offset and is drawn over the card before it.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = -CardsUtil.dp2px(context, 20f)
                }
            }
        }

        /**
         * Mirror of RightOffsetDecoration for piles that grow from the right edge: every card
         * after the first is pulled 20dp back through a negative right offset. renderRv adds both
         * decorations to both lists of every seat.
         */
        class LeftOffsetDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.right = -CardsUtil.dp2px(context, 20f)
                }
            }
        }

        /** A seat's pop has faded ("不要", or another seat's bid): its text is cleared, as in the room. */
        class PopDismissCallback(private val render: GuideRoomViewRender, private val position: Int) : () -> Unit {
            override fun invoke() {
                render.getUserPopTextByIndex(position).text = ""
            }
        }

        /**
         * Same effect as PopDismissCallback. renderPutPricePop uses it for the other seats' pops
         * that fade when a new bid shows.
         */
        class PopDismissOther(private val render: GuideRoomViewRender, private val position: Int) : () -> Unit {
            override fun invoke() {
                render.getUserPopTextByIndex(position).text = ""
            }
        }

        /** The put card's shadow has shrunk: it is hidden, as in the room. */
        class ShadowAnimationListener(
            private val model: GmSothebysPlayCardsRetModel,
            private val shadowList: List<View>,
            private val i: Int
        ) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                shadowList[i].setVisible(false)
            }
        }

        /** The put card has landed: card and action text show and the put-card animation is over, as in the room. */
        class PutCardAnimationListener(
            private val putCardImageList: List<View>,
            private val i: Int,
            private val actionTextList: List<View>,
            private val shadowList: List<View>,
            private val model: GmSothebysPlayCardsRetModel,
            private val render: GuideRoomViewRender
        ) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                putCardImageList[i].alpha = 1f
                actionTextList[i].alpha = 1f
                // renderPutCardAnimation sets this flag before it starts each card, so it reads
                // true from then until a card's drop set ends here.
                GameData.putCardAnimationing = false
            }
        }

        /**
         * Run when the settle guide of lesson 23, 22 (turn 1 or 2) or 100 ends: the settle model goes
         * on to the caller's function, with autoExit false and uid 0 (the table is not cleared).
         */
        class SettleAdvancedCallback(private val render: GuideRoomViewRender, private val function: (GmSothebysSettleModel, Boolean, Int) -> Unit, private val model: GmSothebysSettleModel) : () -> Unit {
            override fun invoke() = function(model, false, 0)
        }

        class SettleValueCallback(private val render: GuideRoomViewRender, private val function: (GmSothebysSettleModel, Boolean, Int) -> Unit, private val model: GmSothebysSettleModel) : () -> Unit {
            override fun invoke() = function(model, false, 0)
        }

        class SettleValue2Callback(private val render: GuideRoomViewRender, private val function: (GmSothebysSettleModel, Boolean, Int) -> Unit, private val model: GmSothebysSettleModel) : () -> Unit {
            override fun invoke() = function(model, false, 0)
        }

        class SettleRound1Callback(private val render: GuideRoomViewRender, private val function: (GmSothebysSettleModel, Boolean, Int) -> Unit, private val model: GmSothebysSettleModel) : () -> Unit {
            override fun invoke() = function(model, false, 0)
        }

        /**
         * 从起点视图中心飞向终点视图中心的动画
         */
        private fun flyToTargetView(
            flyView: ImageView,
            locationStart: IntArray,
            fromView: View,
            frontView: CommenCustomView.Builder,
            arrayEnd: IntArray,
            render: GuideRoomViewRender,
            loopCount: Ref.IntRef,
            i: Int
        ) {
            // Centres the coin horizontally on fromView and puts its bottom edge on fromView's
            // centre line. Example: fromView at (100, 200), 80x80, with a 24x24 coin gives x = 100
            // + 40 - 12 = 128 and y = 200 + 40 - 24 = 216.
            flyView.x = locationStart[0].toFloat() + fromView.width / 2 - flyView.layoutParams.width / 2
            flyView.y = locationStart[1].toFloat() + fromView.height / 2 - flyView.layoutParams.height
            frontView.view.addView(flyView)
            // The end point gets the same centring offsets, using fromView's size at arrayEnd. The
            // delta is taken from the coin's placed x and y, because the translation starts there.
            val flyAnimation = TranslateAnimation(
                0.0f,
                arrayEnd[0].toFloat() + fromView.width / 2 - flyView.layoutParams.width / 2 - flyView.x,
                0.0f,
                arrayEnd[1].toFloat() + fromView.height / 2 - flyView.layoutParams.height - flyView.y
            )
            //随机时长
            val flyDuration = render.getRondom(400, 800).toLong()
            flyAnimation.duration = flyDuration
            flyAnimation.fillAfter = true
            flyAnimation.interpolator = AccelerateInterpolator()
            val alphaAnimation = AlphaAnimation(1.0f, 0.7f)
            alphaAnimation.duration = flyDuration
            alphaAnimation.fillAfter = true
            val flyAnimationSet = AnimationSet(true)
            flyAnimationSet.addAnimation(flyAnimation)
            flyAnimationSet.addAnimation(alphaAnimation)
            // All coins of one flight share loopCount through TranslateAnimateListener, together
            // with their index i and the overlay that holds them.
            flyAnimationSet.setAnimationListener(
                TranslateAnimateListener(flyView, loopCount, i, frontView)
            )
            flyView.startAnimation(flyAnimationSet)
        }

        /**
         * 从终点视图飞回起点视图，或飞向屏幕中心的动画
         */
        private fun flyBackFromTargetView(
            flyView: ImageView,
            arrayEnd: IntArray,
            endView: View,
            frontView: CommenCustomView.Builder,
            toCenter: Boolean,
            locationStart: IntArray,
            render: GuideRoomViewRender,
            loopCount: Ref.IntRef,
            i: Int
        ) {
            // Mirror of flyToTargetView: the coin starts centred on endView. The vertical offset
            // subtracts layoutParams.width, which equals the height for the square coins made by
            // renderTranslateAnimate.
            flyView.x = arrayEnd[0].toFloat() + endView.width / 2 - flyView.layoutParams.width / 2
            flyView.y = arrayEnd[1].toFloat() + endView.height / 2 - flyView.layoutParams.width
            frontView.view.addView(flyView)
            val flyAnimation: TranslateAnimation
            // toCenter sends the coin to the screen centre. Otherwise it flies back to
            // locationStart, centred using endView's size.
            if (toCenter) {
                //飞向屏幕中心
                flyAnimation = TranslateAnimation(
                    0.0f,
                    ScreenUtil.getScreenWidth() / 2 - flyView.x - flyView.layoutParams.width / 2,
                    0.0f,
                    ScreenUtil.getScreenHeight() / 2 - flyView.y - flyView.layoutParams.height / 2
                )
            } else {
                flyAnimation = TranslateAnimation(
                    0.0f,
                    locationStart[0].toFloat() + endView.width / 2 - flyView.layoutParams.width / 2 - flyView.x,
                    0.0f,
                    locationStart[1].toFloat() + endView.height / 2 - flyView.layoutParams.width - flyView.y
                )
            }
            //随机时长
            val flyDuration = render.getRondom(400, 800).toLong()
            flyAnimation.duration = flyDuration
            flyAnimation.fillAfter = true
            flyAnimation.interpolator = AccelerateInterpolator()
            val alphaAnimation = AlphaAnimation(1.0f, 0.7f)
            alphaAnimation.duration = flyDuration
            alphaAnimation.fillAfter = true
            val flyAnimationSet = AnimationSet(true)
            flyAnimationSet.addAnimation(flyAnimation)
            flyAnimationSet.addAnimation(alphaAnimation)
            flyAnimationSet.setAnimationListener(
                TranslateAnimateListener(flyView, loopCount, i, frontView)
            )
            flyView.startAnimation(flyAnimationSet)
        }

        //翻完一轮第一名展示
        private fun showRound1ValueGuide(render: GuideRoomViewRender, activity: GuideGameActivity) {
            // dot5 is the rvScore row at position 4. showGuideRound1Value1 posts this onto
            // viewRed1_5, and the row must be laid out by then or the force-unwrap throws.
            // Round1DotsAction runs the next guide step on dismiss.
            val viewTarget = render.dot5
            GuideUtil.showGuide(
                viewTarget!!,
                activity,
                GuideTipsComponent(1, "本回合红色卡牌最先出现6张，为第一名，每颗星价值30W", 0, 0, 2, 16),
                true,
                0,
                0,
                Round1DotsAction(render, activity)
            )

        }

        //结算
        private fun showSettlementGuide(
            render: GuideRoomViewRender,
            myContext: Activity,
            function: () -> Unit
        ) {
            // All three anchors are force-unwrapped. SettlementStartStep receives function and
            // runs on dismiss, so function is reached only through that step.
            val secondView = render.viewSecond
            val thirdView = render.viewThird
            val firstView = render.viewFirst
            GuideUtil.showGuideOther(
                firstView!!,
                mutableListOf(secondView!!, thirdView!!),
                myContext,
                GuideTipsComponent(
                    0, "卡牌价值计算公式：卡牌累计价值*总星数(仅上榜卡牌参与计算)" +
                            "\n" +
                            "红色卡牌：30W*3=90W" + "\n" + "蓝色卡牌：60W*7=420W" + "\n" +
                            "黄色卡牌(赝品)：-30W*4=-120W", -10, 0, 3, 16, 0,
                    GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                    GuideTipsComponent.FINGER_ORIENTATiON.LEFT
                ),
                true,
                SettlementStartStep(render, myContext, function)
            )
        }

    }

    //结算框
    private fun setKeyAdapter(
        mRoomData: GmSothebysSettleModel,
        context: Context,
        mCardList: MutableList<MutableList<String>>
    ) {
        //显示key即可
        val mAdapter = SettleRowAdapter(mCardList, mRoomData, this, context)
        // A new SettleRowAdapter replaces the old one on every settle. It is built from the 5x5
        // card grid made in initView.
        mGameView.rv.adapter = mAdapter
    }

    //游戏结束结算
    private fun setKeyAdapterGameOver(
        mGameOverModel: GmSothebysEndModel,
        activity: Activity,
        mRoomData: RoomDetailModel
    ) {
        // sortedWith returns a new list, so the model's settleData keeps its order and only the
        // adapter sees the RankComparator order.
        val sortedSettleData = ArrayList(mGameOverModel.settleData.sortedWith(RankComparator()))
        val mGameOverAdapter =
            GameOverAdapter(this, activity, mRoomData, sortedSettleData)
        mGameView.rvSettle.adapter = mGameOverAdapter
    }

    //破产提示
    private fun showBrokeView() {
        // Each call adds a new banner to rootLayout, and this method never removes an earlier one,
        // so two calls stack two banners. renderGameFail and renderGameUserStatue call it when the
        // own user goes bankrupt.
        val mContainer = LinearLayout(mGameView.rootLayout.context).apply {
            val containParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            containParams.gravity = Gravity.BOTTOM
            containParams.bottomMargin = DensityUtil.dp2px(15f)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = containParams
        }
        val mPigIcon = ImageView(mGameView.rootLayout.context).apply {
            val iconParams = LinearLayout.LayoutParams(
                DensityUtil.dp2px(30f),
                DensityUtil.dp2px(26f)
            )
            iconParams.marginEnd = DensityUtil.dp2px(13f)
            iconParams.gravity = Gravity.CENTER
            layoutParams = iconParams
            setImageResource(R.mipmap.icon_money_pig)
        }
        val mBrokeText = TextView(mGameView.rootLayout.context).apply {
            text = "\"很遗憾，你已经破产，无法继续参与本局游戏了哦\""
            textSize = 12f
            setTextColor(Color.WHITE)
            isSingleLine = true
        }
        mContainer.addView(mPigIcon)
        mContainer.addView(mBrokeText)
        mGameView.rootLayout.addView(mContainer)
    }


    // 卡牌价值计算公式引导（前三名参与计算）
    private fun showGuideValueTips(myContext: Activity, call: () -> Unit) {
        // Highlights viewFirst, with viewSecond and viewThird as extra targets; all three must be
        // set. On dismiss, ValueCardTipStep is built and run at once, with call handed to it.
        GuideUtil.showGuideOther(
            viewFirst!!,
            mutableListOf(viewSecond!!, viewThird!!),
            myContext,
            GuideTipsComponent(
                0,
                "卡牌价值计算公式：购买的卡牌星级*对应累计价值(仅上榜卡牌-前三名参与计算)\n红色卡牌：总共8颗星，价值8*30W=240W\n蓝色卡牌：总共4颗星，价值4*20W=80W\n绿色卡牌：总共0颗星，价值0*10W=0W",
                0,
                0,
                3,
                16,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                isSmallText = true
            ),
            true,
            {
                    ValueCardTipStep(this, myContext, call)()
                })
    }

    // 卡牌价值计算公式引导（按颜色计算）
    private fun showGuideValue2Tips(myContext: Activity, call: () -> Unit) {
        GuideUtil.showGuideOther(
            viewFirst!!,
            mutableListOf(viewSecond!!),
            myContext,
            GuideTipsComponent(
                0,
                "卡牌价值计算公式：购买到的卡牌星级*对应颜色累计价值(仅上榜卡牌参与计算)\n" +
                        "黄色卡牌：总星级9，价值9*90W=810W\n" +
                        "黑色卡牌：总星级9，价值9*60W=540W\n" +
                        "绿色卡牌：总星级0，价值0*10W=0W",
                0,
                0,
                3,
                16
            ),
            true,
            {
                    call()
                })
    }

    private fun showPopDismiss(view: View, function: () -> Unit) {
        // Stops a running fade first, so two fades never overlap on one pop.
        if (view.animation != null) {
            view.clearAnimation()
        }

        // Alpha goes back to 1 so the fade always starts fully visible, even if an earlier fade
        // left it at 0 through fillAfter.
        view.alpha = 1f
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 2500L
        // fillAfter keeps the pop at alpha 0 after 2.5 seconds until its animation is cleared. The
        // end listener then hides the view and runs function, which is where callers clear the pop
        // text.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                view.setVisible(false)
                if (function != null) {
                    function.invoke()
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        view.startAnimation(animation)
    }


    // 显示 信用问题图标
    private fun showXingyongView(seatIndex: Int, status: Int) {
        // With 5 or 6 seats, indexes 0 to 2 are the left half; with fewer seats, only indexes 0
        // and 1 are. This matches isLeft, which splits at 3 unless there are 4 seat bindings.
        // Indexes outside these cases show nothing.
        if (mListSeats.size == 5 || mListSeats.size == 6) {
            when (seatIndex) {
                0 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                1 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                2 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                3 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
                4 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }

                5 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
            }
        } else {
            when (seatIndex) {
                0 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                1 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                2 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
                3 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
            }
        }
    }

    // 左侧座位的信用标签显示在右边，右侧座位的显示在左边
    private fun showXingyongViewLeftOrRight(seatIndex: Int, isLeft: Boolean, status: Int) {
        // Statuses 1 and 0 share the bad background with different texts, status 2 uses the other
        // background, and any other value hides both labels. A left seat uses its right-hand label
        // and a right seat its left-hand one, as with the price pops. Padding is 4dp across and
        // 1dp down.
        when (status) {
            1 -> {
                if (isLeft) {
                    mListSeats[seatIndex].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusRightText.setVisible(true)
                    mListSeats[seatIndex].creditStatusRightText.text = "信用差"
                } else {
                    mListSeats[seatIndex].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusLeftText.setVisible(true)
                    mListSeats[seatIndex].creditStatusLeftText.text = "信用差"
                }
            }
            2 -> {

                if (isLeft) {
                    mListSeats[seatIndex].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[seatIndex].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusRightText.setVisible(true)
                    mListSeats[seatIndex].creditStatusRightText.text = "信用良"
                } else {
                    mListSeats[seatIndex].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[seatIndex].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusLeftText.setVisible(true)
                    mListSeats[seatIndex].creditStatusLeftText.text = "信用良"
                }
            }
            0 -> {

                if (isLeft) {
                    mListSeats[seatIndex].creditStatusRightText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].creditStatusRightText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusRightText.setVisible(true)
                    mListSeats[seatIndex].creditStatusRightText.text = "信用极差"
                } else {
                    mListSeats[seatIndex].creditStatusLeftText.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].creditStatusLeftText.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].creditStatusLeftText.setVisible(true)
                    mListSeats[seatIndex].creditStatusLeftText.text = "信用极差"
                }
            }
            else -> {
                mListSeats[seatIndex].creditStatusLeftText.setVisible(false)
                mListSeats[seatIndex].creditStatusRightText.setVisible(false)
            }
        }
    }

    /**
     * Hides both credit labels on every seat. renderOneUserSeatById calls it for audience clients
     * and once the game has started.
     */
    fun clearUserXinyong() {
        for (i in mListSeats) {
            i.creditStatusLeftText.setVisible(false)
            i.creditStatusRightText.setVisible(false)
        }
    }

    // 获取座位
    fun getUserSeatNumberById(userId: Long, roomData: RoomDetailModel): Int {
        // Returns the 1-based seat number pos + 1. An absent user also yields 1, the same as the
        // user at pos 0, so callers cannot tell the two cases apart.
        for (i in roomData.posInfo) {
            if (i.userInfo?.user_id == userId) {
                return i.pos + 1
            }
        }

        return 1
    }

    /**
     * Null when no seat holds that user id or the matching seat has no user.
     */
    fun getUserInfoById(userId: Long): UserInfoBean? {
        return mRoomData.posInfo.find {
            it.userInfo?.user_id == userId
        }?.userInfo
    }

    /**
     * Returns the posInfo index, which is also the mListSeats index, or -1 when no seat holds the
     * id. The pop getters map -1 to seat 0, while a direct mListSeats[-1] throws.
     */
    fun getUserSeatById(userId: Long, roomData: RoomDetailModel): Int {
        for ((index, i) in roomData.posInfo.withIndex()) {
            if (i.userInfo?.user_id == userId) {
                return index
            }
        }

        return -1
    }

    fun getSeatByIndex(index: Int): ViewRoomUserBinding {
        return mListSeats[index]
    }

    fun addCardView(context: Context, newCard: MutableList<String>, call: () -> Unit) {
        // Sorts the caller's list in place, so the caller sees the sorted order too. It then runs
        // the animated path of renderMyCards, since noFeedBack is false.
        newCard.sort()
        renderMyCards(context, newCard, false, callRender = {
            call()
        })
    }

    // 清除牌权标志
    fun clearUserPutCardFlag(context: Context, oldPrem: Int = -1) {
        // With no id, every seat's flag is hidden and its left margin reset. With an id, only that
        // user's flag is hidden. That user must be seated, because the -1 from getUserSeatById
        // would index mListSeats out of range.
        if (oldPrem == -1) {
            for (i in mListSeats) {
                (i.putCardFlagIcon.layoutParams as FrameLayout.LayoutParams).leftMargin = 0
                i.putCardFlagIcon.setVisible(false)
            }
        } else {
            // 清除的是有牌权的人的牌权表现
            val viewBing =
                mListSeats[getUserSeatById(oldPrem.toLong(), mRoomData)]
            viewBing.putCardFlagIcon.setVisible(false)
        }
    }

    //按照第一，第二，第三出价找到索引
    fun getDarkGetterPriceFirst(pricelist: MutableList<OfferPriceShootPriceModel>): Int {
        //创建数组
        var pricelistFirst: MutableList<Int> = mutableListOf()
        // Copies the prices, sorts them ascending and takes the last as the highest, then returns
        // the first entry with that price. Example: prices [20, 50, 50] give 50 and index 1. An
        // empty list throws, since index size - 1 is -1.
        for (index in pricelist.indices) {
            pricelistFirst.add(pricelist[index].price)
        }

        //升序排列
        pricelistFirst.sort()

        var maxIndex = 0
        for (i in pricelist.indices) {
            //如果排序后的最大price == 价格列表的这一条的price
            if (pricelist[i].price == pricelistFirst[pricelistFirst.size - 1]) {
                maxIndex = i
                break
            }
        }
        return maxIndex
    }

    fun getDarkGetterPriceSecond(pricelist: MutableList<OfferPriceShootPriceModel>): Int {
        //按照第一，第二，第三出价找到索引
        //创建数组
        var pricelistFirst: MutableList<Int> = mutableListOf()
        // Same as getDarkGetterPriceFirst, but the target is element size - 2, the second entry
        // from the top counting duplicates. Example: [20, 50, 50] gives the target 50 and returns
        // index 1, the same as the first. At least two prices are needed.
        for (index in pricelist.indices) {
            pricelistFirst.add(pricelist[index].price)
        }
        //升序排列
        pricelistFirst.sort()

        var maxIndex = 0
        for (i in pricelist.indices) {
            //如果排序后的第二大price == 价格列表的这一条的price
            if (pricelist[i].price == pricelistFirst[pricelistFirst.size - 2]) {
                maxIndex = i
                break
            }
        }
        return maxIndex
    }

    /**
     * 找到 当前数字在列表中 排第几
     */
    fun getSortIndex(currentIndex: Int, list: MutableList<Int>): Int {
        // The rank is 1 plus the number of entries strictly greater, so ties share a rank.
        // Example: 20 in [30, 20, 10, 30] has two greater entries and ranks 3.
        var index: Int = 1
        for (i in list) {
            if (i > currentIndex) {
                index++
            }
        }
        return index
    }

    /**
     * 获取本局收益最高的用户id
     */
    fun getMostlyMoneyUserId(model: GmSothebysSettleModel): Long {
        // Net gain per score is incrFunds - loanFunds - interest - deductionFunds, the same
        // formula used by initView and renderUserSettleMoney. Example: 100 - 20 - 5 - 0 = 75.
        val ints = mutableListOf<Int>()
        for (item in model.scores) {
            //incr_funds用户此局获得金币  loan_funds  欠下身价  interest 利息   deduction_funds 押金抵用金额
            ints.add((item.incrFunds - item.loanFunds - item.interest - item.deductionFunds))
        }
        //获得到的数据进行升序排列
        ints.sort()

        // Starts at 0, which is returned only if no score matches. The loop has no break, so when
        // two users tie for the top net, the later one in scores wins. An empty scores list throws
        // at ints[ints.size - 1].
        var userId: Long = 0
        //判断并找到收益最高的用户（id）
        for (item in model.scores) {
            if (ints[ints.size - 1] == (item.incrFunds - item.loanFunds - item.interest - item.deductionFunds)) {
                userId = item.userId
            }
        }
        return userId
    }

    /**
     * With the adapters gone, the next renderPlayersWinCards attaches new WinCardsAdapter
     * instances instead of calling setNewData.
     */
    fun clearUserWinsCardAdapter() {
        for (item in mListSeatCards) {
            item.rightList.adapter = null
            item.leftList.adapter = null
        }
    }

    fun closeResultView() {
        if (resultView != null) {
            resultView?.dismiss()
        }
    }

    /**
     * Matches the seat_user tag that renderOneUserSeatById and renderUsersInfo store on each
     * avatar. The last matching seat wins, and no match throws from the force-unwrap.
     */
    fun findSeatAvatarViewById(userId: Long): View {
        var view: ImageView? = null
        for (i in mListSeats) {
            if (i.avatarImage.getTag(R.id.seat_user) != null
                && i.avatarImage.getTag(R.id.seat_user) as Long == userId
            ) {
                view = i.avatarImage
            }
        }

        return view!!
    }

    fun getRondom(start: Int, end: Int): Int {
        // count is drawn uniformly from start..end inclusive. Example: start=2, end=5 gives each
        // of 2, 3, 4 and 5 equally often. When start is above end, start is returned.
        var count = if (end >= start) Random().nextInt(end - start + 1) + start else start
        if (count > end) {
            count = end
        }

        if (count < start) {
            count = start
        }
        return count
    }
    fun rankView(): View = itemView!!

    fun honerView(): View = itemHonerView!!


    fun initEasyView() {
        // All four views follow the same test, GameData.endGameCount == 6.
        mGameView.tvStartNum.setVisible(
            GameData.endGameCount == 6
        )
        mGameView.llDaikuan.setInVisible(
            GameData.endGameCount == 6
        )
        mGameView.llDark.setInVisible(
            GameData.endGameCount == 6
        )
        mGameView.llLixi.setInVisible(
            GameData.endGameCount == 6
        )
    }

    fun initView(model: GmSothebysSettleModel, context: Context) {

        initEasyView()
        // An audience client shows the settle of the user it watches; a player sees their own.
        val userId = if (GameData.isAudience) GameData.lookUserId else UserUtil.mUserInfo!!.user_id


        // The selected user must be in model.scores, or the force-unwrap on deductionFunds throws.
        val userInfo = model.scores.firstOrNull {
            it.userId == userId
        }
        // The gain is printed as stored, with no plus sign. Each deduction below prints "0w" when
        // zero and gets a minus sign otherwise.
        mGameView.tvWinsPrice.text = "${userInfo?.incrFunds}w"
        mGameView.tvFakePrice.text =
            if (userInfo!!.deductionFunds == 0) "0w" else
                "-${userInfo.deductionFunds}w"
        mGameView.tvLonePrice.text =
            if (userInfo.loanFunds == 0) "0w" else
                "-${userInfo.loanFunds}w"
        mGameView.tvLixiPrice.text =
            if (userInfo.interest == 0) "0w"
            else "-${userInfo.interest}w"

        // Net result, as in getMostlyMoneyUserId. Example: incrFunds 120, loanFunds 30, interest 5
        // and deductionFunds 0 give "85w".
        mGameView.tvEndPrice.text =
            "${(userInfo.incrFunds ?: 0) - (userInfo.loanFunds ?: 0) - (userInfo.interest
                ?: 0) - (userInfo.deductionFunds ?: 0)}w"

        // Builds a 5x5 grid in which each reward card goes to row color - 1, in its first empty
        // column. Example: two red cards of color 5 land in list[4][0] and list[4][1]. A color
        // outside 1 to 5 throws, and a sixth card of one color finds no empty slot and is left
        // out.
        val list = List(5) { MutableList(5) { "" } }
        for (i in userInfo.rewardBrands.indices) {
            val cardInfoById = CardsUtil.getGuideCardInfoById(context, userInfo.rewardBrands[i])
            for (y in 0 until list[(cardInfoById.color - 1)].size) {
                if (list[(cardInfoById.color - 1)][y] == "") {
                    list[(cardInfoById.color - 1)][y] = userInfo.rewardBrands[i]
                    break
                }
            }
        }

        setKeyAdapter(model, context, list.toMutableList())
    }

    fun isLeft(index: Int): Boolean {
        // Seats below the split are drawn on the left half of the table. With 4 seat bindings the
        // split is 2, so indexes 0 and 1 are left; with 5 or 6 it is 3. Example: with 5 seats,
        // index 2 is left and index 3 is right.
        return index < if (mListSeatCards.size == 4) 2 else 3
    }

    fun removeCardView(context: Context, userId: Long, removes: List<String>) {
        removes.sortedBy { it.split("_").last().toInt() }
        // The cards leave the visible hand only when the user is the one this client shows: its
        // own user for a player, or lookUserId for an audience client.
        var removeByMySelf = false
        if (UserUtil.mUserInfo?.user_id == userId && !GameData.isAudience) {
            removeByMySelf = true
        } else if (userId == GameData.lookUserId && GameData.isAudience) {
            removeByMySelf = true
        }
        if (removeByMySelf) {
            val intList = ArrayList<Int>()
            // Finds each removed card's place in the stored hand. The rlMyCardsZone child at that
            // index is the view removed, so the views must follow handBrands order. An audience
            // client with no match uses the card's position in removes instead.
            for (i in removes.indices) {
                val index =
                    GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.indexOf(
                        removes[i]
                    )
                if (index != null && index >= 0) {
                    intList.add(index)
                } else {
                    if (GameData.isAudience) {
                        intList.add(i)
                    }
                }
            }

            // 将索引列表按降序排序
            intList.sort()
            // Sorting and then reversing gives descending indexes, so removing one view never
            // shifts the index of a view still to be removed. Example: [1, 4] removes child 4
            // first, then child 1.
            intList.reverse()

            // 删除 mGameView.rlMyCardsZone 中索引对应的子视图
            for (removeIndex in intList) {
                val child = mGameView.rlMyCardsZone.children.toList()[removeIndex]
                child.clearAnimation()
                mGameView.rlMyCardsZone.removeView(child)
            }

            // The hand data is trimmed next. A player removes each card by value, while an
            // audience client removes from the front, one entry per removed card. Exceptions, such
            // as removeAt on an empty list, are caught and ignored.
            for (i in removes.indices) {
                try {
                    if (GameData.isAudience) {
                        GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.removeAt(
                            0
                        )
                    } else GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.remove(
                        removes[i]
                    )
                } catch (e: Exception) {
                }
            }
        } else {
            // For any other user only the stored hand shrinks, by one entry from the front per
            // removed card, and no view changes; the method returns here.
            for (i in removes.indices) {
                try {
                    if (GameData.isAudience) {
                        GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.removeAt(
                            0
                        )
                    } else GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.removeAt(
                        0
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        // Positions are computed for the hand size after removal: for the watched user on an
        // audience client, for the own user otherwise. The hand entry must exist, since it is
        // force-unwrapped.
        val mPosition =
            if (GameData.isAudience)
                CardsUtil.getCardPositionBySize(
                    context,
                    GameData.mDataUserHandCard.firstOrNull { it.userId == GameData.lookUserId }!!.handBrands.size
                )
            else CardsUtil.getCardPositionBySize(
                context,
                GameData.mDataUserHandCard.firstOrNull { it.userId == UserUtil.mUserInfo!!.user_id }!!.handBrands.size
            )
        val s = mGameView.rlMyCardsZone.children.toList()
        // Every remaining card is re-lit, at 0 normally and at -100 after the game is lost, and is
        // moved to its new x when positions exist. mPosition needs an entry for every remaining
        // child.
        for (i in s.indices) {
            if (!GameData.isGameFail) {
                CardsUtil.changeLight(s[i] as ImageView, 0)
            } else {
                CardsUtil.changeLight(s[i] as ImageView, -100)
            }
            if (mPosition.isNotEmpty())
                s[i].x = mPosition[i].toFloat()
        }
    }

    fun hiddenUserCard() {

        mListSeatCards.forEach {
            it.userCardNum.text = "0"
            it.userCardNum.setVisible(false)
        }
        mGameView.rlOutCard.setVisible(false)
        mGameView.ivTableCard1.setVisible(false)
        mGameView.ivTableCard2.setVisible(false)
        mGameView.tvTableCard1.setVisible(false)
        mGameView.tvTableCard2.setVisible(false)
        mGameView.rlCardCountDown.setVisible(true)
        mGameView.rlTableCardValue.setVisible(false)
        mGameView.btnGiveup.setVisible(false)
    }

    /**
     * 附亮起来的表现
     */
    fun openGoldView(viewRoomUserBinding: View, scores: Int) {
        // Example: 30 shows "+30w", -30 shows "-30w" and 0 shows "0w".
        viewRoomUserBinding.findViewById<TextView>(R.id.tv_gold).text =
            if (scores > 0) "+${scores}w" else "${scores}w"
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(true)

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread. After 3 seconds the avatar foreground is cleared and the
        // gold label is hidden.
        Handler().postDelayed({
            viewRoomUserBinding.findViewById<FrameLayout>(R.id.rl_avatar)
                .foreground = null
            hideGoldView(viewRoomUserBinding)
        }, 3000L)
    }

    /**
     * 暗时候的表现
     */
    fun hideGoldView(viewRoomUserBinding: View) {
        // The shared end state of openGoldView: the gold label is hidden and the avatar foreground
        // cleared.
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(false)
        viewRoomUserBinding.findViewById<FrameLayout>(R.id.rl_avatar)
            .foreground = null
    }

    fun goToBank(list: List<View>) {
        // The bank animation plays only when there is at least one target. The coins then take the
        // reverse path between tvCardCountDown and each target, 10 coins per target.
        if (list.isNotEmpty()) {
            playAndGetBanKView()
        }
        renderTranslateAnimate(
            fromView = mGameView.tvCardCountDown,
            targetViews = list,
            10,
            true,
            true
        )
    }

    /**
     * 播放入库动画
     */
    fun playAndGetBanKView(): PAGView {
        // Built on the current top activity and added at the end of its content view, so it draws
        // over that activity's views. It is 268dp square and centred on the screen.
        val pagView = PAGView(ActivityUtils.getTopActivity())
        pagView.layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dp2px(268f),
            DensityUtil.dp2px(268f)
        )
        ActivityUtils.getTopActivity()
            .window.decorView.findViewById<ViewGroup>(
                android.R.id.content
            ).addView(pagView, -1)
        pagView.x =
            ScreenUtil.screenWidth() / 2f - pagView.layoutParams.width / 2
        pagView.y =
            ScreenUtil.screenHeight() / 2f - pagView.layoutParams.height / 2
        PagUtil.loadAnimation(
            pagView.context,
            "pag/bank.pag",
            pagView,
            2
        )
        // Played once. When it ends, the view is removed from the content view of whatever
        // activity is on top at that moment, and any exception there is ignored.
        PagUtil.playAnimation(
            pagView,
            1,
            {
                    try {
                        ActivityUtils.getTopActivity()
                            .window.decorView.findViewById<FrameLayout>(
                                android.R.id.content
                            ).removeView(
                                pagView
                            )
                    } catch (e: Exception) {

                    }
                }
        )
        return pagView
    }


    /**
     * 全部渲染
     */

    @SuppressLint("ResourceType")
    fun renderAllView(context: Context, gameView: ActivityGuideGameBinding, roomData: RoomDetailModel) {
        mRoomData = roomData
        mGameView = gameView

        mContext = context

        // Both lists are cleared on every call, so repeated renders never duplicate seats; the
        // size checks below always pass after this.
        mListSeats.clear()
        mListSeatCards.clear()

        if (mListSeats.size == 0) {
            // Display order: index i of both lists is the seat for posInfo[i], so this order fixes
            // which screen seat shows which player.
            mListSeats.apply {
                add(mGameView.seat2)
                add(mGameView.seat1)
                add(mGameView.seat0)
                add(mGameView.seat5)
                add(mGameView.seat4)
                add(mGameView.seat3)
            }
        }
        if (mListSeatCards.size == 0) {
            mListSeatCards.apply {
                add(mGameView.seatCard2)
                add(mGameView.seatCard1)
                add(mGameView.seatCard0)
                add(mGameView.seatCard5)
                add(mGameView.seatCard4)
                add(mGameView.seatCard3)
            }
        }

        //4人一组
        if (mRoomData.posInfo.size == 4) {
            // With 4 players, the seats at list positions 1 and 4 are shown as closed and then
            // dropped. removeAt(1) shifts the rest left, so removeAt(3) removes what was index 4:
            // [s2, s1, s0, s5, s4, s3] becomes [s2, s0, s5, s4, s3], then [s2, s0, s5, s3].
            mListSeats[1].userNameSexLayout.setVisible(false)
            mListSeats[1].numText.setInVisible(false)
            mListSeats[1].statusFlagIcon.setInVisible(false)
            mListSeats[1].readyFlagIcon.setInVisible(false)
            mListSeats[1].ownerIcon.setVisible(false)
            mListSeats[1].headAvatarLayout.setOnClickDelay { }
            mListSeats[1].avatarImage.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            mListSeats[4].userNameSexLayout.setVisible(false)
            mListSeats[4].numText.setInVisible(false)
            mListSeats[4].statusFlagIcon.setInVisible(false)
            mListSeats[4].readyFlagIcon.setInVisible(false)
            mListSeats[4].ownerIcon.setVisible(false)
            mListSeats[4].headAvatarLayout.setOnClickDelay { }
            mListSeats[4].avatarImage.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            mListSeatCards.removeAt(1)
            mListSeatCards.removeAt(3)

            mListSeats.removeAt(1)
            mListSeats.removeAt(3)
        }

        //5人一组
        if (mRoomData.posInfo.size == 5) {
            // With 5 players, only the last list entry, seat3, is shown as closed and then
            // dropped.
            mListSeats[5].statusFlagIcon.setInVisible(false)
            mListSeats[5].readyFlagIcon.setInVisible(false)
            mListSeats[5].userNameSexLayout.setVisible(false)
            mListSeats[5].ownerIcon.setVisible(false)
            mListSeats[5].headAvatarLayout.setOnClickDelay { }
            mListSeats[5].numText.setInVisible(false)
            mListSeats[5].avatarImage.load(R.mipmap.ic_close_player, CardsUtil.dp2px(context, 20f), false, false, true)

            mListSeatCards.removeAt(5)
            mListSeats.removeAt(5)
        }

        renderAudience(context, true)
        renderPopBtn(context, false) { }
        clearUserXinyong()

        renderUsersInfo(context) //用户
        renderTopView(context)
        renderRoomBasicInfo()
        renderBtn()
        renderCenterView()
        renderCardView()
        // Decorations are added only on the first render; see isFirstRender.
        if (isFirstRender) {
            renderRv(context)
            isFirstRender = false
        }
        renderScore(context, null)
        renderRightView(context)

        // The board and colour counts wait 150ms; renderAllViewSecondCallback follows at 1000ms.
        Handler().postDelayed({ renderAllViewFirstCallback(this, context) }, 150)

        //音乐
        val soundOpen = if (roomData.info.roomType == 6) {
            R.mipmap.ic_ban_sound
        } else {
            val open = getKeyFromMap("sound_open", true) as Boolean
            if (open) R.mipmap.ic_game_music_open else R.mipmap.ic_game_music_close
        }
        // Room type 6 always gets the sound-banned icon. Other rooms read the stored "sound_open"
        // flag, which defaults to true.
        gameView.ivMusic.setImageResource(soundOpen)

        renderGameAudienceNow(context)

        //初始化游戏
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        renderNotReadyView(context)
        Handler().postDelayed({ renderAllViewSecondCallback(this) }, 1000)
    }

    /**
     * 观众
     */

    fun renderAudience(gameActivity: Context, list: Boolean, bean: UserInfoBean? = null) {
        // The list flag drives the audience bar's visibility. The count is left unchanged when
        // obUsers is null.
        mGameView.liAudience.setInVisible(list)
        if (mRoomData.obUsers != null) {
            mGameView.tvGameAudienceCount.text = mRoomData.obUsers!!.size.toString()
        }
    }

    ///////////////// 6.棋盘

    fun renderBoard(context: Context) {
        mGameView.rvScoreBoard.adapter = RoundScoreAdapter(this, context, GameData.mDataScoreInfo as MutableList<List<Int>>)
    }

    /**
     * 底部按钮
     */

    @SuppressLint("ResourceType")
    fun renderBtn() {
        // myPosition indexes posInfo here, so it must be a valid seat index. Audience clients then
        // hide every action button, whatever was set above.
        mGameView.llBtns.setVisible(mRoomData.info.gameStatus == 0)

        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.tvStepRemind.clearAnimation()
        }
        mGameView.tvStepRemind.setVisible(GameData.mDataGameStep != GameStep.GAME_WAIT_START)
        mGameView.btnCancelReady.setVisible(mRoomData.info.gameStatus == 0 && mRoomData.posInfo[myPosition].isReady)
        mGameView.btnPutCard.setVisible(mRoomData.info.gameStatus != 0)
        mGameView.btnRemind.setVisible(mRoomData.info.gameStatus != 0)

        if (GameData.isAudience()) {
            mGameView.btnReady.setVisible(false)
            mGameView.btnCancelReady.setVisible(false)
            mGameView.btnPutCard.setVisible(false)
            mGameView.btnRemind.setVisible(false)
        }
    }


    /**
     * 我的手牌区
     */

    fun renderCardView() {
        // Before the game (gameStatus 0) the placeholder shows; afterwards the hand does. Audience
        // clients keep the placeholder transparent.
        mGameView.ivMyCardsUnstart.setVisible(mRoomData.info.gameStatus == 0)
        mGameView.rlMyCardView.setVisible(mRoomData.info.gameStatus != 0)
        mGameView.ivMyCardsUnstart.alpha = if (GameData.isAudience()) 0f else 1f
    }

    /**
     * 中心
     */

    @SuppressLint("ResourceType")
    fun renderCenterView() {
        // The table and the not-started panel swap on gameStatus 0. The countdown text starts at
        // 0s.
        mGameView.rlTableCard.setInVisible(mRoomData.info.gameStatus != 0)
        mGameView.rlTableUnstart.setInVisible(mRoomData.info.gameStatus == 0)
        // gameMode 0 picks the first label and any other value the second.
        mGameView.tvGameType.text = if (mRoomData.info.gameMode == 0) "拍卖艺术" else "决战苏富比"
        mGameView.tvGamePlayers.text = "${mRoomData.posInfo.size}人"
        mGameView.tvGameLoan.text = if (mRoomData.info.gameLoan == 0) "关闭贷款" else "开启贷款"
        mGameView.tvGameMic.text = if (mRoomData.info.banWheat == 1) "关闭语音" else "开启语音"
        mGameView.tvCardCountDown.text = "0s"
    }


    /**
     * 发牌动画
     */
    fun renderCardGiveAnimation(context: Context, newCard: List<String>, userCount: Int, call: () -> Unit) {
        // Only players hear the deal sound.
        if (!GameData.isAudience()) {
            mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.DEAL_CARDS)
        }

        val mCardStartGiveLocation = intArrayOf(0, 0)
        mGameView.ivStartCard.getLocationInWindow(mCardStartGiveLocation)

        // The start point is offset by 12 and 28 pixels from the top-left of ivStartCard.
        mCardStartGiveLocation[0] = mCardStartGiveLocation[0] + 12
        mCardStartGiveLocation[1] = mCardStartGiveLocation[1] + 28

        // Hand views whose card is in newCard, in hand order. This relies on rlMyCardsZone's
        // children following GameData.myHandCard index by index.
        var myGiveViews: MutableList<ImageView> = mutableListOf()
        if (newCard.isNotEmpty()) {
            for (h in 0 until GameData.myHandCard.size) {
                if (newCard.contains(GameData.myHandCard[h])) {
                    myGiveViews.add(mGameView.rlMyCardsZone.children.toList()[h] as ImageView)
                }
            }
        }
        // countCount tags each seat binding with its list index, so the give animation can tell
        // the first binding (tag 0) from the others.
        var countCount = 0
        mListSeatCards.forEach { userCard ->
            userCard.userCardNum.tag = countCount
            val mAvatarLocation = intArrayOf(0, 0)
            val mCardEndGiveLocation = intArrayOf(0, 0)
            userCard.userCardNum.setVisible(true)
            userCard.userCardNum.getLocationInWindow(mAvatarLocation)
            mGameView.ivMyCardsUnstart.getLocationInWindow(mCardEndGiveLocation)

            // Left seats aim 6dp right of their counter and right seats 12dp left of it. The
            // own-hand end point is the screen centre minus 35dp, at the height of
            // ivMyCardsUnstart.
            if (isLeft(countCount)) {
                mAvatarLocation[0] = mAvatarLocation[0] + CardsUtil.dp2px(context, 6f)
            } else {
                mAvatarLocation[0] = mAvatarLocation[0] - CardsUtil.dp2px(context, 12f)
            }
            mCardEndGiveLocation[0] = ScreenUtil.getScreenWidth(context) / 2 - CardsUtil.dp2px(context, 35f)

            countCount++

            for (j in 0 until userCount) {
                // userCount cards are dealt to each seat, card j posted at 100 + 100*j ms. Every
                // seat uses the same times, so all seats are dealt in step. Example: userCount 3
                // gives 100, 200 and 300ms.
                Handler().postDelayed(CardGiveRunnable(context, mCardStartGiveLocation, newCard, j, this, myGiveViews, userCard, mCardEndGiveLocation, mAvatarLocation, userCount, call), (j * 100 + 100).toLong())
            }
        }
    }

    /**
     * 渲染头像聊天悬浮展示效果
     */
    fun renderChatPop(context: Context, cur_message: V2TIMMessage?, rid: Long?, remark: String?) {
        mListSeats.forEach {
            // Seats are matched through the seat_user tag, and empty seats have no tag and are
            // skipped. A message sender is parsed with toLong, so it must be numeric.
            if (it.avatarImage.getTag(R.id.seat_user) != null) {
                if (cur_message != null) {
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == cur_message.sender.toLong()) {
                        //气泡显示
                        PopChat(context).showByView(it.root, cur_message.textElem.text)
                        //音效
                        getUserInfoById(cur_message.sender.toLong())?.let { userInfo ->
                            mSoundUtil.playChatEffect(cur_message.textElem.text, userInfo.gender)
                        }
                    }
                } else if (rid != null) {
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == rid) {
                        // remark must be non-null whenever rid matches a seat.
                        PopChat(context).showByView(it.root, remark!!)
                    }
                }
            }
        }
    }

    /**
     * 渲染清空所有牌
     */
    fun renderClearTableInfo(clear_wait: Int) {
        mGameView.ivTableCard1.setVisible(false)
        mGameView.ivTableCard2.setVisible(false)
        mGameView.tvTableCard1.setVisible(false)
        mGameView.tvTableCard2.setVisible(false)
        mGameView.rlCardCountDown.setVisible(true)
        mGameView.rlTableCardValue.setVisible(false)
        // Each tick shows the remaining seconds, and the wait text once it reaches 0.
        CountDownUtil.start(clear_wait, { second ->
                if (second > 0) {
                    mGameView.tvCardCountDown.text = "${second}秒"
                } else {
                    mGameView.tvCardCountDown.text = "请稍等"
                }
            })
        // Written after start, so the label reads the wait text until the countdown callback next
        // writes a second count.
        mGameView.tvCardCountDown.text = "请稍等"
    }

    /**
     * 个人支持的花色、信号卡可选张数
     */
    fun renderCurrentWinsCardsPartCount(
        context: Context,
        cur_brand: GmSothebysPlayCardsRetModel? = null,
        add: Int = 0,
        isUser: Boolean = false
    ) {
        // With no brand, the five colour counts are rebuilt from scratch: every hand's
        // handWinsBrands is counted by colour, and a null list is replaced with an empty one on
        // the way. A colour matching none of the five types is not counted.
        if (cur_brand == null) {
            GameData.colorBlankCount = 0
            GameData.colorBlueCount = 0
            GameData.colorGreenCount = 0
            GameData.colorYellowCount = 0
            GameData.colorRedCount = 0
            GameData.mDataUserHandCard.forEach {
                if (it.handWinsBrands == null) {
                    it.handWinsBrands = ArrayList()
                }
                it.handWinsBrands!!.forEach {
                    val thisColor = CardsUtil.getGuideCardInfoById(context, it).color
                    if (thisColor == CardsUtil.CardColor.BLANK.type) {
                        GameData.colorBlankCount++
                    } else if (thisColor == CardsUtil.CardColor.BLUE.type) {
                        GameData.colorBlueCount++
                    } else if (thisColor == CardsUtil.CardColor.GREEN.type) {
                        GameData.colorGreenCount++
                    } else if (thisColor == CardsUtil.CardColor.YELLOW.type) {
                        GameData.colorYellowCount++
                    } else if (thisColor == CardsUtil.CardColor.RED.type) {
                        GameData.colorRedCount++
                    }
                }
            }
        } else {
            // With a brand, only the colour of brands[0] changes: add 0 adds the number of brands,
            // and any other add subtracts add. Example: two red cards with add 0 raise
            // colorRedCount by 2, and add 1 lowers it by 1.
            when (CardsUtil.getCardInfoById(context, cur_brand.brands[0]).color) {
                1 -> {
                    //添加
                    if (add == 0) {
                        GameData.colorBlankCount += cur_brand.brands.size
                    } else {
                        //减少
                        GameData.colorBlankCount -= add
                    }
                }
                2 -> {
                    //添加
                    if (add == 0) {
                        GameData.colorBlueCount += cur_brand.brands.size
                    } else {
                        //减少
                        GameData.colorBlueCount -= add
                    }
                }
                3 -> {
                    //添加
                    if (add == 0) {
                        GameData.colorGreenCount += cur_brand.brands.size
                    } else {
                        //减少
                        GameData.colorGreenCount -= add
                    }
                }
                4 -> {
                    //添加
                    if (add == 0) {
                        GameData.colorYellowCount += cur_brand.brands.size
                    } else {
                        //减少
                        GameData.colorYellowCount -= add
                    }
                }
                5 -> {
                    //添加
                    if (add == 0) {
                        GameData.colorRedCount += cur_brand.brands.size
                    } else {
                        //减少
                        GameData.colorRedCount -= add
                    }
                }
            }
        }
        // Counts are updated either way; only user-driven calls go on to rebuild the row adapters
        // below.
        if (!isUser) return
        // A list of endGameCount zeros is given to each of the five row adapters.
        val winsPart = ArrayList<Int>()
        for (j in 0 until GameData.endGameCount) {
            winsPart.add(0)
        }
        // Rows that are not laid out are skipped, because findViewByPosition returns null for
        // them.
        for (i in 0 until 5) {
            //嵌套加载回合
            val rvBranItem =
                mGameView.rvScore.layoutManager?.findViewByPosition(i)?.findViewById<RecyclerView?>(
                    R.id.rv_point
                )
            rvBranItem?.adapter = CurrentWinsCardsAdapter(winsPart, i, context, this)
        }
    }

    /**
     * 当前观众显示
     */
    fun renderGameAudienceNow(context: Context) {
        // Each call on an audience client adds a new overlay to rootLayout. clUserData is hidden
        // by alpha for audience clients and shown for players.
        if (GameData.isAudience) {
            val audienceBg = FrameLayout(mGameView.rootLayout.context)
            audienceBg.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            val audienceImage = ImageView(mGameView.rootLayout.context)
            audienceImage.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = DensityUtil.dp2px(10F)
                }
            audienceImage.setImageResource(R.mipmap.icon_audiencing)
            val audienceBgImage = ImageView(mGameView.rootLayout.context)
            audienceBgImage.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    bottomMargin = DensityUtil.dp2px(-25F)
                }
            audienceBgImage.setImageResource(R.mipmap.card_audience_bg)
            audienceBg.addView(audienceBgImage)
            audienceBg.addView(audienceImage)
            mGameView.rootLayout.addView(audienceBg)
        }
        mGameView.clUserData.alpha = if (GameData.isAudience) 0F else 1F
    }

    /**
     * 渲染玩家破产
     */
    fun renderGameFail(context: Context, ids: List<Long>) {
        // Each id must be seated, because indexOfFirst gives -1 otherwise and posInfo[-1] throws.
        // The seat is marked status 2 and redrawn. For the own id, a toast shows, the hand is
        // dimmed to -100 and the broke banner is added.
        ids.forEach { uid ->
            val index = mRoomData.posInfo.indexOfFirst {
                it.userInfo?.user_id == uid
            }
            mRoomData.posInfo[index].userInfo!!.status = 2
            renderOneUserSeatById(context, index)
            if (uid == (UserUtil.mUserInfo?.user_id ?: 0L)) {
                ToastUtils.show("您破产了")
                GameData.gameFail = true
                mGameView.rlMyCardsZone.children.toList()
                    .forEach { CardsUtil.changeLight(it as ImageView, -100) }
                showBrokeView()
            }
        }
    }

    /**
     * 游戏结束弹框
     */
    fun renderGameOverDialog(context: Activity, model: GmSothebysEndModel, roomInfo: RoomDetailModel) {
        // The sorted game-over list is set before the dialog becomes visible.
        setKeyAdapterGameOver(model, context, roomInfo)
        mGameView.gameOverDialog.setVisible(true)
    }

    /**
     * 渲染游戏当前状态
     */
    fun renderGameStep(context: Context) {
        when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                mGameView.btnRemind.setVisible(true)
                mGameView.btnGiveup.setVisible(false)
                // Without wait info only the two buttons change; the table, countdown and texts
                // stay as they were.
                if (GameData.mDataWaitPutCardInfo == null) return
                mGameView.ivTableCard1.setVisible(false)
                mGameView.ivTableCard2.setVisible(false)
                mGameView.tvTableCard1.setVisible(false)
                mGameView.tvTableCard2.setVisible(false)
                mGameView.rlCardCountDown.setVisible(true)
                mGameView.rlTableCardValue.setVisible(false)
                CountDownUtil.start(
                    GameData.mDataWaitPutCardInfo!!.duration,
                    { second ->
                if (second > 0) {
                    mGameView.tvCardCountDown.text = "${second}秒"
                } else {
                    mGameView.tvCardCountDown.text = "请稍等"
                }
            })
                val user = mRoomData.posInfo.find {
                    GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                }
                // Join turn: the value panel shows. The own user reads the join prompt, and others
                // read the turn user's seat number pos + 1, which is 0 + 1 when that user has no
                // seat. Once a join card is placed, the own user gets the give-up button instead
                // of the reminder.
                if (GameData.mDataWaitPutCardInfo!!.isJoin) {
                    //联合
                    mGameView.rlTableCardValue.setVisible(true)
                    mGameView.clTableInfo.background =
                        context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                    mGameView.tvCardCountDown.text =
                        if (user?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                            "请联合"
                        } else {
                            "等待${(user?.pos ?: 0) + 1}号联合"
                        }
                    mGameView.ivTableCard1.setVisible(true)
                    mGameView.tvTableCard1.setVisible(true)
                    if (user?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        if (GameData.lastJoinId != "") {
                            mGameView.btnRemind.setVisible(false)
                            mGameView.btnGiveup.setVisible(true)
                        } else {
                            mGameView.btnRemind.setVisible(true)
                            mGameView.btnGiveup.setVisible(false)
                        }
                    }
                } else {
                    // Normal turn: if the turn user has no seat, only a toast shows.
                    if (user != null) {
                        mGameView.clTableInfo.background = null
                        mGameView.tvCardCountDown.text =
                            if (user.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                                "请出牌"
                            } else {
                                "等待${user.pos + 1}号出牌"
                            }
                    } else {
                        ToastUtils.show("用户不在座位了")
                    }
                }
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                mGameView.clTableInfo.background =
                    context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
            }
            else -> {
            }
        }
    }


    /**
     * Renders the guide room's game flow: step and got-card animations, countdowns, hidden flags
     * and dialogs, money transfer animations and the hand-card refresh.
     */

    /******************************** 游戏整体流程 ********************************/

    /**
     * 展示轮数
     */
    fun renderGameStepPag(context: Context, call: () -> Unit) {
        // The file name follows the round; example: round 2 loads "pag/pag_round2.pag".
        // GameStepPagHider runs when the single play ends and carries call.
        val path = "pag/pag_round" + GameData.currentround + ".pag"
        mGameView.pagGameStep.setVisible(true)

        PagUtil.loadAnimation(context, path, mGameView.pagGameStep, false, "", 0)
        PagUtil.playAnimation(
            mGameView.pagGameStep,
            1,
            GameStepPagHider(this, call)
        )
    }


    /**
     * 游戏中用户的身份变化（破产,分牌）
     */
    fun renderGameUserStatue(
        context: Context,
        status: Int,
        ids: List<Long>,
        call: ((Boolean) -> Unit)? = null
    ) {
        for (id in ids) {
            val seat =
                mRoomData.posInfo.indexOfFirst { it.userInfo != null && it.userInfo!!.user_id == id }

            // The id must be seated, or posInfo[-1] throws. The status is stored before the seat
            // is redrawn, because renderOneUserSeatById draws the flag from it.
            mRoomData.posInfo[seat].userInfo!!.status = status
            renderOneUserSeatById(context, seat)
            // Only the own user goes on to the status handling. Status 1 calls call with true, 2
            // and 3 run the same bankrupt handling as renderGameFail, and any other status only
            // redraws the seat.
            if (id != (UserUtil.mUserInfo?.user_id ?: 0)) continue

            when (status) {
                1 -> {
                    call?.invoke(true)
                }
                2, 3 -> {
                    ToastUtils.show("您破产了")
                    GameData.gameFail = true
                    mGameView.rlMyCardsZone.children.toList().forEach { view ->
                        CardsUtil.changeLight(view as ImageView, -100)
                    }

                    showBrokeView()
                }
            }
        }
    }

    /**
     * 发牌
     */
    fun renderGotCard(
        context: Context,
        cardIds: List<String>,
        amount: Long,
        call: () -> Unit
    ) {
        // Up to two cards get table slots; ids past the second get none. GotCardFlyAction runs
        // when the PAG play ends, with the slot and text lists wrapped in Ref holders.
        mGameView.pagGot.setVisible(true)
        PagUtil.loadAnimation(context, "pag/pag_get_card.pag", mGameView.pagGot)
        val cardViews = arrayListOf<ImageView>()
        val textViews = arrayListOf<TextView>()
        for (j in cardIds.indices) {
            when (j) {
                0 -> {
                    cardViews.add(mGameView.ivTableCard1)
                    textViews.add(mGameView.tvTableCard1)
                }
                1 -> {
                    cardViews.add(mGameView.ivTableCard2)
                    textViews.add(mGameView.tvTableCard2)
                }
            }
        }
        mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.DEAL)
        PagUtil.playAnimation(
            mGameView.pagGot, 1,
            GotCardFlyAction(this, cardIds, amount, Ref.ObjectRef<List<ImageView>>().apply { element = cardViews }, context, Ref.ObjectRef<List<TextView>>().apply { element = textViews }, call)
        )

    }

    /**
     * 用户头像倒计时动画
     * userIds 用户id
     * count 倒计时
     */
    fun renderHeadCountDown(
        context: Context,
        show: Boolean,
        userIds: List<Long>,
        count: Int,
        showPutCardFlag: Boolean = false
    ) {
        if (show) {
            // With show true, every seat's countdown is stopped first, so only the listed users
            // end up with one.
            mListSeats.forEach { user ->
                user.avatarContainer.background = null
                user.countDownAnim.setInVisible(false)
                PagUtil.finishAnimation(user.countDownAnim)
            }
        }

        userIds.forEachIndexed { _, l ->
            val seat1 = mRoomData.posInfo.indexOfFirst { it.userInfo != null && l == it.userInfo!!.user_id }
            val seat2 = mRoomData.posInfo.indexOfFirst { l == UserUtil.mUserInfo!!.user_id }
            // This return leaves renderHeadCountDown itself, because the lambda is inline, so ids
            // after an unseated one are not processed.
            if (seat1 == -1) return
            if (seat2 != -1){
                renderFiveCountDown(context, false, 0)
               renderFiveCountDown(context, true, count)
            }
            if (show) {
                PagUtil.finishAnimation(mListSeats[seat1].countDownAnim)
                // The PAG is loaded with count and played once. HeadCountDownAction gets the seat
                // index for the end handling.
                PagUtil.loadAnimation(
                    context,
                    "pag/pag_head_count_down.pag",
                    mListSeats[seat1].countDownAnim,
                    count
                )
                mListSeats[seat1].countDownAnim.setInVisible(true)

                mListSeats[seat1].avatarContainer.background =
                    context.resources.getDrawable(R.drawable.bg_white_r8)

                PagUtil.playAnimation(
                    mListSeats[seat1].countDownAnim,
                    1,
                    HeadCountDownAction(this, seat1)
                )
            } else {

                mListSeats[seat1].avatarContainer.background = null
                mListSeats[seat1].countDownAnim.setInVisible(false)
                PagUtil.finishAnimation(mListSeats[seat1].countDownAnim)
                // When asked, the put-card flag replaces the countdown. It uses the second flag
                // image once a join card exists, and sits 20dp toward the side that isLeft picks.
                if (showPutCardFlag) {
                    mListSeats[seat1].putCardFlagIcon.setVisible(true)
                    if (GameData.lastJoinId != "") {
                        mListSeats[seat1].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag_second)
                    } else {
                        mListSeats[seat1].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag)
                    }
                    val params =
                        mListSeats[seat1].putCardFlagIcon.layoutParams as FrameLayout.LayoutParams
                    params.leftMargin = CardsUtil.dp2px(context,if (isLeft(seat1)) 20f else -20f)
                }
            }
        }
    }

    /**
     * 准备状态全部变为隐藏
     */
    fun renderHiddenReady() {
        mListSeats.forEach { seat ->
            seat.readyFlagIcon.setInVisible(false)
        }
    }

    /**
     * 隐藏所有玩家托管标志
     */
    fun renderHiddenUserHostingFlag() {
        mListSeats.forEach { seat ->
            seat.statusFlagIcon.setVisible(false)
        }
    }

    /**
     * 隐藏结算
     */
    fun renderHideGameOverDialog() {
        mGameView.gameOverDialog.setVisible(false)
    }

    /**
     * 隐藏小结
     */
    fun renderHideSettle() {
        mGameView.scoreDialog.setVisible(false)
    }

    /**
     * 关闭游戏中准备相关按钮
     */
    fun renderHideTipsReadyButton() {
        mGameView.btnReady.setVisible(false)
        mGameView.btnRemind.setVisible(false)
        mGameView.btnPutCard.setVisible(false)
    }

    /**
     * 金额变化
     */
    fun renderMoneyAnimation(
        info: List<GotBrandFounds>,
        assets: Long,
        noFeedBack: Boolean
    ) {
        // Picks the coin flight by how many users changed money. With one user, goToBank runs for
        // that seat's layout, and an unseated id uses seat 0.
        when (info.size) {
            1 -> {
                val seat = getUserSeatById(info[0].userId, mRoomData)
                val layouts = arrayListOf<View>()
                layouts.add(mListSeats[if (seat == -1) 0 else seat].containerLayout)
                goToBank(layouts)
            }
            2 -> {
                // Two users: a gainer, if any, becomes the target and the others the sources.
                // Every seat shows its change through openGoldView.
                var isAdd = true
                var toLayout: ConstraintLayout? = null
                val froms = arrayListOf<View>()
                info.forEach {
                    var seat = getUserSeatById(it.userId, mRoomData)
                    if (seat == -1) seat = 0

                    if (it.incrFunds > 0) {
                        toLayout = mListSeats[seat].containerLayout
                        isAdd = false
                    } else {
                        froms.add(mListSeats[seat].containerLayout)
                    }
                    openGoldView(mListSeats[seat].root, it.incrFunds)
                }

                // No one gained: goToBank runs for both seats.
                if (isAdd) {
                    val tos = arrayListOf<View>()
                    info.forEach {
                        var seat = getUserSeatById(it.userId, mRoomData)
                        if (seat == -1) seat = 0

                        tos.add(mListSeats[seat].containerLayout)
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    goToBank(tos)
                } else {
                    var addAssets = 0
                    var losAssets = 0

                    info.forEach {
                        if (it.incrFunds > 0) {
                            addAssets = it.incrFunds
                        } else {
                            losAssets = it.incrFunds
                        }
                    }

                    // Gain and loss differ, so the gainer and tvCardCountDown become targets and
                    // the loser the source. Example: +50 and -60 take this branch. +50 and -50
                    // take the branch below, which uses the reverse path from the gainer's layout
                    // with the losers as targets.
                    if (addAssets != -losAssets) {
                        froms.clear()
                        info.forEach {
                            var seat = getUserSeatById(it.userId, mRoomData)
                            if (seat == -1) seat = 0

                            if (it.incrFunds > 0) {
                                froms.add(mListSeats[seat].containerLayout)
                            } else {
                                toLayout = mListSeats[seat].containerLayout
                            }
                        }
                        froms.add(mGameView.tvCardCountDown)
                        playAndGetBanKView()
                        toLayout?.let { renderTranslateAnimate(it, froms, 10, false) }

                    } else {
                        toLayout?.let { renderTranslateAnimate(it, froms, 10, true) }
                    }
                }
            }
            else -> {
                // Three or more users: unseated ids are not mapped to seat 0 here, so every id
                // must be seated.
                var toLayout: ConstraintLayout? = null
                val froms = arrayListOf<View>()
                var isAdd = true
                var addCount = 0
                info.forEach {
                    val seat = getUserSeatById(it.userId, mRoomData)
                    if (it.incrFunds > 0) {
                        addCount++
                        isAdd = false
                        toLayout = mListSeats[seat].containerLayout
                    } else {
                        froms.add(mListSeats[seat].containerLayout)
                    }
                    openGoldView(mListSeats[seat].root, it.incrFunds)
                }

                // More than one gainer: the gainers become targets and the last loser in info
                // becomes the source.
                if (addCount > 1) {
                    isAdd = false
                    toLayout = null
                    froms.clear()
                    info.forEach {
                        val seat = getUserSeatById(it.userId, mRoomData)
                        if (it.incrFunds > 0) {
                            froms.add(mListSeats[seat].containerLayout)
                        } else {
                            toLayout = mListSeats[seat].containerLayout
                        }
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    toLayout?.let { renderTranslateAnimate(it, froms, 10, false) }
                }

                // No one gained: goToBank runs for every seat.
                if (isAdd) {
                    val tos = arrayListOf<View>()
                    info.forEach {
                        val seat = getUserSeatById(it.userId, mRoomData)
                        tos.add(mListSeats[seat].containerLayout)
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    goToBank(tos)
                }
            }
        }
    }

    /**
     * 渲染自己手牌
     */
    fun renderMyCards(
        context: Context,
        newCard: List<String> = listOf(),
        noFeedBack: Boolean = false,
        callRender: () -> Unit
    ) {
        val cards = newCard
        // Both actions are built up front; the path below decides which one runs.
        val defaultCall = MyCardsCallAction(context, this)
        val defaultCallNoAnimation = MyCardsNoAnimationAction(context, this, cards)
        // No feedback, or an audience client: the hand is redrawn at once without any deal
        // animation, the counts refresh and callRender runs before returning.
        if (noFeedBack || GameData.isAudience()) {
            mGameView.rlMyCardsZone.removeAllViews()
            defaultCall()
            renderPlayersCardsNum()
            callRender()
            return
        }

        // In round 4 nothing is drawn and callRender is not called.
        if (GameData.currentround == 4) return
        // No new cards: a fresh deal of card backs, one per seat, or six when endGameCount is 6.
        // MyCardsRenderAction is given the default draw and callRender as the deal's end call.
        if (cards.isEmpty()) {
            mGameView.rlMyCardsZone.removeAllViews()
            renderCardGiveAnimation(
                context,
                listOf(),
                if (GameData.endGameCount != 6) 1 else 6,
                MyCardsRenderAction(this, defaultCall, callRender)
            )
        } else {
            // New cards: the hand is drawn without animation first, so the new cards' slots exist,
            // and then each new card flies onto its slot. MyCardsDelayedRenderAction is the end
            // call.
            mGameView.rlMyCardsZone.removeAllViews()
            defaultCallNoAnimation()
            renderCardGiveAnimation(
                context,
                cards,
                cards.size,
                MyCardsDelayedRenderAction(this, cards, callRender)
            )
        }
    }


    fun renderMyMoney(money: Int, isInit: Boolean = false) {
        // Init resets the money label of the first display seat and clears both card rows.
        if (isInit) {
            mListSeats[0].myMoneyText.text = "0w"
            mListSeats[0].myMoneyText.setBackgroundResource(R.mipmap.ic_game_my_gold)

            mGameView.topCardsLayout.removeAllViews()
            mGameView.bottomCardsLayout.removeAllViews()
        } else {
            // Otherwise money is added to the stored funds of the watched user (audience) or the
            // own user, then printed. Example: funds 200 and money -30 store 170 and show "170w".
            // The hand entry must exist, since funds is force-unwrapped.
            val fundModel = if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId } else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }
            var funds = fundModel?.funds
            if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds = funds!! + money else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds = funds!! + money

            mListSeats[0].myMoneyText.text = "${if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds}w"
        }
    }


    fun renderOnePriceOutCard(context: Context, cardIds: MutableList<String>) {
        var listTextView = ArrayList<ImageView>()
        val listCardTextView = ArrayList<TextView>()
        val listHandLight = ArrayList<ImageView>()

        // At most two ids can be passed: only two table slots exist, and later indexes would be
        // out of range.
        for (i in 0 until cardIds.size) {
            when (i) {
                0 -> {
                    listTextView.add(mGameView.ivTableCard1)
                    listCardTextView.add(mGameView.tvTableCard1)
                    listHandLight.add(mGameView.ivCard1Shadow)
                }
                1 -> {
                    listTextView.add(mGameView.ivTableCard2)
                    listCardTextView.add(mGameView.tvTableCard2)
                    listHandLight.add(mGameView.ivCard2Shadow)
                }

            }

        }

        // Every card starts from the table area's top-left corner, offset by 10 and 20 pixels.
        val from = intArrayOf(0, 0)
        mGameView.rlTableCard.getLocationInWindow(from)
        from[0] += 10
        from[1] += 20
        cardIds.forEachIndexed { index, s ->
            val to: IntArray = intArrayOf(0, 0)
            listTextView[index].getLocationInWindow(to)
            listTextView[index].setVisible(false)
            listHandLight[index].setVisible(false)
            listCardTextView[index].setVisible(false)
            // Each card flies from the table area to its own slot
            Handler().postDelayed({
                val card = listTextView[index]
                card.setImageResource(CardsUtil.getCardImgById(context, cardIds[index]))
                // The translation puts the card back at the start point while its layout stays in
                // the slot, and animating the translation to 0 moves it home. Example: from (100,
                // 300) with the slot at (200, 320) gives (-100, -20).
                card.translationX = (from[0] - to[0]).toFloat()
                card.translationY = (from[1] - to[1]).toFloat()
                card.setVisible(true)
                card.animate().translationX(0f).translationY(0f).start()
            }, index * 100L + 100)
        }
    }

    //用户坐下之后渲染用户
    fun renderOneUserSeatById(context: Context, index: Int) {
        // index is both the posInfo index and the mListSeats index, so mListSeats must cover it.
        if (mRoomData.posInfo[index]?.userInfo != null) {
            mListSeats[index].nameText.text = mRoomData.posInfo[index]?.userInfo!!.nickname
            mListSeats[index].avatarImage.load(mRoomData.posInfo[index]!!.userInfo!!.avatar, 20, false, false, true)
            mListSeats[index].nameText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, SexUtil.getSexLogo1(mRoomData.posInfo[index]!!.userInfo!!.gender)),
                null
            )
            // The ready flag shows only before the game starts.
            mListSeats[index].readyFlagIcon.setVisible(mRoomData.posInfo[index]?.isReady == true && mRoomData.info.gameStatus == 0)

            // Players redraw the mic icon of every seat on each seat redraw, not just this seat's.
            if (!GameData.isAudience()) {
                renderUserRemoteInfo()
            }
            val user = mRoomData.posInfo[index].userInfo
            if (user != null) {
                // renderChatPop, findSeatAvatarViewById and renderUsersInfo match on this
                // seat_user tag.
                mListSeats[index].avatarImage.setTag(R.id.seat_user, user.user_id)
            }

            // Credit labels show only for players before the game starts. The else branch clears
            // the labels of every seat, not just this one.
            if (!GameData.isAudience() && (mRoomData.info.gameStatus == 0)) {
                val creditLevel = mRoomData.posInfo[index].userInfo?.credit_level ?: 0
                showXingyongView(index, creditLevel)

            } else {
                clearUserXinyong()
            }

            when (mRoomData.posInfo[index]?.userInfo?.status) {

                0 -> { //正常状态
                    mListSeats[index].statusFlagIcon.setVisible(false)
                }

                1 -> { //托管状态
                    mListSeats[index].statusFlagIcon.setVisible(true)
                    mListSeats[index].statusFlagIcon.setImageResource(R.mipmap.ic_tuohuan)
                }

                2, 3 -> {  //破产状态
                    mListSeats[index].statusFlagIcon.setVisible(true)
                    mListSeats[index].statusFlagIcon.setImageResource(R.mipmap.ic_pochan)
                    mListSeats[index].myMoneyText.setBackgroundResource(R.mipmap.icon_money_broke)
                }

                else -> {}
            }

            // The owner icon is hidden in room type 6 and otherwise shown on the owner's seat.
            // Only the own seat shows the money label, and its name block then gets a 60dp height
            // to fit it.
            mListSeats[index].ownerIcon.setInVisible(mRoomData.info.roomType != 6 && mRoomData.info.owner.toLong() == mRoomData.posInfo[index]?.userInfo!!.user_id)
            mListSeats[index].myMoneyText.setVisible(mRoomData.posInfo[index]!!.userInfo!!.user_id == UserUtil.mUserInfo!!.user_id)
            if (mListSeats[index].myMoneyText.getVisibility() == View.VISIBLE) {
                mListSeats[index].userNameSexLayout.getLayoutParams().height = CardsUtil.dp2px(context, 60F)
            } else {
                mListSeats[index].userNameSexLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        } else {
            mListSeats[index].nameText.text = "等待用户加入"
            mListSeats[index].creditStatusLeftText.setVisible(false)
            mListSeats[index].creditStatusRightText.setVisible(false)
            mListSeats[index].readyFlagIcon.setVisible(false)

            mListSeats[index].ownerIcon.setVisible(false)
            mListSeats[index].micCloseIcon.setVisible(false)

            mListSeats[index].avatarImage.load(R.mipmap.ic_no_player_disable, 20)
            mListSeats[index].nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

    /*
    * 动画出牌
    * isFirstOut 是否是第一次出牌
    * **/
    fun renderOutCard(context: Context, isFirstOut: Boolean = false) {
        // Moves this round's won cards into the running totals. Each hand's handWinsBrands is
        // appended to handToTalWinsBrands, copied into a model, and then cleared.
        var tempWinningList = mutableListOf<String>()
        val models = mutableListOf<GameStartUserInfoModel>()
        for (i in 0 until GameData.mDataUserHandCard.size) {

            if (GameData.mDataUserHandCard[i].handToTalWinsBrands == null) GameData.mDataUserHandCard[i].handToTalWinsBrands = arrayListOf()
            val winsCardToTalList = arrayListOf<String>()
            GameData.mDataUserHandCard[i].handToTalWinsBrands.addAll(GameData.mDataUserHandCard[i].handWinsBrands)

            GameData.mDataUserHandCard[i].handWinsBrands.forEach {
                tempWinningList.add(it)
                winsCardToTalList.add(it)  //自己的赢牌
            }
            models.add(
                GameStartUserInfoModel(
                    GameData.mDataUserHandCard[i].userId,
                    GameData.mDataUserHandCard[i].funds,
                    GameData.mDataUserHandCard[i].handBrands,
                    winsCardToTalList,
                    GameData.mDataUserHandCard[i].handToTalWinsBrands
                )
            )

            GameData.mDataUserHandCard[i].handWinsBrands.clear()
        }

        // These two run after the clear, so the piles and the colour recount see empty round
        // lists.
        renderPlayersWinCards(context)

        renderCurrentWinsCardsPartCount(context)

        // The out-card images show the round's cards in reverse order. reverse() changes
        // tempWinningList itself, since card is the same list.
        if (tempWinningList.size > 0) {
            val card = tempWinningList
            card.reverse()
            mGameView.rlOutCard.children.toList().forEachIndexed { index, outImage ->
                if (index < tempWinningList.size) {
                    (outImage as ImageView).setImageResource(CardsUtil.getCardImgById(context, card[index]))
                }

            }
        }

        val from = intArrayOf(0, 0)
        mGameView.rlTableCard.getLocationInWindow(from)
        from[0] += 10
        from[1] += 20


        // Each seat's target is its pile on the centre-facing side. A seat without a model gets no
        // cards.
        mRoomData.posInfo.forEachIndexed { index, userInfo ->
            val to = intArrayOf(0, 0)
            if (isLeft(index)) {
                mListSeatCards[index].rightList.getLocationInWindow(to)
            } else {
                mListSeatCards[index].leftList.getLocationInWindow(to)
            }


            val mModel = models.find { it.userId == userInfo.userInfo?.user_id }
            val newArrayList = mModel?.handWinsBrands

            // Cards are staggered 100ms apart, starting at 100ms. A flying copy is made only when
            // isFirstOut is true, and it is removed from rlOutCard when its move ends.
            for (i in 0 until (newArrayList?.size ?: 0)) {
                // Each won card flies from the table area to the seat's card pile
                Handler().postDelayed({
                    if (isFirstOut && newArrayList != null) {
                        val card = ImageView(context)
                        card.setImageResource(CardsUtil.getCardImgById(context, newArrayList[i]))
                        card.x = from[0].toFloat()
                        card.y = from[1].toFloat()
                        mGameView.rlOutCard.addView(card)
                        card.animate().x(to[0].toFloat()).y(to[1].toFloat())
                            .withEndAction { mGameView.rlOutCard.removeView(card) }
                            .start()
                    }
                }, i * 100L + 100)
            }
        }
    }

    fun renderPlayersCardsNum() {
        mListSeatCards.forEachIndexed { index, viewMySetCardsBinding ->
            val mModel = GameData.mDataUserHandCard.find { it.userId == mRoomData.posInfo[index].userInfo?.user_id }
            // A seat with no hand entry shows 8 cards.
            viewMySetCardsBinding.userCardNum.text = (mModel?.handBrands?.size ?: 8).toString()
            viewMySetCardsBinding.userCardNum.setVisible(true)
            mListSeats[index].myMoneyText.text = "${mModel?.funds}w"
        }
    }


    /**
     * 渲染展示玩家的胜利卡片
     */
    fun renderPlayersWinCards(context: Context) {

        for (i in 0 until mRoomData.posInfo.size) {
            val userInfo = GameData.mDataUserHandCard.find {
                it.userId == mRoomData.posInfo[i].userInfo?.user_id
            }

            val handWinsBrands = userInfo?.handWinsBrands

            if (handWinsBrands != null) {

                // Only the first nine cards (j from 0 to 8) are shown, and the adapter also
                // receives the full list. Example: 12 won cards show 9.
                val newData = arrayListOf<String>()
                for (j in 0 until handWinsBrands.size) {
                    if (j <= 8) {
                        newData.add(handWinsBrands[j])
                    }
                }

                val mWinCardAdapter = WinCardsAdapter(newData, handWinsBrands, context)
                val action = WinCardsPopupAction(
                    mWinCardAdapter,
                    handWinsBrands,
                    context,
                    this,
                    i
                )

                // Left seats use rightList and viewRight; right seats use leftList and viewLeft.
                // An empty list hides the pile. The first call sets the adapter with a 0ms removal
                // animation; later calls swap data through setNewData. Each call replaces the
                // click listener.
                if (isLeft(i)) {
                    if (handWinsBrands.size == 0) {
                        mListSeatCards[i].rightList.setVisible(false)
                    } else {
                        mListSeatCards[i].rightList.setVisible(true)
                    }

                    if (mListSeatCards[i].rightList.adapter == null) {
                        mListSeatCards[i].rightList.adapter = mWinCardAdapter
                        val itemAnimator = mListSeatCards[i].rightList.itemAnimator
                        itemAnimator?.removeDuration = 0
                    } else {
                        (mListSeatCards[i].rightList.adapter as BaseQuickAdapter<String, BaseViewHolder>)
                            .setNewData(newData)
                    }

                    mListSeatCards[i].viewRight.setOnClickDelay {
                        WinCardsClickListener(
                            handWinsBrands,
                            action
                        ).invoke(it)
                    }
                } else {
                    if (handWinsBrands.size == 0) {
                        mListSeatCards[i].leftList.setVisible(false)
                    } else {
                        mListSeatCards[i].leftList.setVisible(true)
                    }
                    if (mListSeatCards[i].leftList.adapter == null) {
                        mListSeatCards[i].leftList.adapter = mWinCardAdapter

                        val itemAnimator = mListSeatCards[i].leftList.itemAnimator
                        itemAnimator?.removeDuration = 0
                    } else {
                        (mListSeatCards[i].leftList.adapter as BaseQuickAdapter<String, BaseViewHolder>)
                            .setNewData(newData)
                    }

                    mListSeatCards[i].viewLeft.setOnClickDelay {
                        WinCardsPopupListener(
                            handWinsBrands,
                            action
                        ).invoke(it)
                    }
                }
            }
        }
    }


    /**
     * btnPopOn 渲染
     */
    fun renderPopBtn(gameActivity: Context, visible: Boolean, callClick: () -> Unit) {

        // Acts only on audience clients while waiting for the start. In every other case it
        // returns without changing the button or its listener.
        if (GameData.isAudience() && GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.btnPopOn.setVisible(visible)
        } else {
            return
        }
        mGameView.btnPopOn.setOnClickDelay {
            PopBtnClickListener(callClick, this).invoke(it)
        }
    }

    /**
     * 渲染放牌动画
     */
    fun renderPutCardAnimation(model: GmSothebysPlayCardsRetModel) {
        val shadowList = listOf(mGameView.ivCard1Shadow, mGameView.ivCard2Shadow)
        val actionTextList = listOf(mGameView.tvTableCard1, mGameView.tvTableCard2)
        val putCardImageList =
            listOf(mGameView.ivTableCard1, mGameView.ivTableCard2)

        // At most two brands are handled, one per slot. Each card scales from 1.5 to 1 while
        // dropping 100 pixels over 500ms, and its shadow scales from 3 to 0.8.
        for (i in 0 until model.brands.size) {
            shadowList[i].tag = i
            val scaleAnimation = ScaleAnimation(
                1.5f,
                1.0f,
                1.5f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.fillAfter = true

            val shadowAnimation = ScaleAnimation(
                3.0f,
                0.8f,
                3.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            shadowAnimation.duration = 500
            shadowAnimation.fillAfter = true

            val transAnimation =
                TranslateAnimation(
                    0f,
                    0f,
                    -100f,
                    0f
                )
            transAnimation.duration = 500
            transAnimation.fillAfter = true

            val animationSet = AnimationSet(false)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(transAnimation)

            shadowAnimation.setAnimationListener(
                ShadowAnimationListener(
                    model,
                    shadowList,
                    i
                )
            )

            animationSet.setAnimationListener(
                PutCardAnimationListener(
                    putCardImageList,
                    i,
                    actionTextList,
                    shadowList,
                    model,
                    this
                )
            )

            // Set before the start; PutCardAnimationListener clears it when the drop ends.
            GameData.putCardAnimationing = true

            // With a join card, every brand animates slot 2, where renderTablePutCard draws the
            // put card in that case. Otherwise brand i animates slot i. The text is hidden and
            // shown again after 500ms.
            if (GameData.lastJoinId != "") {
                putCardImageList[1].startAnimation(animationSet)
                actionTextList[1].alpha = 0F
                Handler().postDelayed({
                    showPutCardFirstText(actionTextList)
                }, 500L)
                shadowList[1].setVisible(true)
                shadowList[1].startAnimation(shadowAnimation)
            } else {
                putCardImageList[i].startAnimation(animationSet)
                actionTextList[i].alpha = 0F
                Handler().postDelayed({
                    showPutCardText(actionTextList, i)
                }, 500L)
                shadowList[i].setVisible(true)
                shadowList[i].startAnimation(shadowAnimation)
            }
        }
    }

    /**
     * 渲染放牌标志
     */
    fun renderPutCardFlag(context: Context, ids: List<Long>) {
        // The first id gets the first-hand flag and later ids the second-hand flag, placed 20dp
        // toward the centre side. An unseated id ends the whole loop through return.
        for (j in 0 until ids.size) {
            val putSeatIndex = mRoomData.posInfo.indexOfFirst {
                ids[j] == it.userInfo?.user_id
            }

            if (putSeatIndex == -1) return
            mListSeats[putSeatIndex].putCardFlagIcon.setVisible(true)
            val layoutParams =
                mListSeats[putSeatIndex].putCardFlagIcon.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = CardsUtil.dp2px(
                context,
                if (isLeft(putSeatIndex)) 20F else -20F
            )
            if (j == 0) {
                mListSeats[putSeatIndex].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag)
            } else {
                mListSeats[putSeatIndex].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag_second)
            }
        }
    }

    /**
     * 渲染出价的气泡
     */
    fun renderPutPricePop(
        context: Context,
        addPriceDialogShow: Boolean,
        userId: Long,
        price: Int,
        show: Boolean,
        isBigger: Boolean,
        giveUp: Boolean = false,
        winId: Long = 0,
        hasNext: Boolean = false,
    ) {

        // -1 when the bidder has no seat; the pop getters then use seat 0.
        val popSeatIndex = mRoomData.posInfo.indexOfFirst {
            userId == it.userInfo?.user_id
        }

        // winId defaults to 0, which getUserSeatById does not find unless a seated user has id 0,
        // so in that case the size reset falls on seat 0's pop.
        getUserPopTextByIndex(getUserSeatById(winId, mRoomData)).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            12f
        )
        if (show) {

            // Show with the add-price dialog: only this bidder's pop is written. -1 sets the title
            // to "不要" with no price; 0 and positive prices print "Nw" with no title.
            if (addPriceDialogShow) {
                if (price == -1) {
                    getUserPopTextByIndex(popSeatIndex).text = ""
                    getUserPopTitleTextByIndex(popSeatIndex).text = "不要"
                } else if (price == 0) {
                    getUserPopTextByIndex(popSeatIndex).text = "${price}w"
                    getUserPopTitleTextByIndex(popSeatIndex).text = ""
                } else {
                    getUserPopTextByIndex(popSeatIndex).text =
                        "${price}w"
                    getUserPopTitleTextByIndex(popSeatIndex).text = ""
                }

                getUserPopTextByIndex(popSeatIndex).setTextColor(context.resources.getColor(R.color.color_4F4E93))

            } else {

                // Reveal: the winner's text gets the highlight colour. Every seat not in status 2
                // or 3 shows its pop at full alpha, with "不要" as the title where no price is
                // written. Three seconds later, dismissEmptySeatPops fades them.
                getUserPopTextByIndex(getUserSeatById(winId, mRoomData)).setTextColor(
                    context.resources.getColor(R.color.read_dot_bg)
                )

                for (i in 0 until mListSeats.size) {
                    if (mRoomData.posInfo[i].userInfo?.status == 2) {
                    } else if (mRoomData.posInfo[i].userInfo?.status == 3) {
                    } else {

                        if (getUserPopByIndex(i).animation != null) {
                            getUserPopByIndex(i).clearAnimation()
                        }
                        if (getUserPopTextByIndex(i).text == "") {
                            getUserPopTitleTextByIndex(i).text = "不要"
                        }

                        getUserPopByIndex(i).alpha = 1F
                    }
                }

                Handler().postDelayed({
                    dismissEmptySeatPops(this, context)
                }, 3000L)

            }
        } else if (addPriceDialogShow) {

            // Hidden with the dialog: a price of 0 without giveUp is a pass, shown as "不要" and
            // faded over 2.5 seconds.
            if (price == 0 && !giveUp) {

                getUserPopTextByIndex(popSeatIndex).text = ""
                getUserPopTitleTextByIndex(popSeatIndex).text =
                    "不要"


                showPopDismiss(getUserPopByIndex(popSeatIndex), PopDismissCallback(this, popSeatIndex))

            } else {

                // Otherwise every other pop that is still showing and not already fading is faded,
                // this seat's own fade is stopped, and 100ms later showPutPriceSeat writes the
                // price.
                for (k in 0 until mListSeats.size) {
                    if (getUserPopByIndex(k).alpha != 0F && k != popSeatIndex
                        && getUserPopByIndex(k).animation == null
                    ) {
                        showPopDismiss(getUserPopByIndex(k), PopDismissOther(this, k))
                    }
                }

                if (getUserPopByIndex(popSeatIndex).animation != null) {
                    getUserPopByIndex(popSeatIndex).animation.cancel()
                    getUserPopByIndex(popSeatIndex).clearAnimation()
                }
                Handler().postDelayed({
                    showPutPriceSeat(
                        this, popSeatIndex,
                        giveUp,
                        hasNext,
                        isBigger,
                        price,
                        context
                    )
                }, 100L)

            }


        } else {
            // Neither case: every running pop animation is stopped, and each pop is hidden 2
            // seconds later.
            for (i in 0 until mListSeats.size) {
                if (getUserPopByIndex(i).animation != null) {
                    getUserPopByIndex(i).animation.cancel()
                    getUserPopByIndex(i).clearAnimation()
                }

                Handler().postDelayed({
                    hidePutPricePop(this, i, context)
                }, 2000L)
            }
        }
    }

    /**
     * 渲染展示房间基本信息
     */
    fun renderRoomBasicInfo() {
        mGameView.tvBoardLevel.text =
            " ID: ${mRoomData.info.id}"
    }


    /**
     * 渲染展示胜利卡片的recyclerview
     */
    fun renderRv(context: Context) {
        // Adds both decorations to both lists of each seat. renderAllView calls this only once,
        // because decorations stack.
        for (i in 0 until mListSeatCards.size) {
            val rightOffsetDecoration = RightOffsetDecoration(context)
            val leftOffsetDecoration = LeftOffsetDecoration(context)
            mListSeatCards[i].rightList.addItemDecoration(rightOffsetDecoration)
            mListSeatCards[i].leftList.addItemDecoration(leftOffsetDecoration)
        }
    }


    /**
     * 渲染展示记分面板的数据
     */
    fun renderScore(context: Context, data: GmSothebysSettleModel?) {
        data?.let {
            // Writes each worth into row curRounds - 1 and column color - 1 of the shared score
            // grid. Example: curRounds 2, color 3 and worth 20 set mDataScoreInfo[1][2] to 20.
            for (item in it.curWorths) {
                val mutableList =
                    GameData.mDataScoreInfo[it.curRounds - 1]
                mutableList[item.color - 1] = item.worth
            }
        }

        // The adapters are created once; later calls only call notifyDataSetChanged on them.
        if (mGameView.rvScoreBoard.adapter == null) {
            val mAdapter = RoundScoreAdapter(this, context, GameData.mDataScoreInfo as MutableList<List<Int>>)
            mGameView.rvScoreBoard.adapter = mAdapter
        } else {
            mGameView.rvScoreBoard.adapter?.notifyDataSetChanged()
        }
        if (mGameView.rvScore.adapter == null) mGameView.rvScore.adapter = ScoreRuleAdapter(context, GameData.mDataScoreInfo)
        else mGameView.rvScore.adapter?.notifyDataSetChanged()

    }

    /**
     * 渲染记分栏的弹动
     */
    fun renderScoreBuling(context: Context) {
        val mBuliList = listOf(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        )

        // For the colour at index i - 1, rank counts the colours with a strictly higher count.
        // Ranks 0 to 2 animate rvScore child i - 1 after 100 + 100*rank ms. Example: counts [2, 5,
        // 3, 0, 1] at i = 1 have 5 and 3 above 2, so rank 2 plays after 300ms. The loop covers i
        // from 1 to endGameCount - 1.
        for (i in 1 until GameData.endGameCount) {
            val colorCount = mBuliList[i - 1]

            mBuliList.sorted()

            val buLingRank = mBuliList.count {
                it > colorCount
            }

            if (buLingRank == 0 || buLingRank == 1 || buLingRank == 2) {
                Handler().postDelayed({
                    playScoreBuling(context, this, i)
                }, (100 + buLingRank * 100).toLong())
            }
        }
    }

    /**
     * 渲染房间结算的dialog
     */
    fun renderSettleDialog(
        model: GmSothebysSettleModel,
        context: Activity,
        mHandler: Handler,
        mGuideType: GuideType,
        call: (GmSothebysSettleModel, Boolean, Int) -> Unit
    ) {

        // The score dialog shows and is filled at once. The guide for the lesson starts 2 seconds
        // later, and call reaches the caller only when that guide ends.
        mGameView.scoreDialog.setVisible(true)
        showSettleDialog(model, context)
        mHandler.postDelayed({
            showSettleDialog(
                mGuideType,
                this,
                context,
                mHandler,
                call,
                model
            )
        }, 2000L)
    }


    // 说话用户座位上的声波动画
    fun renderSoundPag(mContext: Context, user_id: Long, volume: Int) {
        // User id 0 and unseated users both fall back to seat 0. A volume of 0 or less means no
        // animation.
        var seatNumber = mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == user_id }
        if (user_id == 0L) {
            seatNumber = 0
        }
        if (volume <= 0) {
            return
        }
        if (seatNumber == -1) {
            seatNumber = 0
        }
        if (mListSeats[seatNumber] == null) {
            return
        }
        if (this.isLeft(seatNumber)) {
            // A bar that is already playing is left alone, so repeated volume reports do not
            // restart it, and it hides after one play. Left seats use the left bar, right seats
            // the right one.
            if (!mListSeats[seatNumber].soundBarAnim.isPlaying) {
                mListSeats[seatNumber].soundBarAnim.setVisible(true)
                PagUtil.loadAnimation(
                    mContext,
                    "pag/pag_sound.pag",
                    mListSeats[seatNumber].soundBarAnim
                )
                PagUtil.playAnimation(
                    mListSeats[seatNumber].soundBarAnim,
                    1,
                    {
                            if (seatNumber != -1) {
                                mListSeats[seatNumber].soundBarAnim.setVisible(false)
                            }
                        })
            }
        } else {
            if (!mListSeats[seatNumber].soundBarRightAnim.isPlaying) {
                mListSeats[seatNumber].soundBarRightAnim.setVisible(true)
                PagUtil.loadAnimation(
                    mContext,
                    "pag/pag_sound.pag",
                    mListSeats[seatNumber].soundBarRightAnim
                )
                PagUtil.playAnimation(
                    mListSeats[seatNumber].soundBarRightAnim,
                    1,
                    {
                            if (seatNumber != -1) {
                                mListSeats[seatNumber].soundBarRightAnim.setVisible(false)
                            }
                        })
            }
        }
    }

    /**
     * 渲染提示语
     */
    fun renderStepRemind(
        context: Context,
        user_id: Long,
        seatNumber: Int,
        bidding: Int = 0,
        hasNextBidder: Boolean = false,
        hasNextPutCard: Boolean = false
    ) {
        var tipMsg = ""
        // Builds the prompt for the current step. While bidding with bidding 0, seatNumber carries
        // codes: -1 and -2 pick the two own-status messages, 0 means waiting on everyone, and any
        // other value names that seat.
        when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                tipMsg =
                    if (hasNextBidder) "等待" + seatNumber + "号联合" else "等待" + seatNumber + "号用户出牌"
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                //我是否已经出价
                if (bidding == 0) {
                    tipMsg = when (seatNumber) {
                        -1 -> "我出" + bidding + "W,等待其他用户出价后一起公布"
                        -2 -> "我放弃出价,等待其他用户出价后一起公布"
                        0 -> "等待其他用户出价"
                        else -> "等待" + seatNumber + "号用户出价"
                    }
                } else {
                    tipMsg = "我出" + bidding + "W,等待其他用户出价后一起公布"
                }
            }
            GameStep.GAME_WAIT_START -> {
                tipMsg = "等待游戏开始"
            }
            GameStep.GAME_WAIT_PUT_JOIN -> {
                tipMsg = "等待" + seatNumber + "号用户联合"
            }
            GameStep.GAME_WAIT_LOAN -> {
                tipMsg = "等待其他用户贷款"
            }
            GameStep.GAME_SETTLE -> {
                tipMsg = "等待其他用户确认"
            }
            else -> {}
        }
        // On the own turn to put cards, the buttons show and the prompt hides instead; the top
        // title still refreshes before the return.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) {
            if (GameData.mDataWaitPutCardInfo?.userId == UserUtil.mUserInfo?.user_id) {
                mGameView.llBtns.setVisible(true)
                mGameView.tvStepRemind.clearAnimation()
                mGameView.tvStepRemind.setVisible(false)
                renderTopView(context)
                return
            }
        }
        mGameView.llBtns.setVisible(false)
        // The test below reads as (own user) or (waiting for start), because && binds tighter than
        // ||. In those cases there is no pulse and visibility follows hasNextPutCard. All other
        // cases pulse once to 1.2 and back, 500ms each way.
        mGameView.tvStepRemind.text = tipMsg

        // 不需要渐渐放大
        if (UserUtil.mUserInfo != null && user_id == UserUtil.mUserInfo?.user_id || GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.tvStepRemind.clearAnimation()
            mGameView.tvStepRemind.setVisible(hasNextPutCard)
        } else {


            // 文字渐渐放大
            mGameView.tvStepRemind.setVisible(true)
            val scaleAnimation = ScaleAnimation(
                1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.fillAfter = true
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = 1
            mGameView.tvStepRemind.startAnimation(scaleAnimation)
        }
        //渲染顶部
        renderTopView(context)
    }

    /**
     * 桌面上已打出的牌
     */
    fun renderTablePutCard(context: Context, fourthPrevious: Boolean = false) {
        // The slots are emptied first, so an old card never stays. Nothing more is drawn unless
        // fourthPrevious is set, or put info exists and the step is putting cards or pricing.
        mGameView.ivTableCard1.setImageResource(0)
        mGameView.ivTableCard2.setImageResource(0)
        mGameView.ivTableCard1.setTag(R.id.card_img, null)
        mGameView.ivTableCard2.setTag(R.id.card_img2, null)
        if (!fourthPrevious && (GameData.mDataPutCardInfo == null || (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD && GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_PRICE))) {
            return
        }
        // Up to two brands fill slots 1 and 2. Slot 1's seat label is written only when there is
        // no join card.
        var index = 0
        GameData.mDataPutCardInfo!!.brands.forEach {
            if (index == 0) {
                mGameView.ivTableCard1.setVisible(true)
                mGameView.tvTableCard1.setVisible(true)
                if (GameData.lastJoinId == "") {
                    mGameView.tvTableCard1.text =
                        getUserSeatNumberById(
                            GameData.mDataPutCardInfo!!.userId,
                            mRoomData
                        ).toString() + "号"
                }
                mGameView.ivTableCard1.setImageResource(CardsUtil.getCardImgById(context, it))
                mGameView.ivTableCard1.setTag(R.id.card_img, CardsUtil.getCardInfoById(context, it))
            } else if (index == 1) {
                mGameView.ivTableCard2.setVisible(true)
                mGameView.tvTableCard2.setVisible(true)
                mGameView.tvTableCard2.text =
                    getUserSeatNumberById(
                        GameData.mDataPutCardInfo!!.userId,
                        mRoomData
                    ).toString() + "号"
                mGameView.ivTableCard2.setImageResource(CardsUtil.getCardImgById(context, it))
                mGameView.ivTableCard2.setTag(R.id.card_img2, CardsUtil.getCardInfoById(context, it))
            }
            index += 1
        }
        val all: MutableList<String> = ArrayList()
        GameData.mDataPutCardInfo!!.brands.forEach {
            all.add(it)
        }

        // One brand plus a join card: slot 1 shows the join card and slot 2 the put card with the
        // putter's number, and the join card is added to the value sum.
        if (GameData.mDataPutCardInfo!!.brands.size == 1 && GameData.lastJoinId != "") {
            all.add(GameData.lastJoinId)
            mGameView.ivTableCard1.setVisible(true)
            mGameView.tvTableCard1.setVisible(true)
            mGameView.ivTableCard1.setImageResource(CardsUtil.getCardImgById(context, GameData.lastJoinId))
            mGameView.ivTableCard2.setVisible(true)
            mGameView.tvTableCard2.setVisible(true)
            mGameView.tvTableCard2.text =
                getUserSeatNumberById(
                    GameData.mDataPutCardInfo!!.userId,
                    mRoomData
                ).toString() + "号"
            mGameView.ivTableCard2.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
        }

        CountDownUtil.stop()
        mGameView.rlCardCountDown.setVisible(false)
        mGameView.rlTableCardValue.setVisible(true)
        // Value panel: the stars of every card in all are summed, and the ranks read (firstCard +
        // 30) * sum, then +20 and +10. Example: firstCard 0 and three stars give 90w, 60w and 30w.
        // The loop rewrites the texts for each card, so the last card decides the minus sign and
        // the tip.
        var sum = 0
        all.forEach {
            sum += CardsUtil.getGuideCardInfoById(context, it).star
        }
        // all must be non-empty, since all[0] is read.
        val firstCard = CardsUtil.maxValuesGuide(context, all[0])[1]
        all.forEach {
            val guideCardInfoById = CardsUtil.getGuideCardInfoById(context, it)
            mGameView.tvRank1.text = "第一名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 30) * sum}w"
            mGameView.tvRank2.text = "第二名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 20) * sum}w"
            mGameView.tvRank3.text = "第三名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 10) * sum}w"
            mGameView.tvCardValueTip.text =
                if (guideCardInfoById.isFake) "如果本回合该颜色打出牌张数是前3,将不会亏损" else "如果本回合该颜色打出牌张数不是前3,价值为0w"
        }

    }

    //顶部标题：出价阶段显示拍卖方式并提示，其余显示场次与回合
    fun renderTopView(context: Context) {
        // While pricing, a title is built for each brand, skipping auction type 5. A join card, or
        // more than one brand, adds the "联合·" prefix.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE) {
            var text = ""
            for (s in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
                val cardInfo = CardsUtil.getCardInfoById(context, s)
                if (cardInfo.auctionType == 5) {
                    continue
                }
                text = when (cardInfo.auctionType) {
                    1 -> "定价拍卖"
                    2 -> "一轮拍卖"
                    3 -> "公开拍卖"
                    4 -> if (GameData.endGameCount == 6) {
                        "暗标拍卖·" + (if (cardInfo.isFake) "假" else "真")
                    } else {
                        "暗标拍卖"
                    }
                    else -> text
                }
                val prefix = if (GameData.lastJoinId == "") {
                    if ((GameData.mDataPutCardInfo?.brands?.size ?: 0) <= 1) "" else "联合·"
                } else {
                    "联合·"
                }
                text = prefix + text
                // On a new title, unless "联合拍卖" is shown, a toast appears for titles without "·",
                // and the type's sound plays if the putter is seated. Example: with endGameCount
                // 6, a type 4 title contains "·", so no toast appears here.
                if (mGameView.tvTopTitle.text != text && mGameView.tvTopTitle.text != "联合拍卖") {
                    if (!text.contains("·")) {
                        ToastImgUtils.show(text, CardsUtil.getBuyTypeImgByCard(context, cardInfo))
                    }
                    when (cardInfo.auctionType) {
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
                // A single brand without a join card stops here; joint titles go on to their own
                // toast and sound.
                if (GameData.lastJoinId == "" && (GameData.mDataPutCardInfo?.brands?.size ?: 0) <= 1) {
                    continue
                }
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
            // The title ends as the text built for the last brand; if every brand is type 5, it is
            // empty.
            mGameView.tvTopTitle.text = text
        } else {
            // Putting cards with exactly one brand on the table shows the joint title. Its sound
            // plays only when the title changes, while the toast shows on every call.
            if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD
                && GameData.mDataPutCardInfo?.brands?.size == 1
            ) {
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
                // Other steps fall through to the room-type title. Example: room type 2 in round 3
                // reads " 新手场·第3回合 ".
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
        // num coins fly per target, and the sound plays only when there are targets. All coins of
        // one call share one overlay and one counter.
        val num = mWhitchPlayer
        if (targetViews.isNotEmpty()) {
            mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.GET_COIN)
        }
        val mGameBackground = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
        //获得该view在window中的位置
        val probeLocation = IntArray(2)
        fromView.getLocationInWindow(probeLocation) //图片出发点坐标

        if (!reverse) {
            val count = Ref.IntRef()
            targetViews.forEach { mToView ->
                val rondom = getRondom(24, 36)
                // Forward path: one size from 24 to 36dp for all coins of a target, with each coin
                // posted at 100 + 100*tag ms. Example: num 10 posts at 200 to 1100ms.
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
                    iv.tag = i2
                    imageList.add(iv)
                }
                mToView.getLocationInWindow(backtoLocation) //图片到达点坐标
                imageList.forEach {
                    Handler().postDelayed(
                        GuideCoinFlyRunnable(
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
            // Reverse path: each coin gets its own size. GuideCoinFlyBackRunnable receives the
            // target's location and view first, and fromView's location after.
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
                        GuideCoinFlyBackRunnable(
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
        // Works in screen coordinates, unlike renderTranslateAnimate. The coins are scattered
        // inside one 85dp white overlay, and the overlay itself is what moves.
        val inLocation = IntArray(2)

        //获得该view在window中的位置
        fromView.getLocationOnScreen(inLocation)

        //图片出发点坐标
        val mGameBackground = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .setHeight(DensityUtil.dp2px(85f)).setWidth(DensityUtil.dp2px(85f))
            .setLocation(inLocation[0].toFloat(), inLocation[1].toFloat())
            .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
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
                    // Scatter offsets come from getRondom, which returns its start when the range
                    // is inverted. The y offset uses the absolute start y and is negated, so coins
                    // spread upward.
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

                // The forward branch moves the overlay by the target position minus its own
                // position; the reverse branch uses the negated delta.
                val deltaX = (mtoLocation[0] - mGameBackground.view.x)
                val deltaY = (mtoLocation[1] - mGameBackground.view.y)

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
                // CoinFlyEndListener gets the shared counter and the overlay.
                set.setAnimationListener(CoinFlyEndListener(count, mGameBackground))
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
                set.setAnimationListener(CoinFlyBackEndListener(count, mGameBackground))
                mGameBackground.view.startAnimation(set)
            }
        }
    }


    fun renderUserRemoteInfo(hideAll: Boolean = false) {
        // Every mic icon is hidden first. Players then see the icon again on each seat whose user
        // id appears in GameData.listRemouteUser.
        if (hideAll){
            mListSeats.forEach {
                it.micCloseIcon.setVisible(false)
            }
            return
        }
        // 观众则不显示
        if (GameData.isAudience) {
            mListSeats.forEach {
                it.micCloseIcon.setVisible(false)
            }
        } else {
            mListSeats.forEach {
                it.micCloseIcon.setVisible(false)
            }
            GameData.listRemouteUser.forEach {
                val userId = it.toLong()
                mRoomData.posInfo.forEach { posInfo ->
                    if (posInfo.userInfo?.user_id == userId) {
                        val userSeatById = getUserSeatById(userId, mRoomData)
                        val findPosition = if (userSeatById == -1) {
                            0
                        } else {
                            userSeatById
                        }
                        mListSeats[findPosition].micCloseIcon.setVisible(true)
                    }
                }
            }
        }
    }

    /**
     * 渲染结算后的头像信用: each scored seat shows its credit status again, as the seat render does.
     */
    fun renderScoreChangeView(context: Context, model: GmSothebysSettleModel) {
        for (score in model.scores) {
            // Users without a seat are skipped.
            val seatIndex = mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == score.userId }
            if (seatIndex != -1) {
                showXingyongView(seatIndex, mRoomData.posInfo[seatIndex].userInfo?.credit_level ?: 0)
            }
        }
    }

    /**
     * 一轮结算结果渲染
     */
    fun renderUserSettleMoney(context: Context, model: GmSothebysSettleModel) {
        // A new result view replaces the reference each time. Scores of unseated users are not
        // shown, and the sound plays once for the whole settle.
        resultView = GuideResultView(context, SettleMoneyCallback)
        for (scoreModel in model.scores) {
            val findPosition = mRoomData.posInfo.indexOfFirst { posInfo ->
                posInfo.userInfo?.user_id == scoreModel.userId
            }
            // Same net formula as initView.
            var final =
                scoreModel.incrFunds - scoreModel.loanFunds - scoreModel.interest - scoreModel.deductionFunds
            if (findPosition >= 0){
                resultView?.showSeatResult(final, getSeatByIndex(findPosition).root)
            }
        }
        mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.GOLD_CHG)
    }


    /**
     * 记录并刷新用户名性别信息
     */
    fun renderUsersInfo(context: Context) {
        // Loops over posInfo, so mListSeats must be at least that long; renderAllView trims it to
        // match.
        for (i in 0 until mRoomData.posInfo.size) {
            mListSeats[i].userNameSexLayout.setVisible(true)
            mListSeats[i].numText.setInVisible(true)
            // Seat numbers are 1-based: pos 0 shows "1".
            mListSeats[i].numText.text = "${mRoomData.posInfo[i]!!.pos + 1}"
            // 刷新用户信息
            renderOneUserSeatById(context, i)
            // 刷新标记
            mListSeats[i].avatarImage.setTag(R.id.seat_user, null)
            // The tag is cleared after the seat redraw and set again only for a seated user, so an
            // empty seat ends untagged and the chat and avatar lookups skip it.
            val userInfo = mRoomData.posInfo[i].userInfo
            if (userInfo != null) {
                mListSeats[i].avatarImage.setTag(R.id.seat_user, userInfo.user_id)

            }
        }
    }


    fun resetRenderData() {
        // Only myPosition is reset.
        myPosition = 0
    }

    fun setSoundUtil(soundUtil: SoundUtil) {
        mSoundUtil = soundUtil
    }

    fun showGuideValue(handler: Handler, myContext: Activity, call: () -> Unit) {
        // Posting on viewFirst runs the guide after the view's pending layout. While viewFirst is
        // null, nothing is posted and call never runs.
        viewFirst?.post {
            showGuideValueTips(myContext, call)
        }
    }

    fun showGuideSettlement(handler: Handler, myContext: Activity, call: () -> Unit) {
        // Posts the same way as showGuideValue; call reaches SettlementStartStep through
        // showSettlementGuide.
        viewFirst?.post {
            showSettlementGuide(this, myContext, call)
        }
    }

    fun showGuideRound1Value1(activity: GuideGameActivity) {
        // Posted on viewRed1_5 so the rvScore rows are laid out before dot5 is read. A null
        // viewRed1_5 skips the guide.
        viewRed1_5?.post {
            showRound1ValueGuide(this, activity)
        }
    }

    fun showGuideMyWinCard(activity: GuideGameActivity) {
        // Anchors on seatCard2, the binding at index 0 of mListSeatCards. MyWinCardAction runs on
        // dismiss.
        GuideUtil.showGuide(mGameView.seatCard2.containerLayout, activity, GuideTipsComponent(
            1,
            "我购买的红色卡牌数量最多，所以红色卡牌名次越高越好",
            30,
            0,
            2,
            16,
        ), true, 0,  0,{
                MyWinCardAction(this, activity)()
            })

    }

    fun showGuideMultiTargetValue1(activity: GuideGameActivity) {
        // dot2, dot3 and dot5 are force-unwrapped, so rows 1, 2 and 4 of rvScore must be laid out.
        GuideUtil.showGuideOther(dot2!!, mutableListOf(dot3!!, dot5!!), activity, GuideTipsComponent(
            1,
            "当任意一个颜色卡牌数量出现6张时，回合结束",
            0,
            0,
            4,
            16,
            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
        ), true, {
                MultiTargetValueAction(this, activity)()
            })
    }

    fun showGuideAdvanced(myContext: Activity,call: () -> Unit) {
        // GuideAdvancedCall wraps call for this guide's dismiss.
        GuideUtil.showGuide(mGameView.llFinally, myContext, GuideTipsComponent(
            1,
            "金额结算:（绿：30*7=210,黄：3*10=30；总共240w）",
            0,
            0,
            2,
            16,
        ), true, 0, 0, GuideAdvancedCall(call))
    }

    fun showGuideValue2(remindText: TextView,activity: GuideGameActivity, call: () -> Unit) {
        // viewYellow4_4 is both the main target and one of the extra targets.
        // FifthValueGuideAction gets call.
        GuideUtil.showGuideOther(viewYellow4_4!!, mutableListOf( viewBlack4_1!!, viewGreen4_3!!, viewYellow4_4!!),activity, GuideTipsComponent(
            0,
            "本回合黄色第一名，价值30W\n本回合黑色第二名，价值20W\n本回合绿色第三名，价值10W\n本回合蓝色和红色未上榜，不计算价值",
            0,
            0,
            3,
            16,
        ), true,FifthValueGuideAction(this,activity, call) )
    }

    fun showGuideSettle(activity: GuideGameActivity, call: () -> Unit) {
        // Rows 1, 3 and 4 of rvScore must be laid out. SettleCallback wraps call.
        GuideUtil.showGuideOther(dot2!!,  mutableListOf(dot4!!, dot5!!),activity, GuideTipsComponent(
            0,
            "本回合卡牌最终价值=已完成的3个回合价值之和\n红色第一名：0W+0W+30W=30W\n蓝色第二名：30W+10W+20W=60W\n黄色第三名：0W+20W+10W=30W",
            -10,
            -30,
            1,
            16,
        ), true, SettleCallback(call))
    }


    fun showRound1Settle(myContext: Activity, call: () -> Unit) {
        // call runs when this guide is dismissed.
        GuideUtil.showGuide(
            target = mGameView.llSettleLeft, activity = myContext,
            component = GuideHandComponent(
                context = myContext,
                mType = 1,
                text = Html.fromHtml("本回合<font color='#0000'>仅上榜卡牌(前三名)</font>参与计算"),
                xOffset = -16,
                yOffset = -37,
                mAnchor = 3,
                mFitPosition = 16,
                m_layout = GuideHandComponent.LAYOUT_TYPE.LEFT
            ), isControl = true,
            dismissAction = { call() }
        )
    }

    fun showSettleDialog(model: GmSothebysSettleModel, context: Context) {
        // Resolved by its arguments, separately from the companion's six-argument
        // showSettleDialog; this one only fills the score dialog.
        initView(model = model, context = context)
    }

    // Show the second mask/hint pass after the anchor view has been laid out.
    fun showGuideValue2(myContext: Activity, handler: Handler, call: () -> Unit) {
        // The companion's settle dispatch reaches this overload with (activity, handler,
        // callback); the other showGuideValue2 takes a TextView first.
        viewFirst?.post {
            GuideUtil.showGuide(
                target = mGameView.llSettleLeft, activity = myContext,
                component = GuideHandComponent(
                    context = myContext,
                    mType = 2,
                    text = Html.fromHtml("众生平等，<font color='#FF0000'>牌面不分</font>谁的最大！点新Avatar，可以快速发起竞Sir~"),
                    xOffset = -16,
                    yOffset = -27,
                    mAnchor = 3,
                    mFitPosition = 16,
                    m_layout = GuideHandComponent.LAYOUT_TYPE.LEFT
                ), isControl = true, offsetX = 30, offsetY = -40,
                dismissAction = { call() })
        }
    }

    private fun playFaceAnimate(context: Context, function: () -> Unit) {}

    private fun renderRightView(context: Context) {
    }

    fun renderFiveCountDown(context: Context, flag: Boolean, seconds: Int) {
    }

    fun renderUserNewSeat() {
    }

    fun userSendGift(senderId: Long, receiverId: Long, giftAnimationUrl: String, flag: Boolean) {
    }
}

package com.belvetra.sfb.util.guide

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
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
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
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
import com.belvetra.sfb.view.guide.GuideResultView
import app.util.BezierAnimation
import util.DensityUtil

/**
 * mRoomData, mSoundUtil and mGameView must be assigned before any render method runs. The seat
 * lists are indexed by seat position.
 */
class GuideRoomViewRender {
    lateinit var mRoomData: RoomDetailModel

    lateinit var mSoundUtil: SoundUtil

    /**
     * 获取我的位置
     */
    private var myPosition = 0
    // 初始化两张底牌
    private var viewFirst: View? = null
    private var viewSecond: View? = null
    // 第五张底牌
    private var viewFifth: View? = null
    private var viewThird: View? = null
    private var viewForth: View? = null
    private var viewRound1: View? = null
    private var viewRound2: View? = null
    private var linear: LinearLayout? = null
    private var viewBlack1_1: View? = null
    private var viewBlue1_2: View? = null
    private var viewGreen1_3: View? = null
    private var viewYellow1_4: View? = null
    private var viewRed1_5: View? = null
    private var viewBlack2_1: View? = null
    private var viewBlue2_2: View? = null
    private var viewGreen2_3: View? = null
    private var viewYellow2_4: View? = null
    private var viewRed2_5: View? = null
    private var viewBlack3_1: View? = null
    private var viewBlue3_2: View? = null
    private var viewGreen3_3: View? = null
    private var viewYellow3_4: View? = null
    private var viewRed3_5: View? = null
    private var viewBlack4_1: View? = null
    private var viewBlue4_2: View? = null
    private var viewGreen4_3: View? = null
    private var viewYellow4_4: View? = null
    private var viewRed4_5: View? = null
    private var resultView: GuideResultView? = null// 游戏结果试图
    private var itemView: View? = null
    private var dot1: View? = null
    private var dot2: View? = null
    private var dot3: View? = null
    private var dot4: View? = null
    private var dot5: View? = null
    private var itemHonerView: View? = null// 游戏荣誉展示

    private lateinit var mContext: Context
    lateinit var mGameView: ActivityGuideGameBinding
    var mListSeats = mutableListOf<ViewRoomUserBinding>()
    var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()


    /**
     * 查找最暗的玩家索引：isMost 为 true 时返回钱数最少的玩家，否则返回钱数最多的玩家
     */
    private fun getDarkGetterIndex(isMost: Boolean): Int {
        var mostGolden = 0
        // Amounts of 100000 or more never count as least, and an amount of 0 never counts as most,
        // because of these starting values.
        var leastGolden = 100000
        var mostGoldenIndex = 0
        var leastGoldenIndex = 0
        mListSeats.forEachIndexed { index, _ ->
            if (getUserPopTextByIndex(index).text.toString().contains("w")) {
                // Only the "w" is stripped, so any other character left in the text makes toInt
                // throw.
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
        // isMost = true gives the seat with the smallest amount, false the largest. Index 0 comes
        // back when no seat text contains "w".
        return if (isMost)leastGoldenIndex else mostGoldenIndex
    }


    /**
     * 查找第二最暗的玩家 是先根据钱数从小到大排序再取得索引
     */
    private fun getDarkGetterSecond(): Int {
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
            // Needs at least two seats whose text contains "w", or reading the element at size - 2
            // throws. After the ascending sort that element is the second-largest amount; for 3w,
            // 8w and 5w it is 5. On a tie, the lowest seat index wins.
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

    private fun getUserPopByIndex(index: Int) = if (index == -1) {
        mListSeats[0].flRightPricePop
    } else {
        // Index -1 stands for seat 0. Left seats use their right-hand bubble and right seats their
        // left-hand one. The bubble on the other side is hidden through alpha, which
        // getUserPopTextByIndex does not do.
        val view: FrameLayout = if (isLeft(index)) {
            mListSeats[index].flRightPricePop
        } else {
            mListSeats[index].flLeftPricePop
        }
        if (isLeft(index)) {
             mListSeats[index].flLeftPricePop.alpha = 0.0f;
        }else{
             mListSeats[index].flRightPricePop.alpha = 0.0f;
        }
        view
    }

    fun getUserPopTextByIndex(index: Int) = if (index == -1) {
        mListSeats[0].tvRight
    } else {
        if (isLeft(index)) {
            mListSeats[index].tvRight
        } else {
            mListSeats[index].tvLeft
        }
    }

    private fun getUserPopTitleTextByIndex(index: Int) = if (index == -1) {
        mListSeats[0].tvRightTitle
    } else {
        if (isLeft(index)) {
            mListSeats[index].tvRightTitle
        } else {
            mListSeats[index].tvLeftTitle
        }
    }

    private fun openGoldViewCallback(render: GuideRoomViewRender, viewRoomUserBinding: View) {
        render.hideGoldView(viewRoomUserBinding)
    }


    private var isFirstRender = true;
    private fun renderAllViewFirstCallback(render: GuideRoomViewRender, context: Context) {
        render.renderCurrentWinsCardsPartCount(context)
        // 牌桌面板
        render.renderBoard(context)
    }

    private fun renderAllViewSecondCallback(render: GuideRoomViewRender) {
        // 所有玩家
        render.renderUserRemoteInfo()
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
        val rootView = LinearLayout(context)
        // Audience members still get the whole animation and its end listener, just invisible.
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


        // The right and bottom margins pin a 24x33 dp box at arrayStart. With a 1080 px screen, x
        // = 100 and 72 px for 24 dp, the right margin is 1080 - 100 - 72 = 908.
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

        // With no card ids, the card back is shown and the flight ends at arrayMy when
        // userCardNum.tag is 0, else at array. Otherwise targetIndex must be valid in both newCard
        // and listCardView.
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



        // Stays (0, 0) when listCardView is empty, so the flight end is the window origin.
        val start = IntArray(2)

        if (listCardView.isNotEmpty()) {
            listCardView[targetIndex].getLocationInWindow(start)
            listCardView[targetIndex].layoutParams
        }


        // The offsets are relative to arrayStart because rootView is already laid out there.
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

        // The pivot is the top-left corner, so the card grows right and down. It is added only
        // when tag is 0.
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

        // The listener follows the card's alpha/scale set, while the flight runs on rootView with
        // the same 1000 ms duration.
        animationSetCards.setAnimationListener(
            CardGiveAnimationListener(
                elem,
                targetIndex,
                listCardView,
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
        if(GameData.isAudience())return
        // The hint shows only for a non-audience player while waiting to start, in a room without
        // a password and with gameStatus 0.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START && !mRoomData.info.isEncrypt && mRoomData.info.gameStatus==0) {
            // 已经生成
            if (linear != null) {
                if (linear != null) {
                    //根据自己是否准备设置显隐
                    linear?.setVisible(mRoomData!!.posInfo.find {
                        it.userInfo?.user_id==UserUtil.mUserInfo!!.user_id
                    }?.isReady==false)
                }
                // Removing and re-adding makes the hint the last child of rootDialog, so it draws
                // above the other dialogs.
                mGameView.rootDialog.removeView(linear)
                mGameView.rootDialog.addView(linear)

            } else {
                // Built once and reused on later calls; the text is forced onto one line.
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
        // The flying card is half the size of the card on the table.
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
        // PriceOutCardAnimationListener gets the view.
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



        animationSetCards.setAnimationListener(PriceOutCardAnimationListener(render, soloCardView))

        //开始动画
        soloCardView.startAnimation(animationSetCards)

    }

}

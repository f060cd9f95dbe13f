package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref
import org.libpag.PAGView
import util.DensityUtil
import util.ScreenUtil

/**
 * Drives the guided-room visuals: seat price pops, flying cards, score effects, settlement tips
 * and the broke banner. The seat bindings and anchor views are held here so the static helpers
 * below can reach them.
 */
class GuideRoomViewRender {

    /**
     * Seat order matches mRoomData.posInfo: dismissEmptySeatPops indexes posInfo by seat index, so
     * posInfo needs at least as many entries as this list.
     */
    var mListSeats: MutableList<ViewRoomUserBinding> = mutableListOf()
    /**
     * These anchors stay null until assigned. showRound1ValueGuide and showSettlementGuide
     * force-unwrap them, so they must be set before those guides run.
     */
    private var dot5: View? = null
    private var viewFirst: View? = null
    private var viewSecond: View? = null
    private var viewThird: View? = null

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
            render.getUserPopByIndex(position).alpha = 1.0f
            // The "定价" title shows only when isColor is set and isSpecial is not; every other case
            // leaves the title empty.
            render.getUserPopTitleTextByIndex(position).text =
                if (isColor && isSpecial) "" else if (isColor) "定价" else ""
            render.getUserPopTextByIndex(position)
                .setTextColor(context.resources.getColor(if (isColor) R.color.read_dot_bg else R.color.color_4F4E93))
            // The dark getter's seat gets the highlight colour only for a coloured, non-special
            // price. The priced seat itself is highlighted whenever isColor is set, even when it
            // is special.
            render.getUserPopTextByIndex(render.getDarkGetterIndex(isFunLeftUser))
                .setTextColor(context.resources.getColor(if (!isColor) R.color.color_4F4E93 else if (isSpecial) R.color.color_4F4E93 else R.color.read_dot_bg))
            // Price is shown with a "w" suffix, e.g. price 30 shows "30w".
            render.getUserPopTextByIndex(position).text = "${price}w"
        }

        /**
         * 定价后效果处理
         */
        private fun hidePutPricePop(
            render: GuideRoomViewRender, position: Int,
            context: Context
        ) {
            // Resets alpha, text and colour to their defaults, so a reused pop starts blank the
            // next time it is shown.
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
             * Runs when showPopDismiss finishes, so the pop is cleared only after its dismissal.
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
            // Score is 1-based: score 1 uses rvScore[0]. A score of 0, or one above the child
            // count, throws.
            val target = render.mGameView.rvScore[score - 1].findViewById<View>(R.id.pag_buling)
            // The PAG file is loaded into the view before playAnimation starts it.
            PagUtil.loadAnimation(context, "pag/pag_score_buling.pag", target as PAGView)
            val targetView = render.mGameView.rvScore[score - 1].findViewById<View>(R.id.pag_buling)
            PagUtil.playAnimation(targetView as PAGView, 1, ScoreBulingEndCallback)

        }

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
            // cards must be non-null and i must be in range; the force-unwrap and index below
            // throw otherwise.
            render.mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.CARD_FLY)
            //飞牌
            val frontCardFlyView = ImageView(context)
            //牌背景的图片大小
            val para = WindowManager.LayoutParams()
            // The flying card is fixed at 24x33 dp whatever the target size.
            para.width = CardsUtil.dp2px(context, 24f)
            para.height = CardsUtil.dp2px(context, 33f)

            frontCardFlyView.setImageResource(CardsUtil.getCardImgById(context, cards!![i]))

            frontCardFlyView.layoutParams = para

            render.mGameView.flCardLayer.addView(frontCardFlyView)

            // The view is placed absolutely at the start point, and the translate deltas are
            // relative to it, so the card ends exactly on endLocation. For example, start
            // (100,200) and end (300,50) give deltas of 200 and -150.
            frontCardFlyView.x = startLocation[0].toFloat()
            frontCardFlyView.y = startLocation[1].toFloat()
            //取牌动画
            val flyAnimation = TranslateAnimation(
                0.0f, endLocation[0] - startLocation[0].toFloat(),
                0.0f, endLocation[1] - startLocation[1].toFloat()
            )
            flyAnimation.duration = 1000
            // fillAfter on every animation keeps the card at the end point with 0.7 alpha until
            // OutCardAnimationListener deals with it.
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
            // Index 1 is fixed here, so mTvs needs at least two entries.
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
            // Seats whose user status is 2 or 3 keep their pop. Every other seat, including an
            // empty one with no userInfo, is dismissed.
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
            function: (Int, String, Int) -> Unit,
            mRoomData: GmSothebysSettleModel
        ) {
            // Only type 23, type 22 with turn 1 or 2, and type 100 show a dialog; any other
            // combination shows nothing.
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
            // The view is centred horizontally on fromView, and its bottom edge sits at fromView's
            // vertical centre, using integer division. For example, start (100,400), a 80x80
            // fromView and a 20x20 flyView give x=130 and y=420.
            flyView.x = locationStart[0].toFloat() + fromView.width / 2 - flyView.layoutParams.width / 2
            flyView.y = locationStart[1].toFloat() + fromView.height / 2 - flyView.layoutParams.height
            frontView.getView().addView(flyView)
            // The same offsets are applied to arrayEnd, so the end point assumes the target has
            // the same size as fromView.
            val flyAnimation = TranslateAnimation(
                0.0f,
                arrayEnd[0].toFloat() + fromView.width / 2 - flyView.layoutParams.width / 2 - flyView.x,
                0.0f,
                arrayEnd[1].toFloat() + fromView.height / 2 - flyView.layoutParams.height - flyView.y
            )
            //随机时长
            val flyDuration = render.getRondom(400, 800).toLong()
            // The move and the fade share one random duration, so both end together.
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
                TranslateToTargetAnimationListener(flyView, loopCount, i, frontView)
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
            flyView.x = arrayEnd[0].toFloat() + endView.width / 2 - flyView.layoutParams.width / 2
            flyView.y = arrayEnd[1].toFloat() + endView.height / 2 - flyView.layoutParams.width
            frontView.getView().addView(flyView)
            val flyAnimation: TranslateAnimation
            // Targets the screen centre. For example, a 1080-wide screen gives an x delta of 540 -
            // x - width/2.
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
                TranslateBackAnimationListener(flyView, loopCount, i, frontView)
            )
            flyView.startAnimation(flyAnimationSet)
        }

        //翻完一轮第一名展示
        private fun showRound1ValueGuide(render: GuideRoomViewRender, activity: GuideGameActivity) {
            // dot5 must already be assigned, or the force-unwrap throws.
            val viewTarget = render.dot5
            GuideUtil.showGuide(
                viewTarget!!,
                activity,
                GuideTipsComponent(1, "本回合红色卡牌最先出现6张，为第一名，每颗星价值30W", 0, 0, 2, 16),
                true,
                0,
                0,
                RoundValueGuideCallback(render, activity)
            )

        }

        //结算
        private fun showSettlementGuide(
            render: GuideRoomViewRender,
            myContext: Activity,
            function: () -> Unit
        ) {
            val secondView = render.viewSecond
            val thirdView = render.viewThird
            val firstView = render.viewFirst
            // viewFirst is the main anchor, and viewSecond and viewThird are extra highlights; all
            // three must be non-null.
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
                SettlementGuideCallback(render, myContext, function)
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
        val mAdapter = SettleKeyAdapter(mCardList, mRoomData, this, context)
        // Each call replaces the adapter, so the key list reflects only the latest mCardList.
        mGameView.rvKeys.adapter = mAdapter
    }

    //游戏结束结算
    private fun setKeyAdapterGameOver(
        mGameOverModel: GmSothebysEndModel,
        activity: Activity,
        mRoomData: RoomDetailModel
    ) {
        mGameOverModel.settleData.sortedWith(SettleDataSortedByComparator())
        val mGameOverAdapter =
            GameOverAdapter(this, activity, mRoomData, mGameOverModel.settleData)
        mGameView.rvSettle.adapter = mGameOverAdapter
    }

    //破产提示
    private fun showBrokeView() {
        // The banner is pinned to the bottom of its parent with a 15 dp margin. Every call adds
        // another container to brokeLayer.
        val mContainer = LinearLayout(mGameView.flCardLayer.context).apply {
            val containParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            containParams.gravity = Gravity.BOTTOM
            containParams.bottomMargin = DensityUtil.dp2px(15f)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = containParams
        }
        val mPigIcon = ImageView(mGameView.flCardLayer.context).apply {
            val iconParams = LinearLayout.LayoutParams(
                DensityUtil.dp2px(30f),
                DensityUtil.dp2px(26f)
            )
            iconParams.marginEnd = DensityUtil.dp2px(13f)
            iconParams.gravity = Gravity.CENTER
            layoutParams = iconParams
            setImageResource(R.mipmap.icon_money_pig)
        }
        val mBrokeText = TextView(mGameView.flCardLayer.context).apply {
            text = "\"很遗憾，你已经破产，无法继续参与本局游戏了哦\""
            textSize = 12f
            setTextColor(Color.WHITE)
            // A single line keeps the banner at a fixed height.
            isSingleLine = true
        }
        mContainer.addView(mPigIcon)
        mContainer.addView(mBrokeText)
        mGameView.brokeLayer.addView(mContainer)
    }

}

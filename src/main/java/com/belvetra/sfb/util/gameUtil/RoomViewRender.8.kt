package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.nostra13.universalimageloader.core.ImageLoader
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.CountDownHeadUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.belvetra.sfb.view.commenView.EmptyView
import util.DensityUtil
import util.LogUtils

class RoomViewRender {

    //1:空白 2:蓝 3:绿 4:黄 5:红 不改变牌型，对增加个数做减法让变量加减达到自我平衡
    //计算一轮这五种颜色的总值
    fun renderCurrentWinsCardsPartCount(
        context: Context,
        model: GmSothebysPlayCardsRetModel?,
        change: Int,
        showPoints: Boolean
    ) {
        // A null model means a full recount of every player's won cards from zero; a non-null
        // model adjusts the totals by one play only.
        if (model == null) {
            GameData.colorBlankCount = 0
            GameData.colorBlueCount = 0
            GameData.colorGreenCount = 0
            GameData.colorYellowCount = 0
            GameData.colorRedCount = 0
            for (e in GameData.mDataUserHandCard) {
                // Stores an empty list in place of null, so this loop and later readers can
                // iterate without null checks.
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
            // A change of 0 adds the whole play (3 cards gives +3); any other change subtracts
            // that many (change 2 gives -2). The color of the first card is applied to the whole
            // count, so brands must be non-empty.
            var countChange = if (change == 0) model.brands.size else change * -1
            when (CardsUtil.getCardInfoById(context, model.brands[0]).color) {
                // Colors 1 to 5 follow the mapping noted above the method; any other value leaves
                // all counts unchanged.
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
        // The counts are updated even when the points are not shown.
        if (!showPoints) {
            return
        }
        // Holds endGameCount zeros; all five color rows get a new adapter over this same list.
        val array = arrayListOf<Int>()
        for (e in 0 until GameData.endGameCount) {
            array.add(0)
        }
        for (e in 0..4) {
            // Rows not currently laid out return null and are skipped.
            val rvPoint =
                mGameView.rvColorPoints.layoutManager?.findViewByPosition(e)?.findViewById<RecyclerView>(R.id.rv_point)
            rvPoint?.adapter = PointAdapter(array, e, context, this)
        }
    }

    /**
     * 5秒倒计时
     */
    fun renderFiveCountDown(context: Context, start: Boolean, seconds: Int) {
        if (start) {
            LogUtils.log("倒计时", seconds)
            //开始倒计时
            CountDownHeadUtil.start(seconds) {
                // The tick callback runs on every count, but the animation and sound start only on
                // the tick that reports 5.
                if (it == 5) {
                    mGameView.pagGameCountDown.setVisible(true)
                    mGameView.pagGameCountDown.let { v ->
                        PagUtil.loadAnimation(
                            context,
                            "pag/pag_five_count_down.pag",
                            v
                        )
                        PagUtil.playAnimation(v, 1, CountDownPlayEnd(this))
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
            // Teardown runs only while the animation is visible, so repeated stop calls do not
            // stop the effect twice.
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
        val holder = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity()))
            .build()

        if (ActivityUtils.getTopActivity() == null) return
        for (targetView in targetViews) {

            val targetLocation = IntArray(2)
            val fromLocation = IntArray(2)

            // Window coordinates put both views in one space, whatever their parents are.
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
                // Centers the image horizontally on fromView and puts its bottom edge at
                // fromView's vertical center. For example, with fromView at (100, 200), size
                // 80x80, and an image of 204 px: x = 100 + 40 - 102 = 38 and y = 200 + 40 - 204 =
                // 36.
                x =
                    (fromLocation[0].toFloat() + fromView.width / 2 - layoutParams.width / 2)
                y =
                    (fromLocation[1].toFloat() + fromView.height / 2 - layoutParams.height)
            }
            //动画的中间过程
            holder.view.addView(flyImage)
            ImageLoader.getInstance()
                .loadImage(
                    cmdRoomGiftBean.giftIconUrl, GiftFlyCallback(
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
        if (GameData.isAudience) {
            //没有加入游戏的玩家加一层遮罩
            val maskView = FrameLayout(mGameView.gameRootView.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                val topIcon = ImageView(mGameView.gameRootView.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        topMargin = DensityUtil.dp2px(10f)
                    }
                    setImageResource(R.mipmap.icon_audiencing)
                }
                val botIcon = ImageView(mGameView.gameRootView.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        // The negative margin lets the bottom icon reach past the mask's lower
                        // edge.
                        bottomMargin = DensityUtil.dp2px(-25f)
                    }
                    setImageResource(R.mipmap.card_audience_bg)
                }
                // botIcon is added first so topIcon draws above it.
                addView(botIcon)
                addView(topIcon)
            }
            //观众模式游戏加入遮罩
            mGameView.audienceMaskContainer.addView(maskView)
        }
        // Alpha hides the view but keeps its layout space.
        mGameView.audienceHiddenView.alpha = if (GameData.isAudience) 0f else 1f
    }

    /**
     * 游戏中一些玩家破产
     */
    fun renderGameFail(context: Context, ids: List<Long>) {

        for (uid in ids) {
            // Stays -1 if no seat holds uid, and indexing posInfo with -1 throws. Every id must be
            // seated with userInfo.
            var seatPos = -1
            // The label lets return@loop leave forEachIndexed at the first matching seat.
            run loop@{
                mRoomData.posInfo.forEachIndexed { i, p ->
                    if (p.userInfo?.user_id == uid) {
                        seatPos = i
                        return@loop
                    }
                }
            }
            mRoomData.posInfo[seatPos].userInfo!!.apply {
                // Status 2 is set before the seat is re-rendered, so the seat shows the new state.
                status = 2
            }
            renderOneUserSeatById(context, seatPos)
            // Elvis binds tighter than ==, so with no local user uid is compared to 0L.
            if (uid == UserUtil.mUserInfo?.user_id ?: 0L) {
                ToastUtils.show("您破产了")
                GameData.gameFail = true
                // Dims every card in the zone by -100; each child must be an ImageView for the
                // cast.
                mGameView.rlMyCardsZone.children.toList()
                    .forEach { view -> CardsUtil.changeLight(view as ImageView, -100) }
                showBrokeView()
            }
        }
    }
}

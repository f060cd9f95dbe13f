package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.view.PopRoomArenaUser
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.sfb.view.PopRoomUserBig
import com.belvetra.sfb.view.ResultView
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.belvetra.sfb.view.commenView.EmptyView
import utils.ColorResUtils
import utils.DensityUtil

import razerdp.basepopup.BasePopupWindow

class RoomViewRender() {
    private var myPosition: Int = 0
    var mListSeats = mutableListOf<ViewRoomUserBinding>()
    /**
     * This flag is cleared only through resetDataErrorSync.
     */
    var mDataErrorSync = false
    /**
     * This must be assigned before any render method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRoomData: RoomDetailModel

    // Flies `count` floating icons from fromView to each target view; isCall moves them the opposite way
    fun renderTranslateAnimate2(fromView: View, targetViews: List<View>, count: Int, isCall: Boolean) {
        val anchorLocation = IntArray(2)
        fromView.getLocationOnScreen(anchorLocation)
        // One overlay is built per call and shared by every target. Each loop pass adds another
        // `count` icons to it and restarts its animation toward the current item.
        val mNavigationViewCallBack =
            CommenCustomView.Builder(ActivityUtils.getTopActivity()).setHeight(DensityUtil.dp2px(85f))
                .setWidth(DensityUtil.dp2px(85f))
                .setLocation(anchorLocation[0], anchorLocation[1])
                .buildView(EmptyView(ActivityUtils.getTopActivity())).build()
        mNavigationViewCallBack.getView().setBackgroundColor(ColorResUtils.getColor(R.color.white))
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
                // If count is zero or negative, the range is empty and no icons are added, but the
                // overlay still animates.
                for (i in 1..count) {
                    val icon = ImageView(ActivityUtils.getTopActivity()).apply {
                        setImageResource(R.mipmap.icon_flaot)
                        val size = getRondom(24, 28).toFloat()
                        layoutParams = FrameLayout.LayoutParams(
                            DensityUtil.dp2px(size),
                            DensityUtil.dp2px(size)
                        )
                        // The tag holds the icon's 1-based index within one pass.
                        tag = i
                    }
                    mNavigationViewCallBack.getView().addView(icon)
                    listChild.add(icon)
                    // Each icon gets a random horizontal offset inside the overlay. The bounds
                    // come from the source's screen x minus its width, and five times its width.
                    icon.translationX = (getRondom(
                        anchorLocation[0] - fromView.width, fromView.width * 5
                    ).toFloat())
                    // The value is negated, so icons are offset upward from the overlay. When the
                    // source sits above the screen top (negative y), the lower bound uses the
                    // distance past the top. For example, anchor y 300 and height 100 give bounds
                    // 200 and 500 before negation.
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
                mNavigationViewCallBack.getView()
                    .setX(anchorLocation[0].toFloat() - fromView.width / 2)
                mNavigationViewCallBack.getView().setY(anchorLocation[1].toFloat())
                val startX = 0f
                // TranslateAnimation values here are offsets from the overlay's current x and y,
                // so the target's screen position is taken relative to the overlay just placed.
                // For example, a target at x 800 and an overlay at x 350 give endX 450.
                val endX = youItemLocationEnd[0].toFloat() - mNavigationViewCallBack.getView().x
                val startY = 0f
                val endY = youItemLocationEnd[1].toFloat() - mNavigationViewCallBack.getView().y
                val mTranslateAnimation =
                    TranslateAnimation(startX, endX, startY, endY).apply {
                        duration = 1200
                        // fillAfter keeps the moved position after the 1200 ms run instead of
                        // snapping back to the start.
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
                        // The overlay is removed 100 ms after the set ends. Because of fillAfter,
                        // it holds its final position and alpha until then.
                        mHandler.postDelayed({
                            mNavigationViewCallBack.removeSelf()
                        }, 100)
                        check++

                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                })
                // startAnimation replaces any animation already set on this view. So when there
                // are several targets, the last one started is the one that plays.
                mNavigationViewCallBack.getView().startAnimation(animation)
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
                    mNavigationViewCallBack.getView().addView(icon)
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
                mNavigationViewCallBack.getView()
                    .setX(anchorLocation[0].toFloat() - fromView.width / 2)
                mNavigationViewCallBack.getView().setY(anchorLocation[1].toFloat())
                val startX = 0f
                val endX =
                    mNavigationViewCallBack.getView().x - youItemLocationEnd[0].toFloat()
                val startY = 0f
                val endY =
                    mNavigationViewCallBack.getView().y - youItemLocationEnd[1].toFloat()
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
                mNavigationViewCallBack.getView().startAnimation(animation)
            }
        }

    }

    //渲染远程用户
    fun renderUserRemoteInfo(isTemp: Boolean) {

        // A temporary render hides all mic markers and stops there.
        if (isTemp) {
            mListSeats.forEach {
                it.ivMicRemoteClose.setVisible(false)
            }
            return
        }

        // Audience members never see mic markers.
        if (GameData.isAudience()) {
            mListSeats.forEach {
                it.ivMicRemoteClose.setVisible(false)
            }
            return
        }
        // Every marker is cleared first, so only users still in listRemouteUser are marked after
        // this pass.
        mListSeats.forEach {
            it.ivMicRemoteClose.setVisible(false)
        }

        // A marker is set only for remote uids that currently occupy a seat in posInfo.
        GameData.listRemouteUser.forEach { itUid ->
            mRoomData.posInfo.forEach { itInfo ->
                if (itInfo.userInfo?.user_id == itUid.toLong()) {
                    val seat = getUserSeatById(itUid.toLong(), mRoomData)
                    // When getUserSeatById returns -1, the marker is placed on the first seat
                    // binding. Any other index must be below mListSeats.size.
                    mListSeats[if (seat == -1) 0 else seat].ivMicRemoteClose.setVisible(true)
                }
            }
        }

    }

    fun renderUserSettleMoney(context: Context, model: GmSothebysSettleModel, finishCall: () -> Unit) {

        // finishCall is passed to ResultView and is not invoked directly here.
        val mNavigationViewCallBack = ResultView(context) { finishCall() }
        for (score in model.scores) {
            // This is the position in posInfo, not the seat's pos field. It is -1 when no seat
            // holds the user, and that score is skipped.
            val seatIndex =
                mRoomData!!.posInfo.indexOfFirst { it.userInfo?.user_id == score.userId }

            // The net result is incrFunds - loanFunds - interest - deductionFunds. For example,
            // 500 - 200 - 20 - 30 gives 250.
            val tempPurSum =
                (score.incrFunds) - score.loanFunds - (score.interest) - (score.deductionFunds)
            if (seatIndex >= 0) {
                mNavigationViewCallBack.showSeatResult(
                    tempPurSum,
                    getSeatByIndex(seatIndex).root
                )
            }


        }

        // The sound plays once after the loop, even when scores is empty.
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_MONEY_CHANGE)
    }


    //渲染用户数据
    fun renderUsersInfo(context: Context) {
        // posInfo indexes are used directly on mListSeats, so mListSeats must hold at least as
        // many bindings as posInfo has entries.
        for (count in 0 until mRoomData.posInfo.size) {
            if (count > mRoomData.posInfo.size - 1) return
            mListSeats[count].rlUserNameSex.setVisible(true)

            mListSeats[count].tvNum.setInVisible(true)
            // The displayed seat number is 1-based. A pos of 0 shows "1".
            mListSeats[count].tvNum.text =
                (mRoomData.posInfo[count]!!.pos + 1).toString()
            renderOneUserSeatById(context, count)

            // The tag is cleared first, so an empty seat does not keep the id of a previous
            // occupant.
            mListSeats[count].avatarImage.setTag(R.id.seat_user, null)
            mRoomData.posInfo[count].userInfo?.run {
                mListSeats[count].avatarImage.setTag(R.id.seat_user, this.getUser_id())
            }
            // posInfo is read again at click time, so the popup reflects the seat's current
            // occupant. Clicking an empty seat does nothing.
            mListSeats[count].headAvatar.setOnClickDelay(click = {
                mRoomData.posInfo[count].userInfo?.let { userInfo ->

                    val popRoomUser: BasePopupWindow =
                        if (GameData.isAudience()) {
                            // Audience members get PopRoomUser. Others get PopRoomArenaUser when
                            // roomType is 6, and PopRoomUserBig otherwise.
                            PopRoomUser(mRoomData.info.owner,
                                mRoomData.info.id,
                                mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                mRoomData.posInfo[count].pos,
                                true,
                                context,
                                GameData.isAudience(),
                                0,
                                false,
                                callback = object : PopRoomUser.PopRoomUserCallback {
                                    override fun onBalck() {
                                        PopWindowTools(context).showPopBlack(
                                            userInfo,
                                            "user_id",
                                            userInfo.name.toString()
                                        )
                                    }

                                    override fun onJuBao() {
                                        PopWindowTools(context).showPopJubao(
                                            userInfo,
                                            "user_id",
                                            userInfo.name.toString()
                                        )
                                    }

                                })
                        } else {
                            (if (mRoomData.info.roomType != 6) {
                                PopRoomUserBig(context,
                                    mRoomData.info.id,
                                    mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                    mRoomData.info.owner,
                                    true,
                                    mRoomData.info.groupId,
                                    callback = object : PopRoomUserBig.PopRoomUserCallback {
                                        override fun onBalck() {
                                            PopWindowTools(context).showPopBlack(
                                                userInfo,
                                                "user_id",
                                                userInfo.name.toString()
                                            )
                                        }

                                        override fun onJuBao() {
                                            PopWindowTools(context).showPopJubao(
                                                userInfo,
                                                "user_id",
                                                userInfo.name.toString()
                                            )
                                        }
                                    },
                                    callback_ = object : PopRoomUserBig.PopRoomUserCallback_ {
                                        override fun settGoldCall() {
                                            UpdateWealthPop(
                                                context,
                                                onClickCall = { text ->
                                                    val text =
                                                        if (text.isNullOrEmpty()) "0" else text
                                                    val tx_user =
                                                        mRoomData.posInfo[count].userInfo
                                                    SettProhibitionGrant().reqRoomSettGold(
                                                        type = 2,
                                                        roomId = mRoomData.info.id.toString(),
                                                        userId = tx_user!!.user_id.toString(),
                                                        money = text,
                                                        groupId = mRoomData.info.groupId.toString(),
                                                    )
                                                }).showPopupWindow()
                                        }

                                        override fun settProhibitionGrant(isProh: Boolean) {
                                            SettProhibitionGrant().reqRoomSettSay(
                                                type = 3,
                                                roomId = mRoomData.info.id.toString(),
                                                userId = mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                                busname = "禁言",
                                                989,
                                                static = if (isProh) 0 else 1,
                                                mRoomData.info.groupId.toString()
                                            )
                                        }

                                    })
                            } else {
                                // The context must be an AppCompatActivity, and the seat must have
                                // userInfo. Otherwise the cast or the `!!` throws.
                                PopRoomArenaUser(context as AppCompatActivity,
                                    mRoomData.info.id.toLong(),
                                    mRoomData.posInfo[count].userInfo!!,
                                    mRoomData.posInfo[count].userInfo?.gold.toString(),
                                    true,
                                    mRoomData.info.groupId,
                                    object : PopRoomArenaUser.PopRoomUserCallback {
                                        override fun onBalck() {
                                            PopWindowTools(context).showPopBlack(
                                                userInfo,
                                                "user_id",
                                                userInfo.name.toString()
                                            )
                                        }

                                        override fun onJuBao() {
                                            PopWindowTools(context).showPopJubao(
                                                userInfo,
                                                "user_id",
                                                userInfo.name.toString()
                                            )
                                        }
                                    },
                                    object : PopRoomArenaUser.PopRoomUserCallback_ {
                                        override fun settGoldCall() {
                                            UpdateWealthPop(
                                                context,
                                                onClickCall = { text ->
                                                    val text =
                                                        if (text.isNullOrEmpty()) "0" else text
                                                    val tx_user =
                                                        mRoomData.posInfo[count].userInfo
                                                    SettProhibitionGrant().reqRoomSettGold(
                                                        type = 2,
                                                        roomId = mRoomData.info.id.toString(),
                                                        userId = tx_user!!.user_id.toString(),
                                                        money = text,
                                                        groupId = mRoomData.info.groupId.toString(),
                                                    )
                                                }).showPopupWindow()
                                        }

                                        override fun settProhibitionGrant(isProh: Boolean) {
                                            SettProhibitionGrant().reqRoomSettSay(
                                                type = 3,
                                                roomId = mRoomData.info.id.toString(),
                                                userId = mRoomData.posInfo[count].userInfo?.user_id.toString(),
                                                busname = "禁言",
                                                989,
                                                static = if (isProh) 0 else 1,
                                                mRoomData.info.groupId.toString()
                                            )
                                        }

                                    })
                            }).apply {
                                // Only the non-audience popups are set to LOW priority.
                                setPriority(BasePopupWindow.Priority.LOW)
                            }
                        }

                    popRoomUser.setPopupGravityMode(
                        BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                        BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
                    )
                    // With six seats, seats 0 to 2 open toward END, shifted left by half the
                    // avatar width. Seats 3 to 5 open toward START, shifted right. For example, a
                    // width of 120 gives an offset of -60 or 60.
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
                        // With five seats the split is also at 3, and count never reaches 5 here.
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
                        // Any other seat count splits at 2. Only seats 0 to 3 get an offset, and
                        // higher indexes keep the default.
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
                    // The popup is anchored to the clicked avatar view.
                    popRoomUser.showPopupWindow(it)
                }
            })
        }

    }


    /**
     * This resets myPosition to 0. mListSeats and mRoomData are left untouched.
     */
    fun resetRenderData() {
        myPosition = 0
    }

    fun resetDataErrorSync() {
        mDataErrorSync = false
    }
}

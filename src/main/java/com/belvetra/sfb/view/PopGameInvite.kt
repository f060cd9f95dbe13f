/*
 * Shows a room invitation that slides down from the top, lets the user accept or refuse, and
 * closes itself after five seconds. updateRoomData stores the invite, fills the name and player
 * count and starts the timer; accepting joins the inviter's room, asking first when a GameActivity
 * is on top. Accept, refuse, a drag and an outside touch all play animatorEnd, whose end finishes
 * ActivityDialogUtils.nowActivity; the timer goes through dismiss, which finishes that activity
 * too.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.belvetra.lib.getBoldSpanString
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.databinding.PopGameInviteBinding
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.RoomUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import util.DensityUtil

class PopGameInvite(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: PopGameInviteBinding
    var roomdata = RoomInviteBean()
    private var handler = Handler()

    /**
     * Checks isShowing so a timer firing after the popup has already closed does nothing.
     */
    private var runnable = Runnable {
        if (isShowing) {
            dismiss()
        }
    }

    private fun createAnimator(show: Boolean): Animation {
        if (show) {
            return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(500).from(Direction.TOP)).withAlpha(AlphaConfig().from(0f).to(1f))
                .toShow()
        } else {
            // Returns the same animatorEnd instance used for manual closes; it is lateinit and
            // assigned in init, so this must not run before construction completes.
            return animatorEnd
        }
    }

    private lateinit var animatorEnd: Animation

    init {
        contentView = createPopupById(R.layout.pop_game_invite)
        width = DensityUtil.dpToPx(364f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutSideDismiss = false
        isOutSideTouchable = true //屏幕其他部分可触摸
        val tvAgree = binding.agreeText
        tvAgree.setOnClickDelay {
            //判断是否在游戏中,执行不同的指令
            val activity = ActivityUtils.getTopActivity()
            if (activity is GameActivity) {
                // Leaving the current game needs confirmation: the dialog highlights inviteName
                // with text_style_blue, and only its confirm action calls inviteToRoom.
                TipsDialog(
                    context,
                    "提示",
                    getBoldSpanString(
                        "是否要退出当前房间，前往${roomdata.param.inviteName}所在的房间",
                        roomdata.param.inviteName,
                        R.style.text_style_blue
                    ),
                    cancelCall = { },
                    confirmtext = "离开",
                    successCall = {
                        RoomUtils.inviteToRoom(
                            context,
                            roomdata.param.roomId,
                            roomdata.param.gameMode
                        )
                    }
                ).showDialog()
            } else {
                RoomUtils.inviteToRoom(context, roomdata.param.roomId, roomdata.param.gameMode)
            }
            // Runs in both branches, so the popup animates away even while the confirmation dialog
            // is still open.
            contentView.startAnimation(animatorEnd)
        }
        val tvRefuse = binding.notAgreeText
        tvRefuse.setOnClickDelay {
            contentView.startAnimation(animatorEnd)
        }
        setBackgroundColor(0x00000000)
        // Fades from 1 to 0 while moving toward the top over 500 ms; it is assigned after the
        // click listeners, which only read it when tapped.
        animatorEnd = AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig().from(1f).to(0f))
            .withTranslation(TranslationConfig().duration(500).to(Direction.TOP)).toShow()
        animatorEnd.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                ActivityDialogUtils.nowActivity?.finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        // Returning true consumes ACTION_DOWN on the root, which keeps MOVE events arriving; any
        // move whose y lies more than 20 dp below the content's top starts the exit animation,
        // possibly again on each further move.
        contentView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && event.y > DensityUtil.dpToPx(20f)) {
                contentView.startAnimation(animatorEnd)
            }
            true
        })
    }


    override fun onOutSideTouch(event: MotionEvent?, downInside: Boolean, upInside: Boolean): Boolean {
        contentView.startAnimation(animatorEnd)
        return super.onOutSideTouch(event, downInside, upInside)
    }


    override fun onCreateShowAnimation(): Animation {
        return createAnimator(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return createAnimator(false)
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopGameInviteBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    private fun startTimeToClose() {
        handler.removeCallbacks(runnable)
        // Removing first keeps one pending close; calling updateRoomData again 3 s later closes
        // the popup 5 s after the second call.
        handler.postDelayed(runnable, 5000)
    }

    public override fun dismiss() {
        super.dismiss()
        // Cancels the pending timer so it cannot fire after a manual dismiss.
        handler.removeCallbacks(runnable)
        ActivityDialogUtils.nowActivity?.finish()
    }


    fun updateRoomData(roomInviteParam: RoomInviteBean) {
        roomdata = roomInviteParam
        binding.userNameText.text = roomInviteParam.param.inviteName
        binding.playerNumText.text = "邀请你一起来卖画 · ${roomInviteParam.param.roomNum}人局"
        startTimeToClose()
    }
}

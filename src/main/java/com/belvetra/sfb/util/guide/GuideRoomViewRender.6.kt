package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.PopChat
import util.DensityUtil

class GuideRoomViewRender {
    lateinit var mSoundUtil: SoundUtil

    private val mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()

    /**
     * 渲染头像聊天悬浮展示效果
     */
    fun renderChatPop(context: Context, cur_message: V2TIMMessage?, rid: Long?, remark: String?) {
        // Every seat whose tag matches shows the bubble, not only the first one.
        mListSeats.forEach {
            if (it.iwAvatar.getTag(R.id.seat_user) != null) {
                if (cur_message != null) {
                    // The seat tag must be a Long, and the sender string must parse as a number. A
                    // message takes precedence, and rid is only checked when there is no message.
                    if (it.iwAvatar.getTag(R.id.seat_user) as Long == cur_message.sender.toLong()) {
                        //气泡显示
                        PopChat(context).showByView(it.root, cur_message.textElem.text)
                        //音效
                        getUserInfoById(cur_message.sender.toLong())?.let { userInfo ->
                            mSoundUtil.playChatEffect(cur_message.textElem.text, userInfo.gender)
                        }
                    }
                } else if (rid != null) {
                    if (it.iwAvatar.getTag(R.id.seat_user) as Long == rid) {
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
        CountDownUtil.start(clear_wait, object : CountDownUtil.CountDownCallback {
            override fun tick(second: Int) {
                mGameView.tvCountDownNum.text = "${second}秒"
            }

            override fun finished() {
                mGameView.tvCountDownNum.text = "请稍等"
            }
        })
        mGameView.tvCountDownNum.text = "请稍等"
    }

    /**
     * 个人支持的花色、信号卡可选张数
     */
    fun renderCurrentWinsCardsPartCount(
        context: Context,
        cur_brand: GmSothebysPlayCardsRetModel?,
        add: Int = 0,
        isUser: Boolean = false
    ) {
        // A null batch means a full recount: every colour is zeroed, then rebuilt from every
        // user's handWinsBrands.
        if (cur_brand == null) {
            GameData.colorBlankCount = 0
            GameData.colorBlueCount = 0
            GameData.colorGreenCount = 0
            GameData.colorYellowCount = 0
            GameData.colorRedCount = 0
            GameData.mDataUserHandCard.forEach {
                if (it.handWinsBrands == null) {
                    // A missing list becomes empty, so the user adds nothing to the counts and the
                    // loop below can use it.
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
            // The whole batch is counted under the colour of its first card, so brands must not be
            // empty. A colour code outside 1 to 5 changes no count.
            when (CardsUtil.getCardInfoById(context, cur_brand.brands[0]).color) {
                1 -> {
                    //添加
                    if (add == 0) {
                        // When add is 0 the whole batch is added, so three cards give +3. Any
                        // other add is subtracted as given, so add = 2 gives -2.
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
        // The counts above are updated for every caller, but the per-round rows are rebuilt only
        // for the local user.
        if (!isUser) return
        // This is one zero-filled list with endGameCount entries. All five adapters below are
        // given this same instance.
        val winsPart = ArrayList<Int>()
        for (j in 0 until GameData.endGameCount) {
            winsPart.add(0)
        }
        // Rows that are not currently laid out return null, so their adapters are left unchanged.
        for (i in 0 until 5) {
            //嵌套加载回合
            val rvBranItem =
                mGameView.rvTableCard.layoutManager?.findViewByPosition(i)?.findViewById<RecyclerView?>(
                    R.id.rv_point
                )
            rvBranItem?.adapter = PartCountAdapter(winsPart, i, context, this)
        }
    }

    /**
     * 当前观众显示
     */
    fun renderGameAudienceNow(context: Context) {
        if (GameData.isAudience) {
            val audienceBg = FrameLayout(mGameView.rlGameRoot.context)
            audienceBg.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            val audienceImage = ImageView(mGameView.rlGameRoot.context)
            audienceImage.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = DensityUtil.dp2px(10F)
                }
            audienceImage.setImageResource(R.mipmap.icon_audiencing)
            val audienceBgImage = ImageView(mGameView.rlGameRoot.context)
            audienceBgImage.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    // The negative margin lets the background extend below the frame, behind the
                    // icon.
                    bottomMargin = DensityUtil.dp2px(-25F)
                }
            audienceBgImage.setImageResource(R.mipmap.card_audience_bg)
            // The background is added first so the icon draws on top of it.
            audienceBg.addView(audienceBgImage)
            audienceBg.addView(audienceImage)
            mGameView.cUserHead.addView(audienceBg)
        }
        // Alpha 0 hides the user data but keeps its layout space.
        mGameView.clUserData.alpha = if (GameData.isAudience) 0F else 1F
    }

    /**
     * 渲染玩家破产
     */
    fun renderGameFail(context: Context, ids: List<Long>) {
        ids.forEach { uid ->
            val index = mRoomData.posInfo.indexOfFirst {
                it.userInfo?.user_id == uid
            }
            // The status must be set before the seat is redrawn, so that the redraw shows the
            // player as broke.
            mRoomData.posInfo[index].userInfo!!.status = 2
            renderOneUserSeatById(context, index)
            // With no local user info this compares against 0, so only a uid of 0 would match.
            if (uid == (UserUtil.mUserInfo?.user_id ?: 0L)) {
                ToastUtils.show("您破产了")
                GameData.gameFail = true
                // Every card in the local hand is dimmed. Each child must be an ImageView or the
                // cast throws.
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
        // The adapter is filled before the dialog becomes visible, so the dialog never appears
        // empty.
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
                // The remind and give-up buttons are already set before this return, even when
                // there is no wait info.
                if (GameData.mDataWaitPutCardInfo == null) return
                mGameView.ivTableCard1.setVisible(false)
                mGameView.ivTableCard2.setVisible(false)
                mGameView.tvTableCard1.setVisible(false)
                mGameView.tvTableCard2.setVisible(false)
                mGameView.rlCardCountDown.setVisible(true)
                mGameView.rlTableCardValue.setVisible(false)
                CountDownUtil.start(
                    GameData.mDataWaitPutCardInfo!!.duration,
                    object : CountDownUtil.CountDownCallback {
                        override fun tick(second: Int) {
                            mGameView.tvCountDownNum.text = "${second}秒"
                        }

                        override fun finished() {
                            mGameView.tvCountDownNum.text = "请稍等"
                        }
                    })
                val user = mRoomData.posInfo.find {
                    GameData.mDataWaitPutCardInfo?.userId == it.userInfo?.user_id
                }
                if (GameData.mDataWaitPutCardInfo!!.isJoin) {
                    //联合
                    mGameView.rlTableCardValue.setVisible(true)
                    mGameView.clTableInfo.background =
                        context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
                    mGameView.tvCountDownNum.text =
                        if (user?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                            "请联合"
                        } else {
                            "等待${(user?.pos ?: 0) + 1}号联合"
                        }
                    mGameView.ivTableCard1.setVisible(true)
                    mGameView.tvTableCard1.setVisible(true)
                    if (user?.userInfo?.user_id == UserUtil.mUserInfo?.user_id) {
                        // These buttons change only for the user whose turn it is. Other players
                        // keep the state set on entering this step.
                        if (GameData.lastJoinId != "") {
                            mGameView.btnRemind.setVisible(false)
                            mGameView.btnGiveup.setVisible(true)
                        } else {
                            mGameView.btnRemind.setVisible(true)
                            mGameView.btnGiveup.setVisible(false)
                        }
                    }
                } else {
                    // If the waiting user has no seat, the countdown keeps its text and only a
                    // toast is shown.
                    if (user != null) {
                        mGameView.clTableInfo.background = null
                        mGameView.tvCountDownNum.text =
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
                // In the price step only the table background changes. Buttons and countdown keep
                // their state.
                mGameView.clTableInfo.background =
                    context.resources.getDrawable(R.drawable.bg_corner_201e43_10dp)
            }
            else -> {
            }
        }
    }

}

package com.belvetra.sfb.util.gameUtil

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import anim.CardFlyRunnable
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.view.CardHistoryView
import com.belvetra.sfb.view.PopChat
import org.json.JSONObject
import utils.DensityUtil
import utils.JsonUtils

class RoomViewRender {
    private lateinit var mContext: Context
    private var pag1LayoutParams: RelativeLayout.LayoutParams? = null
    private var pag2LayoutParams: RelativeLayout.LayoutParams? = null

    var mListSeats = mutableListOf<ViewRoomUserBinding>()

    /**
     * 手牌
     */
    var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    /**********************************************游戏界面公共操作 region*************************************************/
    /**
     * 设置卡牌是否高亮
     */
    fun renderCardClickable(model: GmSothebysPlayCardsRetModel) {
        if (GameData.roomType == 1 || GameData.roomType == 2) {
            // Highlighting only happens in the first three rounds and while fewer than four cards
            // have been taken across all five colour counts.
            if (GameData.currentround < 4 && (GameData.colorBlankCount + GameData.colorBlueCount + GameData.colorGreenCount + GameData.colorRedCount + GameData.colorYellowCount) < 4) {
                renderCardClickablePag(model.brands.size, true)
            }
        }
    }

    /**
     *  设置卡牌是否高亮
     */
    fun renderCardClickablePag(size: Int, isShow: Boolean) {
        if (isShow) {
            if (pag1LayoutParams == null) {
                // Width and height are zero until layout has run, so the size is read in a posted
                // block. The params are built once and reused, so a later change in card size is
                // not picked up.
                mGameView.ivTableCard1.post {
                    pag1LayoutParams = RelativeLayout.LayoutParams(mGameView.ivTableCard1.width, mGameView.ivTableCard1.height)
                    pag1LayoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                    mGameView.pagCard1.layoutParams = pag1LayoutParams
                }
            }
            // The animation starts right away, even if the posted layout params have not been
            // applied yet.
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
            // Only visible views are torn down, so hiding twice is harmless.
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
        if (!GameData.isAudience) {
            BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_PUSH_CARD)
        }
        val loc = intArrayOf(0, 0)
        mGameView.ivPileCards.getLocationInWindow(loc)
        // The fly start point is moved 12 px right and 28 px down from the pile's window position;
        // these are raw pixels, not dp.
        loc[0] += 12
        loc[1] += 28


        val myCardsItems = mutableListOf<ImageView>()
        if (newCard.isNotEmpty()) {
            for (index in 0 until GameData.myHandCard.size) {
                if (newCard.contains(GameData.myHandCard[index])) {
                    // This assumes the children of rlMyCardsZone are in the same order as
                    // GameData.myHandCard, and that each child is an ImageView.
                    val cardView = mGameView.rlMyCardsZone.children.toList()[index] as ImageView
                    myCardsItems.add(cardView)
                }
            }
        }
        var seatCardIndex = 0
        mListSeatCards.forEach {
            // Each seat's count view records its position index in its tag.
            it.tvUserCardNum.tag = seatCardIndex
            val locCardNum = intArrayOf(0, 0)
            val loc2 = intArrayOf(0, 0)
            it.tvUserCardNum.setVisible(true)
            it.tvUserCardNum.getLocationInWindow(locCardNum)
            mGameView.ivMyCardsUnstart.getLocationInWindow(loc2)

            var mGiveNumber = giveNumber
            // Left-side seats move the target 6dp right, other seats move it 12dp left.
            val isLeft = isLeft(seatCardIndex)
            if (isLeft) {
                locCardNum[0] += CardsUtil.dp2px(context, 6f)
            } else {
                locCardNum[0] -= CardsUtil.dp2px(context, 12f)
            }
            // Only the x target is replaced, with screen centre minus 35dp; y keeps the window
            // position of ivMyCardsUnstart.
            loc2[0] = ScreenUtil.getScreenWidth(context) / 2 - CardsUtil.dp2px(context, 35f)
            seatCardIndex++
            for (g in 0 until mGiveNumber) {
                // Card g to every seat shares the same delay, so seats receive cards in parallel.
                // For example, giveNumber 3 posts at 100, 200 and 300 ms.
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
     * 历史牌局
     */
    private var cardHistoryView: CardHistoryView? = null
    fun renderCardHistory() {
        // The view is created and positioned only on the first call. Its translation comes from
        // where rlCardHistory was at that moment and is not updated later.
        if (cardHistoryView == null) {
            cardHistoryView = CardHistoryView(ActivityUtils.getTopActivity(), null)
            val layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(108F), DensityUtil.dp2px(54F))
            layoutParams.topMargin = DensityUtil.dp2px(5f)
            cardHistoryView?.run {
                this.layoutParams = layoutParams
                mGameView.flHistoryContainer.addView(this)
            }

            val loc2 = intArrayOf(0, 0)
            mGameView.rlCardHistory.getLocationInWindow(loc2) // 获取在窗口内的坐标
            cardHistoryView?.run {
                translationX = loc2[0].toFloat()
                translationY = loc2[1].toFloat()
            }
        }

        mRoomData.run {
            cardHistoryView?.run {
                initStatue()
                // Audience members never see the history panel.
                setVisible(!GameData.isAudience)
            }
        }
    }

    /**
     * 切牌后渲染手牌显示
     */
    fun renderCardView() {
        mGameView.ivMyCardsUnstart.setVisible(mRoomData.info.gameStatus == 0)// 座位没牌
        mGameView.rlMyCardView.setVisible(mRoomData.info.gameStatus != 0) //座位显示扣牌
        // For audience members the view stays visible but fully transparent, so it still takes up
        // layout space.
        mGameView.ivMyCardsUnstart.alpha = if (GameData.isAudience) 0f else 1f
    }

    /**
     * 房间基础信息
     */
    @SuppressLint("SetTextI18n")
    fun renderCenterView() {
        mGameView.rlTableCard.setInVisible(mRoomData.info.gameStatus != 0)
        mGameView.rlTableUnstart.setInVisible(mRoomData.info.gameStatus == 0)

        if (mRoomData.info.roomType == 6) {
            mGameView.tvGameMode.text = if (mRoomData.info.gameMode != 0) "决战苏富比" else "现代艺术"
            mGameView.tvRoomOptionTitle.text = "倍数"
            mGameView.tvPlayerCount.text = "${mRoomData.posInfo.size}人"
            mGameView.tvRoomOption.text = "${mRoomData.info.times}倍场"
            mGameView.imgTimes.setVisible(true)
            mGameView.tvRoomDetailTitle.text = "服务费"
            mGameView.tvRoomDetail.text = getCoin(mRoomData.info.tickets)
        } else {
            mGameView.tvGameMode.text = if (mRoomData.info.gameMode != 0) "决战苏富比" else "现代艺术"
            mGameView.tvPlayerCount.text = "${mRoomData.posInfo.size}人"
            mGameView.tvRoomOption.text = if (mRoomData.info.isEncrypt) "密码房" else "无密码房"
            mGameView.tvRoomDetail.text = if (mRoomData.info.banWheat == 1) "关闭语音" else "开启语音"
            mGameView.tvCountDown.text = "0s"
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
        mListSeats.forEach {
            if (it.avatarImage.getTag(R.id.seat_user) != null) {
                // A message item takes priority; userId and content are only used when item is
                // null.
                if (item != null) {
                    // The tag must hold a Long, and the sender string must parse as a number, or
                    // this throws.
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == item.sender.toLong()) {
                        // The custom element data is decoded as UTF-8 JSON, so the message is
                        // expected to carry a custom element.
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
                            // The voice effect plays only for quick-phrase messages, and only when
                            // the sender's info is found.
                            if (bean.customType == "custom_msg_room_fast_msg") {
                                BgmUtils.playChatEffect(message, userInfo.gender)
                            }
                        }
                    }
                } else if (userId != null) {
                    if (it.avatarImage.getTag(R.id.seat_user) as Long == userId) {
                        val popNewMsg = PopChat(context)
                        // Content must be non-null whenever a userId is given without an item.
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
        // The extra arguments run the animation that reduces the card count.
        mGameView.ivTableCard1.setVisible(false, true, R.id.card_img)// 设置不可见，产生动画减少张
        mGameView.ivTableCard2.setVisible(false, true, R.id.card_img2)// 设置不可见，产生动画减少张
        mGameView.tvTableCard1.setVisible(false)
        mGameView.tvTableCard2.setVisible(false)
        mGameView.rlCardCountDown.setVisible(true)
        mGameView.rlTableCardValue.setVisible(false)
        // Each tick writes the remaining seconds into the table countdown.
        CountDownUtil.start(endTime) {
            mGameView.tvCountDown.text = "${it}s"
        }
        mGameView.tvCountDownHint.text = "请稍等"
    }
/**************************************************游戏界面公共操作 region*************************************************/
}

package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import display.DensityUtil
import display.ScreenUtil
import org.libpag.PAGView

class RoomViewRender {

    /**
     * 是否刚切入房间
     */
    var isFirstRender: Boolean = true

    /**
     * ui对应的控件集合
     */
    private val mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    /**
     * 根据userId获取座位号，seatId是服务器上的返回的座位号，返回seatId+1
     * @param userId 用户id
     * @param roomData [RoomDetailModel]房间数据源
     */
    fun getUserSeatNumberById(userId: Long, roomData: RoomDetailModel): Int {
        // pos is zero-based and the result is one-based, so pos 2 gives seat 3. A user not seated
        // falls back to pos 0 and gets seat 1.
        val seatId = roomData.posInfo.firstOrNull { it?.userInfo?.user_id == userId }?.pos ?: 0
        return seatId.plus(1)
    }

    /**
     * 押底
     */
    fun goToBank(list: List<View>) {
        // The bank animation plays only for a non-empty list, but the move animation always runs.
        if (list.isNotEmpty()) {
            /**播放押底的动画**/
            playAndGetBanKView()
        }
        val anim = mGameView.tvCardCountDown
        // 移动动画
        renderTranslateAnimate(anim, list, 10, true, true)
    }

    /**
     * 初始化显示
     */
    fun hiddenUserCard() {
        mGameView.apply {
            for (card in mListSeatCards) {
                card.tvUserCardNum.text = "0"
                card.tvUserCardNum.setVisible(false)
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

    fun isLeft(currentSeatNum: Int): Boolean {
        // With four seat views, seats 0–1 count as left. With any other count, seats 0–2 do.
        return currentSeatNum < if (mListSeatCards.size == 4) 2 else 3
    }

    /**
     * 显示+-金币
     */
    fun openGoldView(viewRoomUserBinding: View, gold: Int, ) {
        viewRoomUserBinding.findViewById<TextView>(R.id.tv_gold).text =
            if (gold > 0) "+" + gold.toString() + "w" else gold.toString() + "w"
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(true)
        // The gold label hides itself 3000 ms after being shown.
        mHandler.postDelayed({
            hideGoldView(viewRoomUserBinding)
        }, 3000)
    }

    /**
     * 播放押底动画
     */
    fun playAndGetBanKView(): PAGView {
        val pagView = PAGView(ActivityUtils.getTopActivity())
        pagView.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(268.0f), DensityUtil.dp2px(268.0f))
        ActivityUtils.getTopActivity()
            .window
            .decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .addView(pagView, -1)
        // Centres the 268dp view on screen. At 3x density it is 804px, so a 1080px-wide screen
        // gives x = 540 - 402 = 138.
        pagView.x = (ScreenUtil.screenWidth() / 2.0f - (pagView.layoutParams.width / 2).toFloat())
        pagView.y =
            (ScreenUtil.screenHeight() / 2.0f - (pagView.layoutParams.height / 2).toFloat())
        PagUtil.loadAnimation(pagView.context, "pag/bank.pag", pagView, 2)
        // After one play the view is removed from the content root and stopped, so no overlay is
        // left behind.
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
        val animation = AlphaAnimation(1.0f, 0.0f)
        // fillAfter keeps the view transparent once the fade ends.
        animation.fillAfter = true
        animation.duration = 500 // 动画持续时间，500毫秒
        // 动画结束监听
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Clearing the animation drops the held zero alpha before the view is hidden.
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
        removes.sortedBy { it }
        val isSelf = UserUtil.mUserInfo != null && userId == UserUtil.mUserInfo!!.user_id
        // The card zone holds only the local player's hand, or the watched user's hand when
        // spectating. Any other user's cards exist only in the hand data.
        if (isSelf && !GameData.isAudience() || (userId == GameData.lookUserId && GameData.isAudience())) {
            val indexs = arrayListOf<Int>()
            for (index in 0 until removes.size) {
                val cardBrand =
                    GameData.mDataUserHandCard.find { it.userId == userId }?.handBrands?.indexOf(
                        removes[index]
                    )
                if (cardBrand != null && cardBrand >= 0) {
                    indexs.add(cardBrand)
                } else {
                    // For a spectator, a card missing from the hand data falls back to its
                    // position in the removes list.
                    if (GameData.isAudience()) {
                        indexs.add(index)
                    }
                }
            }
            // Sorting descending removes the highest child index first, so earlier positions don't
            // shift. For indices 1 and 3, child 3 goes, then child 1.
            indexs.sort()
            indexs.reverse()
            for (index in indexs) {
                (mGameView.rlMyCardsZone).also {
                    if (it.children.count() > 0) {
                        val cardView = it.children.toList()[index]
                        cardView.clearAnimation()
                        (mGameView.rlMyCardsZone).removeView(cardView)
                    }
                }
            }
        } else {
            // 不显示手牌的玩家只从数据中按顺序移除
            for (index in 0 until removes.size) {
                // Drops removes.size cards from the front of the hand. A missing user skips the
                // card, and an exception from an emptied list is swallowed.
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
        for (index in 0 until removes.size) {
            try {
                // A spectator's hand drops cards from the front by count. A player's hand drops
                // each card by its value.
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
        // Counts the hand after removal, so the remaining card views are laid out for the new
        // size.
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
                    // Positions are applied only when a layout was returned for the new count.
                    if (listLocations.isNotEmpty()) {
                        it[index].x = listLocations[index].toFloat()
                    }
                }
            }
        }
    }
}

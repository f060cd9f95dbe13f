package com.belvetra.sfb.util.guide

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.blankj.utilcode.util.a_2
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import org.libpag.PAGAnimator
import org.libpag.PAGView
import util.DensityUtil
import util.ScreenUtil

class GuideRoomViewRender {

    private var itemView: View? = null
    /**
     * Throws if itemView was never set.
     */
    fun rankView(): View = itemView!!

    private var itemHonerView: View? = null

    fun honerView(): View = itemHonerView!!

    var viewFirst: View? = null
    var viewSecond: View? = null
    var viewThird: View? = null
    var viewForth: View? = null
    var viewFifth: View? = null
    var viewRound1: View? = null
    var viewRound2: View? = null
    val mListSeatCards: MutableList<ViewMySetCardsBinding> = ArrayList()


    /**
     * The start number is visible only when endGameCount is 6, and the same condition drives
     * setInVisible on the loan, dark and interest rows.
     */
    fun initEasyView() {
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

    var viewYellow1_4: View? = null
    var viewYellow2_4: View? = null
    var viewYellow3_4: View? = null
    var viewYellow4_4: View? = null

    var viewGreen1_3: View? = null
    var viewGreen2_3: View? = null
    var viewGreen3_3: View? = null
    var viewGreen4_3: View? = null

    var viewBlue1_2: View? = null
    var viewBlue2_2: View? = null
    var viewBlue3_2: View? = null
    var viewBlue4_2: View? = null

    var viewBlack1_1: View? = null
    var viewBlack2_1: View? = null
    var viewBlack3_1: View? = null
    var viewBlack4_1: View? = null

    var viewRed1_5: View? = null
    var viewRed2_5: View? = null
    var viewRed3_5: View? = null
    var viewRed4_5: View? = null

    fun initView(model: GmSothebysSettleModel, context: Context) {

        initEasyView()
        // Audience members see the watched user's result, not their own.
        val userId = if (GameData.isAudience) GameData.lookUserId else UserUtil.mUserInfo!!.user_id


        val userInfo = model.scores.firstOrNull {
            it.userId == userId
        }
        mGameView.tvIncrFunds.text = "${userInfo?.incrFunds}w"
        mGameView.tvDeductionFunds.text =
            if (userInfo!!.deductionFunds == 0) "0w" else
                "-${userInfo.deductionFunds}w"
        mGameView.tvLoanFunds.text =
            if (userInfo.loanFunds == 0) "0w" else
                "-${userInfo.loanFunds}w"
        mGameView.tvInterest.text =
            if (userInfo.interest == 0) "0w"
            else "-${userInfo.interest}w"

        // Null amounts count as 0, e.g. 100 - 30 - 5 - 10 gives "55w".
        mGameView.tvNetFunds.text =
            "${(userInfo.incrFunds ?: 0) - (userInfo.loanFunds ?: 0) - (userInfo.interest
                ?: 0) - (userInfo.deductionFunds ?: 0)}w"

        // There are 5 rows of 5 slots, and the row is color - 1, so color must be 1..5. Each card
        // takes the first empty slot in its row, and a sixth card of one color finds no slot and
        // is not stored.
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

        setKeyAdapter(model, context, list)
    }


    var isFirstRender = true

    fun isLeft(index: Int): Boolean {
        // With 4 seats the first 2 are on the left, otherwise the first 3.
        return index < if (mListSeatCards.size == 4) 2 else 3
    }

    fun removeCardView(context: Context, userId: Long, removes: List<String>) {
        removes.sortedBy { it.split("_").last().toInt() }
        var removeByMySelf = false
        if (UserUtil.mUserInfo?.user_id == userId && !GameData.isAudience) {
            removeByMySelf = true
        } else if (userId == GameData.lookUserId && GameData.isAudience) {
            removeByMySelf = true
        }
        if (removeByMySelf) {
            val intList = ArrayList<Int>()
            for (i in removes.indices) {
                val index =
                    GameData.mDataUserHandCard.firstOrNull { it.userId == userId }?.handBrands?.indexOf(
                        removes[i]
                    )
                if (index != null && index >= 0) {
                    intList.add(index)
                } else {
                    if (GameData.isAudience) {
                        // For an audience member, a card missing from the stored hand falls back
                        // to its position in removes, matching the front-of-hand removal below.
                        intList.add(i)
                    }
                }
            }

            // 将索引列表按降序排序
            intList.sort()
            // Removing the highest index first means each removal leaves the lower indexes still
            // pointing at the same children.
            intList.reverse()

            // 删除 mGameView.rlMyCardsZone 中索引对应的子视图
            for (removeIndex in intList) {
                val child = mGameView.rlMyCardsZone.children.toList()[removeIndex]
                child.clearAnimation()
                mGameView.rlMyCardsZone.removeView(child)
            }

            for (i in removes.indices) {
                try {
                    // The audience removes one card from the front per entry, while the player
                    // removes each card by value. Failures such as removeAt(0) on an empty list
                    // are ignored.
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
            // For other seats only the hand size matters, so the first cards are dropped and no
            // views are laid out.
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
        // Positions are computed after the hand has shrunk, so they fit the remaining card count.
        // Each child needs a matching entry.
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
        for (i in s.indices) {
            // Light value 0 is used while the game is running and -100 after it fails.
            if (!GameData.isGameFail) {
                CardsUtil.changeLight(s[i] as ImageView, 0)
            } else {
                CardsUtil.changeLight(s[i] as ImageView, -100)
            }
            // With an empty position list, cards keep their current x.
            if (mPosition.isNotEmpty())
                s[i].x = mPosition[i].toFloat()
        }
    }

    fun hiddenUserCard() {

        mListSeatCards.forEach {
            it.tvUserCardNum.text = "0"
            it.tvUserCardNum.setVisible(false)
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
        // Positive scores get a plus sign, so 5 gives "+5w", 0 gives "0w" and -3 gives "-3w".
        viewRoomUserBinding.findViewById<TextView>(R.id.tv_gold).text =
            if (scores > 0) "+${scores}w" else "${scores}w"
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(true)

        // The Handler uses the calling thread's looper, so this must run on a thread that has one.
        // After 3 seconds the avatar foreground is cleared and the gold label hidden.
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
        viewRoomUserBinding.findViewById<View>(R.id.li_gold).setVisible(false)
        viewRoomUserBinding.findViewById<FrameLayout>(R.id.rl_avatar)
            .foreground = null
    }

    fun goToBank(list: List<View>) {
        // The bank animation plays only when there are target views, but the translate animation
        // always runs.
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
        val pagView = PAGView(a_2.O())
        pagView.layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dp2px(268f),
            DensityUtil.dp2px(268f)
        )
        a_2.O()
            .window.decorView.findViewById<ViewGroup>(
                android.R.id.content
            ).addView(pagView, -1)
        // This centres the view: a 1080 px wide screen with an 804 px view gives x = 540 - 402 =
        // 138.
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
        PagUtil.playAnimation(
            pagView,
            1,
            object : PAGAnimator.Listener {
                override fun onAnimationStart(animator: PAGAnimator) {
                }

                // Removal errors are ignored so the end callback never throws.
                override fun onAnimationEnd(animator: PAGAnimator) {
                    try {
                        a_2.O()
                            .window.decorView.findViewById<FrameLayout>(
                                android.R.id.content
                            ).removeView(
                                pagView
                            )
                    } catch (e: Exception) {

                    }
                }

                override fun onAnimationCancel(animator: PAGAnimator) {

                }

                override fun onAnimationRepeat(animator: PAGAnimator) {
                }

                override fun onAnimationUpdate(animator: PAGAnimator) {
                }

            }
        )
        return pagView
    }

}

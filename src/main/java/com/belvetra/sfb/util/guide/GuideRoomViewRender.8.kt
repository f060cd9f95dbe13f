package com.belvetra.sfb.util.guide

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SexUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil

class GuideRoomViewRender {

    var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()
    var mListSeats = mutableListOf<ViewRoomUserBinding>()

    fun renderMyMoney(money: Int, isInit: Boolean = false) {
        if (isInit) {
            // Init resets only the label and clears both card layouts. The stored funds in
            // GameData are left unchanged.
            mListSeats[0].tvMyMoney.text = "0w"
            mListSeats[0].tvMyMoney.setBackgroundResource(R.mipmap.ic_game_my_gold)

            mGameView.topCardsLayout.removeAllViews()
            mGameView.bottomCardsLayout.removeAllViews()
        } else {
            // An audience member sees the funds of the watched user (lookUserId), and a player
            // sees their own funds.
            val fundModel = if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId } else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }
            var funds = fundModel?.funds
            // This adds money to the stored funds of that same entry. It throws if no hand-card
            // entry matches, because funds is forced non-null.
            if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds = funds!! + money else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds = funds!! + money

            mListSeats[0].tvMyMoney.text = "${if (GameData.isAudience()) GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds else GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds}w"
        }
    }


    fun renderOnePriceOutCard(context: Context, cardIds: MutableList<String>) {
        var listTextView = ArrayList<ImageView>()
        val listCardTextView = ArrayList<TextView>()
        val listHandLight = ArrayList<ImageView>()

        // Only two table slots exist, so cardIds must hold at most two ids. A third index would
        // have no view in the lists below.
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

        // Every card starts from the table area's window position plus a (10, 20) offset.
        val from = intArrayOf(0, 0)
        mGameView.tableArea.getLocationInWindow(from)
        from[0] += 10
        from[1] += 20
        cardIds.forEachIndexed { index, s ->
            val to: IntArray = intArrayOf(0, 0)
            listTextView[index].getLocationInWindow(to)
            // The card and its overlays are hidden until the delayed animation shows the card.
            listTextView[index].setVisible(false)
            listHandLight[index].setVisible(false)
            listCardTextView[index].setVisible(false)
            // Each card flies from the table area to its own slot
            Handler().postDelayed({
                val card = listTextView[index]
                card.setImageResource(CardsUtil.getCardImgById(context, cardIds[index]))
                // Offsetting by from minus to draws the card over the table area, then it animates
                // back to zero. For example, with from (110, 220) and a slot at (300, 500), the
                // start translation is (-190, -280).
                card.translationX = (from[0] - to[0]).toFloat()
                card.translationY = (from[1] - to[1]).toFloat()
                card.setVisible(true)
                card.animate().translationX(0f).translationY(0f).start()
            }, index * 100L + 100)
        }
    }

    //用户坐下之后渲染用户
    fun renderOneUserSeatById(context: Context, index: Int) {
        if (getMRoomData().posInfo[index]?.userInfo != null) {
            mListSeats[index].nameText.text = getMRoomData().posInfo[index]?.userInfo!!.nickname
            mListSeats[index].ivAvatar.load(getMRoomData().posInfo[index]!!.userInfo!!.avatar, 20, false, false, true)
            mListSeats[index].nameText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, SexUtil.getSexLogo1(getMRoomData().posInfo[index]!!.userInfo!!.gender)),
                null
            )
            // The ready flag shows only while gameStatus is 0.
            mListSeats[index].tvReadyFlag.setVisible(getMRoomData().posInfo[index]?.isReady == true && getMRoomData().info.gameStatus == 0)

            if (!GameData.isAudience()) {
                renderUserRemoteInfo()
            }
            val user = getMRoomData().posInfo[index].userInfo
            if (user != null) {
                // The avatar tag keeps the seated user's id under R.id.seat_user.
                mListSeats[index].ivAvatar.setTag(R.id.seat_user, user.user_id)
            }

            if (!GameData.isAudience() && (getMRoomData().info.gameStatus == 0)) {
                val creditLevel = getMRoomData().posInfo[index].userInfo?.credit_level ?: 0
                showXingyongView(index, creditLevel)

            } else {
                clearUserXinyong()
            }

            // A null or unknown status leaves tvStatusFlag as it was.
            when (getMRoomData().posInfo[index]?.userInfo?.status) {

                0 -> { //正常状态
                    mListSeats[index].tvStatusFlag.setVisible(false)
                }

                1 -> { //托管状态
                    mListSeats[index].tvStatusFlag.setVisible(true)
                    mListSeats[index].tvStatusFlag.setImageResource(R.mipmap.ic_tuohuan)
                }

                // Statuses 2 and 3 both show the broke icon and the broke money background.
                2, 3 -> {  //破产状态
                    mListSeats[index].tvStatusFlag.setVisible(true)
                    mListSeats[index].tvStatusFlag.setImageResource(R.mipmap.ic_pochan)
                    mListSeats[index].tvMyMoney.setBackgroundResource(R.mipmap.icon_money_broke)
                }

                else -> {}
            }

            // The owner icon is never shown in roomType 6.
            mListSeats[index].ivOwner.setInVisible(getMRoomData().info.roomType != 6 && getMRoomData().info.owner == getMRoomData().posInfo[index]?.userInfo!!.user_id)
            // The money label is shown only on the local user's own seat. That seat's name layout
            // then gets a fixed 60dp height.
            mListSeats[index].tvMyMoney.setVisible(getMRoomData().posInfo[index]!!.userInfo!!.user_id == UserUtil.mUserInfo!!.user_id)
            if (mListSeats[index].tvMyMoney.getVisibility() == View.VISIBLE) {
                mListSeats[index].userNameSexLayout.getLayoutParams().height = CardsUtil.dp2px(context, 60F)
            } else {
                mListSeats[index].userNameSexLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        } else {
            mListSeats[index].nameText.text = "等待用户加入"
            mListSeats[index].tvXingyongStatueLeft.setVisible(false)
            mListSeats[index].tvXingyongStatueRight.setVisible(false)
            mListSeats[index].tvReadyFlag.setVisible(false)

            mListSeats[index].ivOwner.setVisible(false)
            mListSeats[index].ivMicRemoteClose.setVisible(false)

            mListSeats[index].ivAvatar.load(R.mipmap.ic_no_player_disable, 20)
            mListSeats[index].nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

    /*
    * 动画出牌
    * isFirstOut 是否是第一次出牌
    * **/
    fun renderOutCard(context: Context, isFirstOut: Boolean = false) {
        var tempWinningList = mutableListOf<String>()
        val models = mutableListOf<GameStartUserInfoModel>()
        for (i in 0 until GameData.mDataUserHandCard.size) {

            if (GameData.mDataUserHandCard[i].handToTalWinsBrands == null) GameData.mDataUserHandCard[i].handToTalWinsBrands = arrayListOf()
            // This is a separate copy, so the model keeps this round's wins after handWinsBrands
            // is cleared below.
            val winsCardToTalList = arrayListOf<String>()
            // The totals grow each call, because this round's wins are appended before the clear.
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

        renderPlayersWinCards(context)

        renderCurrentWinsCardsPartCount(context)

        if (tempWinningList.size > 0) {
            // card is the same list as tempWinningList, so reverse() reorders both. Children
            // beyond the list size keep their old images.
            val card = tempWinningList
            card.reverse()
            mGameView.rlOutCard.children.toList().forEachIndexed { index, outImage ->
                if (index < tempWinningList.size) {
                    (outImage as ImageView).setImageResource(CardsUtil.getCardImgById(context, card[index]))
                }

            }
        }

        val from = intArrayOf(0, 0)
        mGameView.tableArea.getLocationInWindow(from)
        from[0] += 10
        from[1] += 20


        getMRoomData().posInfo.forEachIndexed { index, userInfo ->
            val to = intArrayOf(0, 0)
            // Seats where isLeft is true fly their cards to rightList, and the other seats fly
            // them to leftList.
            if (isLeft(index)) {
                mListSeatCards[index].rightList.getLocationInWindow(to)
            } else {
                mListSeatCards[index].leftList.getLocationInWindow(to)
            }


            val mModel = models.find { it.userId == userInfo.userInfo?.user_id }
            val newArrayList = mModel?.handWinsBrands

            for (i in 0 until (newArrayList?.size ?: 0)) {
                // Each won card flies from the table area to the seat's card pile
                Handler().postDelayed({
                    // Delays are still posted when isFirstOut is false, but they then do nothing.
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
        // Indexes into mListSeatCards, mListSeats and posInfo must refer to the same seat.
        mListSeatCards.forEachIndexed { index, viewMySetCardsBinding ->
            val mModel = GameData.mDataUserHandCard.find { it.userId == getMRoomData().posInfo[index].userInfo?.user_id }
            // If no hand data is found for the seat, 8 is shown as the count.
            viewMySetCardsBinding.tvUserCardNum.text = (mModel?.handBrands?.size ?: 8).toString()
            viewMySetCardsBinding.tvUserCardNum.setVisible(true)
            mListSeats[index].tvMyMoney.text = "${mModel?.funds}w"
        }
    }
}

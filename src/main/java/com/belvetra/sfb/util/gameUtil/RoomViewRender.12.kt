package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.event.GameStartDataErrorEvent
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SexUtil
import animation.CardGiveAction
import log.AppLog
import org.greenrobot.eventbus.EventBus

class RoomViewRender {
	internal val mListSeats: MutableList<ViewRoomUserBinding> = mutableListOf()

	internal val mListSeatCards: MutableList<ViewMySetCardsBinding> = mutableListOf()
	
	private var mDataErrorSync = false

	fun renderOneUserSeatById(context: Context, seatIndex: Int) {

		if (mRoomData.posInfo[seatIndex]?.userInfo != null) {

			mListSeats[seatIndex].nameText.text = mRoomData.posInfo[seatIndex]?.userInfo?.nickname
			mListSeats[seatIndex].ivAvatar.load(
				mRoomData.posInfo[seatIndex]?.userInfo?.avatar,
				20,
				false,
				false,
				true
			)
			mListSeats[seatIndex].nameText.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				ContextCompat.getDrawable(
					context,
					SexUtil.getSexLogo1(mRoomData.posInfo[seatIndex]?.userInfo!!.gender)
				),
				null
			)

			// The ready flag shows only while gameStatus is 0.
			mListSeats[seatIndex].tvReadyFlag.setVisible(
				(mRoomData.posInfo[seatIndex]?.isReady
					?: false) && mRoomData.info.gameStatus       == 0
			)

			if (!GameData.isAudience) {
				renderUserRemoteInfo()
			}

			mRoomData.posInfo[seatIndex]?.userInfo?.let {
				// The avatar carries the seated user's id under R.id.seat_user.
				mListSeats[seatIndex].ivAvatar.setTag(R.id.seat_user, it.user_id)
			}

			//处理玩家信用状态
			if (!GameData.isAudience && mRoomData.info.gameStatus     == 0) {
				showXingyongView(seatIndex, mRoomData.posInfo[seatIndex]?.userInfo?.credit_level ?: 0)
			} else {
				clearUserXinyong()
			}

			// A status outside 0 to 3, or a null status, leaves the flag as it was.
			when (mRoomData.posInfo[seatIndex]?.userInfo?.status) {
			0                                                           -> {
				mListSeats[seatIndex].tvStatusFlag.setVisible(false)
			}
			1                                                           -> {
				mListSeats[seatIndex].tvStatusFlag.setVisible(true)
				mListSeats[seatIndex].tvStatusFlag.setImageResource(R.mipmap.ic_tuohuan)
				
			}
			2,3                                                         -> {
				mListSeats[seatIndex].tvStatusFlag.setVisible(true)
				mListSeats[seatIndex].tvStatusFlag.setImageResource(R.mipmap.ic_pochan)
				mListSeats[seatIndex].tvMyMoney.setBackgroundResource(R.mipmap.icon_money_broke)
			}
			}
			// Room type 6 never shows the owner badge.
			mListSeats[seatIndex].ivOwner.setInVisible(if (mRoomData.info.roomType == 6) {
				false
			} else {
				mRoomData.info.owner == mRoomData.posInfo[seatIndex]?.userInfo!!.user_id
			})
			// Money is shown only on the current user's own seat, and that seat's name block is
			// fixed at 60 dp high.
			mListSeats[seatIndex].tvMyMoney.setVisible(mRoomData.posInfo[seatIndex]?.userInfo!!.user_id == UserUtil.mUserInfo!!.user_id)
			if (mListSeats[seatIndex].tvMyMoney.visibility == View.VISIBLE) {
				mListSeats[seatIndex].userNameSexLayout.layoutParams.height = CardsUtil.dp2px(context, 60f)
			} else {
				mListSeats[seatIndex].userNameSexLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			}
		} else {
			// An empty seat resets every indicator that a previous occupant may have left on.
			mListSeats[seatIndex].nameText.text = "等待用户加入"
			mListSeats[seatIndex].tvXingyongStatueLeft.setVisible(false)
			mListSeats[seatIndex].tvXingyongStatueRight.setVisible(false)
			mListSeats[seatIndex].tvReadyFlag.setVisible(false)
			mListSeats[seatIndex].ivOwner.setVisible(false)
			mListSeats[seatIndex].ivMicRemoteClose.setVisible(false)
			mListSeats[seatIndex].ivAvatar.load(R.mipmap.ic_no_player_disable, 20)
			mListSeats[seatIndex].nameText.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				null,
				null
			)
		}
	}


	fun renderOutCard(context: Context,showPreSet: Boolean) {
	
		val cardList = mutableListOf<String>()
		val dataList = mutableListOf<GameStartUserInfoModel>()
	
		for (gameStartUserInfoModel in GameData.mDataUserHandCard.indices) {
			if (GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands == null) {
				GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands = mutableListOf()

			}
			val handCard = mutableListOf<String>()
			GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands.addAll(GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands)
			for (card in GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands) {
				cardList.add(card)
				handCard.add(card)
			}
			dataList.add(
				GameStartUserInfoModel(
					GameData.mDataUserHandCard[gameStartUserInfoModel].userId,
					GameData.mDataUserHandCard[gameStartUserInfoModel].funds,
					GameData.mDataUserHandCard[gameStartUserInfoModel].handBrands,
					handCard,
					GameData.mDataUserHandCard[gameStartUserInfoModel].handToTalWinsBrands
				)
			)
			// The hand's won cards are cleared only after they are appended to the running total
			// and copied into handCard, because dataList must keep them after the clear.
			GameData.mDataUserHandCard[gameStartUserInfoModel].handWinsBrands.clear()
		}
		renderPlayersWinCards(context)
		renderCurrentWinsCardsPartCount(context)
		if (cardList.size > 0) {
			// The order is reversed before filling, and only the first min(children, cards) image
			// views are set.
			cardList.reverse() //顺序反转
			for ((index, child) in mGameView.rlOutCard.children.withIndex()) {
				if (index < cardList.size) (child as ImageView).setImageResource(
					CardsUtil.getCardImgById(
						context,
						cardList[index]
					)
				)

			}
		}

		val locationCenter = intArrayOf(0, 0)
		//中央容器的位置
		mGameView.rlCenter.getLocationInWindow(locationCenter)
		// The animation target is offset from the top-left of the centre container by 10 px across
		// and 20 px down.
		locationCenter[0] = locationCenter[0] + 10
		locationCenter[1] = locationCenter[1] + 20
		mRoomData.posInfo.forEachIndexed { index, posInfoModel ->
			val location = intArrayOf(0, 0)
		
			// A seat on the left takes its start position from its right list, and any other seat
			// from its left list.
			val cardsLeft  = if (isLeft(index)) {
				mListSeatCards[index].rlRight
			} else {
				mListSeatCards[index].rlLeft
			}
			cardsLeft.getLocationInWindow(location)
			//玩家最终得到的牌
			val goalList = dataList.filter {
				it.userId == posInfoModel.userInfo?.user_id
			}.getOrNull(0)?.handWinsBrands
			// goalList!! cannot fail here, because the loop runs only when goalList has at least
			// one card.
			for (i in 0 until (goalList?.size ?: 0)) {
				//取得出牌 -> 赢牌的路线
				//判断赢牌的方向
	
				mHandler.postDelayed(
					CardGiveAction(
						context,
						goalList!!,
						i,
						this@RoomViewRender,
						location,
						locationCenter,
						showPreSet
					),
					(100 + i * 100).toLong(),
				)

			}
		}
	}
	
	
	fun renderPlayersCardsNum(){
		mListSeatCards.indices.forEach { index ->
			val cardsUserInfo = GameData.mDataUserHandCard.filter {
				it.userId == mRoomData.posInfo[index].userInfo?.user_id
			}.getOrNull(0)
			// A seat with no matching hand entry shows 8 cards.
			mListSeatCards[index].tvUserCardNum.text = "${cardsUserInfo?.handBrands?.size ?: 8}"
			mListSeatCards[index].tvUserCardNum.setVisible(true)
			
			if (cardsUserInfo?.funds == null) {
				AppLog.e("456=====>${GameData.mDataUserHandCard}， userId=${UserUtil.mUserInfo?.user_id}")
				// The error event is posted at most once per RoomViewRender, because this class
				// never resets the flag.
				if(!mDataErrorSync){
					mDataErrorSync = true
					EventBus.getDefault().post(GameStartDataErrorEvent())

				}
				mListSeats[index].tvMyMoney.text = "0W"
			} else {
				mListSeats[index].tvMyMoney.text = "${cardsUserInfo?.funds}w"
			}
		}
	}
	
	fun renderPlayersWinCards(context: Context){
		for (i in mRoomData.posInfo.indices) {
			
			GameData.mDataUserHandCard.filter {
				it.userId == mRoomData.posInfo[i].userInfo?.user_id
			}.getOrNull(0)?.handWinsBrands?.let { winCards ->
				
				val temp = mutableListOf<String>()
				winCards.indices.forEach { cardIndex ->
					if (cardIndex <= 8) {
						temp.add(winCards[cardIndex])
					}
				}
				val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_cards, temp) {
					override fun convert(helper: BaseViewHolder, item: String) {
						// the number sits on the last card shown
						if (winCards.size > 8) {
							if ((helper.adapterPosition + 1) == winCards.size) {
								helper.setVisible(R.id.cards_number_tv, true)
							} else {
								helper.setVisible(R.id.cards_number_tv, false)
							}
						} else {
							if ((helper.adapterPosition + 1) == data.size) {
								helper.setVisible(R.id.cards_number_tv, true)
							} else {
								helper.setVisible(R.id.cards_number_tv, false)
							}
						}

						helper.setImageResource(
								R.id.cards_iv,
								CardsUtil.getCardImgById(context, item)
						)

						helper.setText(R.id.cards_number_tv, "${winCards.size}")
					}
				}
				// switches between the first nine won cards and all of them
				val action = {
					if (adapter.data.size < winCards.size) {
						adapter.setNewData(winCards.toMutableList())
					} else {
						adapter.setNewData(winCards.take(9).toMutableList())
					}
				}
			
				if (isLeft(i)) {
					mListSeatCards[i].rlRight.setVisible(winCards.isNotEmpty())
					
					if (mListSeatCards[i].rlRight.adapter == null) {
						mListSeatCards[i].rlRight.adapter = adapter
						// Removals are not animated, so a refilled list does not animate its
						// removed cards.
						mListSeatCards[i].rlRight.itemAnimator?.removeDuration = 0
					} else (mListSeatCards[i].rlRight.adapter as BaseQuickAdapter<String, BaseViewHolder>).setNewData(temp)
					
					// The listener is set again on every render, so it captures this render's
					// winCards.
					mListSeatCards[i].viewRight.setOnClickDelay {
						if (winCards.isNotEmpty()) action()
					}
				} else {
					mListSeatCards[i].rlLeft.setVisible(winCards.isNotEmpty())
				
					if (mListSeatCards[i].rlLeft.adapter == null) {
						mListSeatCards[i].rlLeft.adapter = adapter
						mListSeatCards[i].rlLeft.itemAnimator?.removeDuration = 0
					} else (mListSeatCards[i].rlLeft.adapter as BaseQuickAdapter<String, BaseViewHolder>).setNewData(temp)
					
					
					mListSeatCards[i].viewLeft.setOnClickDelay {
						if (winCards.isNotEmpty()) action()
					}
				}
	
			}
		}
	}
}

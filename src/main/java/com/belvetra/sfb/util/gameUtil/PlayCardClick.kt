/*
 * Validates a tap on the play button and sends the selected hand cards to putCard, or asks for a
 * price first. Guards run in order: animations in progress, an empty hand, another player's turn,
 * no selection, and joint-card rules against the card on the table. A selection with no
 * auctionType 1 card, or one that completes a color up to endGameCount, is sent at price 0. Any
 * other selection opens a SetPriceDialogView, which is kept on the shared gameViewEvent.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.View
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.SetPriceDialogView

class PlayCardClick( // 打出手牌事件
    private val gameView: ActivityGameBinding,
    private val gameViewEvent: GameViewEvent,
    private val context: Activity,
    private val roomData: RoomDetailModel

) : (View) -> Unit {
    override fun invoke(view: View) {
        if (GameData.isCardUpping) {
            return
        }
        if (GameData.isPutCardAnimationing) { // 正在执行出牌动画
            return
        }
        if (gameView.rlMyCardsZone.children.toList()
                .isEmpty()
        ) { // 当前已经没有手牌了
            ToastUtils.show("您没有手牌了～")
            return
        }
        // The turn rule applies only in the wait-to-play step when wait info is present; even
        // then, a player whose turn it is not may still play while that info's isJoin is true.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) { // 只有轮到你才能出牌
            if (GameData.mDataWaitPutCardInfo != null) {
                if (!GameData.mDataWaitPutCardInfo!!.isJoin && GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) {
                    ToastUtils.show("还没轮到你出牌哦")
                    return
                }
            }
        }
        // Rejecting an empty selection here means chooseIds[0] exists for the joint-card and color
        // checks below.
        if (gameViewEvent.chooseIds.size == 0) {
            ToastUtils.show("您还没有选牌")
            return
        }

        // If the first brand on the table is a joint-price card, the selection must be one card of
        // the same color that is not fake or joint-price, and not dark-price when endGameCount is
        // 6.
        if (GameData.mDataPutCardInfo != null) {
            val card = CardsUtil.getCardInfoById(context, GameData.mDataPutCardInfo!!.brands[0])
            if (card.auctionType == CardsUtil.CardType.JOIN_PRICE.type) { // 联合牌验证
                if (gameViewEvent.chooseIds.size >= 2) {
                    ToastUtils.show("联合他人，只能出一张手牌")
                    return
                }
                val card2 = CardsUtil.getCardInfoById(context, gameViewEvent.chooseIds[0])
                if (card2.color != CardsUtil.getCardInfoById(
                        context,
                        GameData.mDataPutCardInfo!!.brands[0]
                    ).color
                ) {
                    ToastUtils.show("只能联合相同颜色的卡牌")
                    return
                }
                if (card2.isFake || card2.auctionType == CardsUtil.CardType.JOIN_PRICE.type || (card2.auctionType == CardsUtil.CardType.DARK_PRICE.type && GameData.endGameCount == 6)) {
                    ToastUtils.show("不能联合暗标和联合牌")
                    return
                }
            }
        }

        // 是否含有拍卖类型为1的牌
        var normalSize = 0
        val newMap: MutableMap<String, Any>
        newMap = LinkedHashMap()
        newMap["room_id"] = roomData.info.id

        newMap["mode"] = roomData.info.gameMode

        newMap["brand_keys"] = gameViewEvent.chooseIds
        // The loop stops at the first auctionType 1 card, so normalSize ends as 0 or 1; chosen
        // cards with types 3, 1, 1 give 1.
        for (o in gameViewEvent.chooseIds) {
            if (CardsUtil.getCardInfoById(
                    context,
                    o
                ).auctionType == 1
            ) {
                normalSize++
                break
            }
        }

        // If no auctionType 1 card is chosen, the value pop is hidden and the cards go out at
        // price 0 with no dialog.
        if (normalSize == 0) {
            gameViewEvent.hiddenValuePop()
            newMap["price"] = 0
            ApiManager.request(
                null,
                responseCall = gameViewEvent.roomApi.putCard(newMap),
                successCall = PlayCardWithoutOnePriceNoop
            )
        } else {
            // Only the first chosen card's color is read. Example: color 2, with 2 cards chosen
            // and colorBlueCount 3 at endGameCount 5, gives 2 + 3 == 5, which is true.
            val isAllColorCard: Boolean = when (CardsUtil.getCardInfoById(
                context,
                gameViewEvent.chooseIds[0]
            ).color) {
                1 -> {
                    gameViewEvent.chooseIds.size + GameData.colorBlankCount == GameData.endGameCount
                }
                2 -> {
                    gameViewEvent.chooseIds.size + GameData.colorBlueCount == GameData.endGameCount
                }
                3 -> {
                    gameViewEvent.chooseIds.size + GameData.colorGreenCount == GameData.endGameCount
                }
                4 -> {
                    gameViewEvent.chooseIds.size + GameData.colorYellowCount == GameData.endGameCount
                }
                5 -> {
                    gameViewEvent.chooseIds.size + GameData.colorRedCount == GameData.endGameCount
                }
                else -> {
                    // A color outside 1 to 5 is never treated as all-color, so it goes to the
                    // price dialog.
                    false
                }
            }
            if (isAllColorCard) {
                // 同花牌，打掉所有牌价格为0，不用配置价格
                gameViewEvent.hiddenValuePop()
                newMap["price"] = 0
                ApiManager.request(
                    null,
                    responseCall = gameViewEvent.roomApi.putCard(newMap),
                    successCall = PlayCardAllColorNoop
                )
            } else {
                // The dialog gets the room id as a Long, the selection and the game mode, and its
                // callback only hides the value pop.
                gameViewEvent.onePriceSetDialog = SetPriceDialogView(
                    context,
                    gameView.rootDialog,
                    roomData.info.id.toLong(),
                    false,
                    gameViewEvent.chooseIds,
                    true,
                    0,
                    null,
                    roomData.info.gameMode,
                    PlayCardPriceSetCallback(gameViewEvent)
                )
                gameViewEvent.onePriceSetDialog?.showDialog()
            }
        }
    }
}

/*
 * Handles a click on the guide game's play-card button. It runs a chain of guard checks against
 * the shared GameData state and the guide's chosen card ids, and any failed check shows a toast
 * and returns without playing. A choice that passes takes one of three routes. Guide type 100
 * posts a Round1MePutCardEvent built from the view's tag. A choice with no auctionType 1 card is
 * scored against the scripted rounds of guide type 23. A choice holding such a card is first
 * checked against the color count, then against the same type 23 script, and otherwise opens a
 * SetPriceDialogView whose callback hides the value popup.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity
import android.view.View
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.event.Round1MePutCardEvent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.SetPriceDialogView
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

class PlayCardBtnClickAction(
    val gameView: ActivityGuideGameBinding,
    val guideEvent: GuideGameViewEvent,
    val context: Activity,
    val roomData: RoomDetailModel
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Clicks are dropped while GameData.isCardUpping or isPutCardAnimationing is set, so a
        // play cannot start in the middle of a card animation.
        if (GameData.isCardUpping) {
            return
        }
        if (GameData.isPutCardAnimationing) {
            return
        }
        // An empty rlMyCardsZone means no hand cards are on screen, so there is nothing to play.
        if (gameView.rlMyCardsZone.children.toList().isEmpty()) {
            ToastUtils.show("您没有手牌了～")
            return
        }

        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) {
            // This check applies only in GAME_WAIT_PUT_CARD. The click is refused when a waiting
            // turn exists, belongs to another user id, and has isJoin false. A null
            // mDataWaitPutCardInfo lets the play through.
            if (GameData.mDataWaitPutCardInfo != null && (GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) && GameData.mDataWaitPutCardInfo?.isJoin == false) {
                ToastUtils.show("还没轮到你出牌哦")
                return
            }
        }

        // Later steps index chooseIds[0], so an empty selection must stop here.
        if (guideEvent.chooseIds.size == 0) {
            ToastUtils.show("您还没有选牌")
            return
        }

        // This flag is set when any chosen card has auctionType 1, and it selects between the two
        // main branches below.
        var hasCheckDark = false

        // If the card already put has the join auction type, the choice is refused when it has two
        // or more cards, differs in color, is fake, is a join card, or is a dark-price card while
        // endGameCount is 6.
        if (GameData.mDataPutCardInfo != null) {
            val mCardInfo = GuideCardsUtil.getCardInfoById(context, GameData.mDataPutCardInfo!!.brands[0])
            if (mCardInfo.auctionType == GuideCardsUtil.CardType.JOIN_PRICE.type) {
                if (guideEvent.chooseIds.size >= 2) {//联合他人，只能出一张手牌
                    ToastUtils.show("联合他人，只能出一张手牌")
                    return
                }
                // Only one card can remain at this point, so chooseIds[0] is the whole choice.
                val firstCard = GuideCardsUtil.getCardInfoById(context, guideEvent.chooseIds[0])
                if (firstCard.color != GuideCardsUtil.getCardInfoById(
                        context, GameData.mDataPutCardInfo!!.brands[0]
                    ).color
                ) {
                    ToastUtils.show("只能联合相同颜色的卡牌")
                    return
                }

                if (firstCard.isFake || firstCard.auctionType == GuideCardsUtil.CardType.JOIN_PRICE.type || (firstCard.auctionType == GuideCardsUtil.CardType.DARK_PRICE.type && GameData.endGameCount == 6)) {
                    ToastUtils.show("不能联合暗标和联合牌")
                    return
                }
            }
        }

        // The lookup uses CardsUtil rather than GuideCardsUtil, and the loop stops at the first
        // auctionType 1 card it finds.
        for (it2 in guideEvent.chooseIds) {
            val cardInfo = CardsUtil.getCardInfoById(context, it2)
            if (cardInfo.auctionType == 1) {
                hasCheckDark = true
                break
            }
        }

        // Guide type 100 skips every later rule and posts the button's tag as an Int. A tag whose
        // text is not an integer makes toInt throw.
        if (guideEvent.mGuideType?.type == 100) {
            if (it.tag.toString() != null) {
                EventBus.getDefault().post(Round1MePutCardEvent(it.tag.toString().toInt(), ""))
            }
        } else if (!hasCheckDark) {
            // No auctionType 1 card was chosen, so the value popup is hidden first. After that,
            // only guide type 23 can advance the guide; any other type shows a failure toast.
            guideEvent.hiddenValuePop()
            if (guideEvent.mGuideType?.type == 23) {
                // Round 0 accepts the play only when card id 4311 is among the chosen ids, and
                // then advances the guide with OUT_CARD_LOWER_STAR.
                if (guideEvent.mGuideType?.round == 0) {
                    if (guideEvent.chooseIds.find { it == "4311" } != null) {
                        EventBus.getDefault().post(GuideEvent(TYPE.OUT_CARD_LOWER_STAR))
                    } else {
                        ToastUtils.show("高星卡最好留在后期再出。")
                    }
                } else if (guideEvent.mGuideType?.round == 1) {
                    // Rounds 1 and 3 judge only the first chosen card. Color 3 with star 1 or
                    // lower posts OUT_CARD_GREEN_CARD with that id, while a higher star or another
                    // color only shows a hint. Any other round does nothing at all.
                    val card = CardsUtil.getCardInfoById(context, guideEvent.chooseIds[0])
                    if (card.color == 3) {
                        if (card.star > 1) {
                            ToastUtils.show("高星卡牌最好留到第三、四回合出，才能获得更高收益。")
                        } else {
                            EventBus.getDefault().post(
                                GuideEvent(
                                    TYPE.OUT_CARD_GREEN_CARD, guideEvent.chooseIds[0]
                                )
                            )
                        }
                    } else {
                        ToastUtils.show("我们手里绿色卡牌星级最高，优先打出绿色卡牌。")
                    }
                } else if (guideEvent.mGuideType?.round == 3) {
                    val card = CardsUtil.getCardInfoById(context, guideEvent.chooseIds[0])
                    if (card.color == 3) {
                        if (card.star > 1) {
                            ToastUtils.show("尽量用低星价值低的卡牌结画")
                        } else {
                            EventBus.getDefault().post(
                                GuideEvent(
                                    TYPE.OUT_CARD_GREEN_CARD, guideEvent.chooseIds[0]
                                )
                            )
                        }
                    } else {
                        ToastUtils.show("让绿色第一，收益才能最大化。")
                    }
                }
            } else {
                ToastUtils.show("出牌失败")
            }

        } else {
            // At least one auctionType 1 card was chosen, and the color is taken from the first
            // chosen card.
            val card = CardsUtil.getCardInfoById(context, guideEvent.chooseIds[0])
            // This picks GameData's running count for colors 1 to 5. Any other color gives null,
            // which skips the check below.
            val showPriceVale = when (card.color) {
                1 -> GameData.colorBlankCount
                2 -> GameData.colorBlueCount
                3 -> GameData.colorGreenCount
                4 -> GameData.colorYellowCount
                5 -> GameData.colorRedCount
                else -> null
            }

            if (showPriceVale != null) {
                // Example: with endGameCount 5, a color count of 3 and two chosen cards, 3 + 2 ==
                // 5. The play reaches endGameCount and is accepted only if id 4311 is among the
                // choice.
                if (showPriceVale + guideEvent.chooseIds.size == GameData.endGameCount) {
                    guideEvent.hiddenValuePop()
                    if (guideEvent.chooseIds.find { it == "4311" } != null) {
                        EventBus.getDefault().post(GuideEvent(TYPE.OUT_CARD_LOWER_STAR))
                    } else {
                        ToastUtils.show("尽量用低星价值低的卡牌结画")
                    }
                    // Returning here keeps both the type 23 script and the price dialog from
                    // running for this play.
                    return
                }
            }

            // Type 23 applies the same green-card rule to the first chosen card. Round 3 and all
            // other rounds differ only in their hint text, and the return below keeps the price
            // dialog closed.
            if (guideEvent.mGuideType != null && guideEvent.mGuideType?.type == 23) {
                val nowCard = CardsUtil.getCardInfoById(context, guideEvent.chooseIds[0])
                if (guideEvent.mGuideType?.round == 3) {
                    if (nowCard.color == 3) {//绿色卡牌
                        if (nowCard.star > 1) {
                            ToastUtils.show("尽量用低星价值低的卡牌结画")
                        } else {
                            EventBus.getDefault().post(GuideEvent(TYPE.OUT_CARD_GREEN_CARD,guideEvent.chooseIds[0]))
                        }
                    } else {
                        ToastUtils.show("让绿色第一，收益才能最大化。")
                    }
                } else {
                    if (nowCard.color == 3) {//绿色卡牌
                        if (nowCard.star > 1) {
                            ToastUtils.show("高星卡牌最好留到第三、四回合出，才能获得更高收益。")
                        } else {
                            EventBus.getDefault().post(GuideEvent(TYPE.OUT_CARD_GREEN_CARD,guideEvent.chooseIds[0]))
                        }
                    } else {
                        ToastUtils.show("我们手里绿色卡牌星级最高，优先打出绿色卡牌。")
                    }
                }
                return
            }

            //显示弹窗输入价格
            guideEvent.onePriceSetDialog = SetPriceDialogView(
                context,
                gameView.rootDialog,
                roomData.info.id.toLong(),
                false,
                guideEvent.chooseIds,
                true,
                0,
                null,
                roomData.info.gameMode,
                PlayCardOnePriceSetCallback(guideEvent)
            )
            // The dialog is stored on guideEvent before it is shown. PlayCardOnePriceSetCallback
            // then hides the value popup when the dialog calls back.
            guideEvent.onePriceSetDialog?.showDialog()
        }
    }

}

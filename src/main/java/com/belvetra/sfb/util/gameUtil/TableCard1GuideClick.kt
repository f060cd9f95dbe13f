/*
 * Click handler for the first table card. In room types other than 4 and 6, it reads the CardModel
 * stored in the card view's tag. If one is there, it builds a guide popup anchored to that card,
 * stores it on GameViewEvent and shows it. Unless it returned early, it then posts a
 * GameCardClickEvent on EventBus.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.event.GameCardClickEvent
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.view.CardGuideAttentionView
import com.belvetra.sfb.view.PopWindowBuilder
import util.DensityUtil
import org.greenrobot.eventbus.EventBus

class TableCard1GuideClick(
    private val gameView: ActivityGameBinding,
    private val roomData: RoomDetailModel,
    private val gameViewEvent: GameViewEvent,
    private val context: Activity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Each card view keeps its CardModel under its own tag key: card_img here, card_img2 on
        // the second card.
        val card = gameView.ivTableCard1.getTag(R.id.card_img)
        val card2 = gameView.ivTableCard2.getTag(R.id.card_img2)
        when {
            // return leaves invoke, so these room types also skip the GameCardClickEvent post.
            roomData.info.roomType == 6 || roomData.info.roomType == 4 -> return
            // A null tag shows no popup, but the event below is still posted.
            card != null -> {
                // The popup is 240dp wide with wrap-content height, and the tag must hold a
                // CardModel or the cast throws. The y offset is 120dp when there is no second card
                // and this card's auctionType isn't 5, and 180dp otherwise. For example, a present
                // second card gives 180dp.
                gameViewEvent.popCardAttentionTable = PopWindowBuilder.Builder(context)
                    .openFloatUi()
                    .archView(gameView.ivTableCard1)
                    .setGravityMode(Gravity.START)
                    .setContentMode("view_type")
                    .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                    .setWidthAndHeight(DensityUtil.dp(240f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setyOffsects(DensityUtil.dp(if (card2 == null && (card as CardModel).auctionType != 5) 120f else 180f))
                    .setMargin(
                        DensityUtil.dp(8f),
                        DensityUtil.dp(8f),
                        DensityUtil.dp(8f),
                        DensityUtil.dp(17f)
                    )
                    .setContentView(
                        CardGuideAttentionView(
                            context,
                            listOf(card as CardModel)
                        )
                    )
                    .build()
                gameViewEvent.popCardAttentionTable?.show()
            }
        }
        // Reached for every room type except 4 and 6, whether or not a popup was shown.
        EventBus.getDefault().post(GameCardClickEvent())
    }
}

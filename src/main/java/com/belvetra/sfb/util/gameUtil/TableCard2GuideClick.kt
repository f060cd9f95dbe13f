/*
 * Click handler for the second table card. In room types other than 4 and 6, it shows a guide
 * popup for the CardModel tagged on ivTableCard2 and stores the popup on GameViewEvent. It then
 * posts a GameCardClickEvent on EventBus.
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

class TableCard2GuideClick(
    private val gameView: ActivityGameBinding,
    private val roomData: RoomDetailModel,
    private val gameViewEvent: GameViewEvent,
    private val context: Activity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Reads the card_img2 tag. A missing tag shows no popup but still posts the event.
        val card = gameView.ivTableCard2.getTag(R.id.card_img2)
        when {
            // Returning here also skips the GameCardClickEvent post.
            roomData.info.roomType == 6 || roomData.info.roomType == 4 -> return
            card != null -> {
                // The popup is anchored to ivTableCard1 with a fixed 120dp y offset, while the
                // first card's handler picks 120 or 180dp. The tag must hold a CardModel or the
                // cast throws.
                gameViewEvent.popCardAttentionTable = PopWindowBuilder.Builder(context)
                    .openFloatUi()
                    .archView(gameView.ivTableCard1)
                    .setGravityMode(Gravity.START)
                    .setWidthAndHeight(DensityUtil.dp(240f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentMode("view_type")
                    .setCoustomBackResouce(R.mipmap.bg_game_pop_static_right)
                    .setMargin(
                        DensityUtil.dp(8f),
                        DensityUtil.dp(8f),
                        DensityUtil.dp(8f),
                        DensityUtil.dp(17f)
                    )
                    .setyOffsects(DensityUtil.dp(120f))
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
        // Posted whenever the room type is neither 4 nor 6, whether or not a popup was shown.
        EventBus.getDefault().post(GameCardClickEvent())
    }
}

/*
 * Binds card ids to win-card item views and shows at most eight slots. When datalist holds more
 * than eight cards, the slot at position 7 shows a "+N" count and every later item is hidden. The
 * cutoff is checked against datalist's size, while the items themselves come from wins.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.util.gameUtil.CardsUtil

class WinCardsAdapter(
    wins: List<String>?,
    private val datalist: List<String>,
    private val context: Context
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_win_card, wins) {

    override fun convert(helper: BaseViewHolder, data: String) {
        // With more than 8 cards, position 7 shows how many cards remain and later ones are hidden
        if (helper.layoutPosition == 7 && datalist.size > 8) {
            helper.getView<View>(R.id.ra_card_layout).setVisible(true)
            helper.getView<View>(R.id.iv_card).setVisible(true)
            // N counts the card at position 7 and every card after it; for 12 cards, seven faces
            // are shown and this slot reads "+5".
            helper.getView<TextView>(R.id.tv_card_number).text =
                "+" + (datalist.size - 7).toString()
        } else if (helper.layoutPosition > 7 && datalist.size > 8) {
            helper.getView<View>(R.id.ra_card_layout).setVisible(false)
            helper.getView<View>(R.id.iv_card).setVisible(false)
        } else {
            // With eight or fewer cards, or at a position before 7, the count layout is hidden and
            // the card face is drawn from its id.
            helper.getView<View>(R.id.ra_card_layout).setVisible(false)
            helper.getView<ImageView>(R.id.iv_card)
                .setImageResource(CardsUtil.getCardImgById(context, data))
            helper.getView<View>(R.id.iv_card).setVisible(true)
        }
    }
}

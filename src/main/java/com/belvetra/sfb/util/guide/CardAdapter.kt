/*
 * Fills one slot of a settlement row per card id in the list. An empty id shows a placeholder
 * image, and any other id shows the picture CardsUtil resolves for it.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.widget.ImageView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.util.gameUtil.CardsUtil

class CardAdapter(private val context: Context, list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_settle_card, list) {
    override fun convert(hodel: BaseViewHolder, cardId: String) {
        // An empty string marks an empty slot, so no card lookup is attempted for it.
        if (cardId == "") {
            hodel.getView<ImageView>(R.id.iv_card)!!.setImageResource(R.mipmap.ic_xuxian_card)

        } else {
            hodel.getView<ImageView>(R.id.iv_card)!!.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    cardId
                )
            )
        }


    }


}

/*
 * Shows each drawable resource id in the list as one star image, in list order, with no logic
 * beyond setting the image.
 */
package com.belvetra.sfb.util.guide

import android.widget.ImageView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R

class StarAdapter(val listStar: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_settle_star, listStar) {
    override fun convert(hodel: BaseViewHolder, resId: Int) {
        hodel.getView<ImageView>(R.id.iv_star)!!.setImageResource(resId)
    }


}

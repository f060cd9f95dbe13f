/*
 * List adapter that, for each row, sums one column across every round in GameData.mDataRoundInfo,
 * shows the total with a "w" suffix and picks a background by row position.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData

class ScoreRuleAdapter(val context: Context, list: MutableList<MutableList<Int>>) : BaseQuickAdapter<MutableList<Int>, BaseViewHolder>(R.layout.item_score_rule, list) {

    /**
     * The row's position chooses the column, so each round list needs at least as many entries as
     * rows. For example, rounds [[1,2],[3,4]] at position 1 give 2+4 = 6, shown as "6w".
     */
    override fun convert(helper: BaseViewHolder, data: MutableList<Int>) {
        var num=0
        GameData.mDataRoundInfo.forEach {
            num+=it[helper.position]
        }
        helper.getView<TextView>(R.id.tv_score).text=num.toString()+"w"
        // Only positions 0 to 4 set a background; a higher position keeps whatever background the
        // view already had.
        when(helper.position){
            0->{
                helper.getView<TextView>(R.id.tv_score).background=context.resources.getDrawable(R.drawable.bg_score_color_blank)
            }
            1-> helper.getView<TextView>(R.id.tv_score).background=context.resources.getDrawable(R.drawable.bg_score_color_blue)
            2-> helper.getView<TextView>(R.id.tv_score).background=context.resources.getDrawable(R.drawable.bg_score_color_green)
            3->helper.getView<TextView>(R.id.tv_score).background=context.resources.getDrawable(R.drawable.bg_score_color_yellow)
            4->helper.getView<TextView>(R.id.tv_score).background=context.resources.getDrawable(R.drawable.bg_score_color_red)
        }
    }
}

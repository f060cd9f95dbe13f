/*
 * Binds one settlement row per list position. The color listed at that position in model.curWorths
 * picks a slot list from data. Its cards become star icons in a nested grid through StarAdapter,
 * and a nested CardAdapter shows the cards themselves. The first three rows show a price summed
 * per color from GameData.mDataRoundInfo, and later rows show 0. Row views at positions 0–4 are
 * stored on the render as they are bound.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil

class SettleRowAdapter(
    /**
     * Card ids per color row; an empty string marks an empty slot.
     */
    private val data: List<List<String>>,

    private val model: GmSothebysSettleModel,

    private val render: GuideRoomViewRender,
    private val context: Context
) :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_settle, data) {

    override fun convert(helper: BaseViewHolder, item: List<String>) {


        // Colors are 1-based, so subtracting one gives the index into data and into each
        // mDataRoundInfo entry. For example, color 3 reads data[2]. The row's cards are therefore
        // found through the color at this position.
        val index = model.curWorths[helper.position].color - 1
        // Star drawable ids, collected in slot order.
        val list = ArrayList<Int>()
        // Each bind overwrites the stored view for its position, and positions past 4 are not
        // recorded.
        when(helper.adapterPosition){
            0->{
                render.viewFirst = helper.itemView
            }
            1->{
                render.viewSecond = helper.itemView
            }
            2->{
                render.viewThird = helper.itemView
            }
            3->{
                render.viewForth = helper.itemView
            }
            4->{
                render.viewFifth = helper.itemView
            }
        }
        for (index_inner in 0 until data[index].size) {

            // Empty slots add no stars.
            if (data[index][index_inner] != ""){
                val info = CardsUtil.getGuideCardInfoById(context, data[index][index_inner])
                // A zero worth gives exactly one gray star per card, whatever that card's color or
                // star count.
                if (model.curWorths[helper.position].worth == 0) {
                    list.add(R.mipmap.ic_small_star_gray)
                } else if (info.color == 1) {
                    for (i in 0 until info.star) {
                        if (info.isFake){
                            list.add(R.mipmap.ic_small_star_blank_fake)

                        }else{
                            list.add(R.mipmap.ic_small_star_blank)

                        }
                    }


                } else if (info.color == 2) {
                    for (i in 0 until info.star) {
                        if (info.isFake){
                            list.add(R.mipmap.ic_small_star_blue_fake)

                        }else{
                            list.add(R.mipmap.ic_small_star_blue)

                        }
                    }


                } else if (info.color == 3) {
                    for (i in 0 until info.star) {
                        if (info.isFake){
                            list.add(R.mipmap.ic_small_star_green_fake)

                        }else{
                            list.add(R.mipmap.ic_small_star_green)

                        }
                    }


                } else if (info.color == 4) {
                    for (i in 0 until info.star) {
                        if (info.isFake){
                            list.add(R.mipmap.ic_small_star_yellow_fake)

                        }else{
                            list.add(R.mipmap.ic_small_star_yellow)

                        }
                    }


                } else if (info.color == 5) {
                    for (i in 0 until info.star) {
                        if (info.isFake){
                            list.add(R.mipmap.ic_small_star_pink_fake)

                        }else{
                            list.add(R.mipmap.ic_small_star_pink)

                        }
                    }


                }
            }

        }

        val gm = helper.getView<RecyclerView>(R.id.rv_star)!!.layoutManager as GridLayoutManager
        // Columns match the star count below five. For example, 3 stars give 3 columns, while 0 or
        // at least 5 stars give 5 columns, so the grid wraps after five.
        gm.spanCount =
            if (list.size < 5 && list.size != 0) list.size else 5

        // Only layout positions 0–2 can show a nonzero price.
        if (helper.layoutPosition <= 2) {
            // No stars means no priced cards, so "0" is shown in its own color.
            if (list.size == 0) {
                helper.getView<TextView>(R.id.tv_price)!!.text = "0"
                helper.getView<TextView>(R.id.tv_price)!!.setTextColor(context.resources.getColor(R.color.color_89BAF2))
            }else{
                var sum: Int = 0
                // Adds this color's column across every round. For example, two rounds holding 10
                // and 20 there show "30w".
                for (i in GameData.mDataRoundInfo) {
                    sum += i[model.curWorths[helper.position].color - 1]
                }

                helper.getView<TextView>(R.id.tv_price)!!.text = "$sum" + "w"
                helper.getView<TextView>(R.id.tv_price)!!.setTextColor(context.resources.getColor(R.color.color_4F4E93))
            }

        } else {
            // Rows from position 3 on always show 0.
            helper.getView<TextView>(R.id.tv_price)!!.text = "0"
            helper.getView<TextView>(R.id.tv_price)!!.setTextColor(context.resources.getColor(R.color.color_4F4E93))
        }
        helper.getView<RecyclerView>(R.id.rv_star)!!.adapter = StarAdapter(list)

        // The star area is visible only when endGameCount equals 6.
        helper.getView<View>(R.id.rl_star)!!.setVisible(GameData.endGameCount == 6)
        // The same slot list feeds the card grid, so empty slots show the placeholder.
        helper.getView<RecyclerView>(R.id.rv_win_card)!!.adapter = CardAdapter(context,data[index])

    }

}
